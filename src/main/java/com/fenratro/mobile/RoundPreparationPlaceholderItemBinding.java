/*
 * Declares the views and included bindings of a placeholder parcel item row, plus the mItem slot
 * that setItem fills. A concrete subclass decides how the item's values reach these views. The
 * constructor only stores what it receives, so each field is exactly the object passed in.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.list.items.PlaceholderParcelItemRecyclerItem;

public abstract class RoundPreparationPlaceholderItemBinding extends ViewDataBinding {
    public PlaceholderParcelItemRecyclerItem mItem;
    public final LabelBinding barcodeLabel;
    public final MaterialButton removeItemButton;
    public final GridLayout gridLayout;
    public final ViewStatusChipBinding statusChip;
    public final LabelBinding itemNameLabel;
    public final LabelBinding quantityLabel;
    public final TextView titleText;
    public final TextView orderNumberText;
    public final LabelBinding taskIdLabel;
    public final LabelBinding typeLabel;

    public RoundPreparationPlaceholderItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding barcodeLabel
        , MaterialButton removeItemButton
        , GridLayout gridLayout
        , ViewStatusChipBinding statusChip
        , LabelBinding itemNameLabel
        , LabelBinding quantityLabel
        , TextView titleText
        , TextView orderNumberText
        , LabelBinding taskIdLabel
        , LabelBinding typeLabel
    ) {
        // 6 reserves one local field slot for each observed included binding: the status chip and
        // the five labels, matching localFieldId 0–5 in the subclass.
        super((Object) _bindingComponent, _root, 6);
        this.barcodeLabel = barcodeLabel;
        this.removeItemButton = removeItemButton;
        this.gridLayout = gridLayout;
        this.statusChip = statusChip;
        this.itemNameLabel = itemNameLabel;
        this.quantityLabel = quantityLabel;
        this.titleText = titleText;
        this.orderNumberText = orderNumberText;
        this.taskIdLabel = taskIdLabel;
        this.typeLabel = typeLabel;
    }
    /**
     * The implementation stores the item, marks it dirty, notifies id 23 and schedules a rebind.
     */
    public abstract void setItem(PlaceholderParcelItemRecyclerItem item);
}
