/*
 * Declares the views of a return-to-hub list row as final fields: a checkbox, a grid, an
 * order-number text view, a status chip and five included labels. The bound item and its setter
 * are left to a subclass, which writes the item into these views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemRecyclerItem;

public abstract class ItemReturnToHubBinding extends ViewDataBinding {
    /**
     * Holds the last item passed to setItem; the subclass reads it when it rebinds.
     */
    public ReturnToHubItemRecyclerItem mItem;
    public final LabelBinding barcodeLabel;
    public final CheckBox selectionBox;
    public final GridLayout contentGrid;
    public final LabelBinding itemNameLabel;
    public final TextView orderNumberText;
    public final LabelBinding quantityLabel;
    public final ViewStatusChipBinding statusChip;
    public final LabelBinding taskIdLabel;
    public final LabelBinding typeLabel;

    public ItemReturnToHubBinding(DataBindingComponent component, View view
        , LabelBinding barcodeLabel
        , CheckBox selectionBox
        , GridLayout contentGrid
        , LabelBinding itemNameLabel
        , TextView orderNumberText
        , LabelBinding quantityLabel
        , ViewStatusChipBinding statusChip
        , LabelBinding taskIdLabel
        , LabelBinding typeLabel
    ) {
        // The 6 is the number of local field ids, matching the six included bindings the subclass
        // watches as ids 0 to 5.
        super((Object) component, view, 6);
        this.barcodeLabel = barcodeLabel;
        this.selectionBox = selectionBox;
        this.contentGrid = contentGrid;
        this.itemNameLabel = itemNameLabel;
        this.orderNumberText = orderNumberText;
        this.quantityLabel = quantityLabel;
        this.statusChip = statusChip;
        this.taskIdLabel = taskIdLabel;
        this.typeLabel = typeLabel;
    }

    public abstract void setItem(ReturnToHubItemRecyclerItem item);
}
