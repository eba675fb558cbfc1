/*
 * Holds one scanned parcel card's label bindings, status chip, round text and refuse-to-work-on
 * view for ViewDataBinding, and declares setUiModel as the entry point for its data. Because the
 * class is abstract, a subclass decides how a model reaches the views. The constructor only stores
 * references.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.dispatcher.ParcelScannerItemUiModel;

/**
 * Base for a scanned parcel card: its labels, status chip and assigned round.
 */
public abstract class ParcelScannerItemCardBinding extends ViewDataBinding {

    public final TaskItemRefuseToWorkOnViewBinding refuseToWorkOnView;
    /**
     * Seven of the fields share the LabelBinding type, so the constructor cannot tell swapped
     * label arguments apart; callers must keep this order.
     */
    public final LabelBinding barcodeLabel;
    public final LabelBinding dateLabel;
    public final LabelBinding driverLabel;
    public final LabelBinding idLabel;
    public final LabelBinding scannedItemsLabel;
    public final LabelBinding oldStatusLabel;
    public final ViewStatusChipBinding statusChip;
    public final TextView assignedRoundText;
    public final LabelBinding serviceLabel;
    public final LabelBinding typeLabel;

    /**
     * Public and mutable, and null until assigned.
     */
    public ParcelScannerItemUiModel mUiModel;

    public ParcelScannerItemCardBinding(DataBindingComponent _bindingComponent, View _root,
            TaskItemRefuseToWorkOnViewBinding refuseToWorkOnView, LabelBinding barcodeLabel,
            LabelBinding dateLabel, LabelBinding driverLabel, LabelBinding idLabel,
            LabelBinding scannedItemsLabel, LabelBinding oldStatusLabel, ViewStatusChipBinding statusChip,
            TextView assignedRoundText, LabelBinding serviceLabel, LabelBinding typeLabel) {
        // 10 is the local field count passed to ViewDataBinding; the (Object) cast picks its
        // Object-typed constructor.
        super((Object) _bindingComponent, _root, 10);
        this.refuseToWorkOnView = refuseToWorkOnView;
        this.barcodeLabel = barcodeLabel;
        this.dateLabel = dateLabel;
        this.driverLabel = driverLabel;
        this.idLabel = idLabel;
        this.scannedItemsLabel = scannedItemsLabel;
        this.oldStatusLabel = oldStatusLabel;
        this.statusChip = statusChip;
        this.assignedRoundText = assignedRoundText;
        this.serviceLabel = serviceLabel;
        this.typeLabel = typeLabel;
    }

    /**
     * Accepts null according to its annotation, so callers may pass a missing model; the body
     * belongs to the subclass.
     */
    public abstract void setUiModel(@Nullable ParcelScannerItemUiModel uiModel);
}
