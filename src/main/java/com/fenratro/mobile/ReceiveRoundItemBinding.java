/*
 * Declares the bindings of one received item card: the card view, three included label rows for
 * quantity, item name and barcode, and the ItemUiModel they show, which is set through the
 * abstract setItem.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel;

public abstract class ReceiveRoundItemBinding extends ViewDataBinding {
  
    public final LabelBinding quantityLabel;
    public final MaterialCardView card;
    public final LabelBinding itemNameLabel;
    public final LabelBinding barcodeLabel;
    public ReceiveTaskViewModel.ItemUiModel mItem;

    public ReceiveRoundItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding quantityLabel, MaterialCardView card, LabelBinding itemNameLabel
        , LabelBinding barcodeLabel) {
        // Reserves three local-field observer slots, one for each included label.
        super((Object) _bindingComponent, _root, 3);
        this.quantityLabel = quantityLabel;
        this.card = card;
        this.itemNameLabel = itemNameLabel;
        this.barcodeLabel = barcodeLabel;
    }
    public abstract void setItem(ReceiveTaskViewModel.ItemUiModel Item);

}
