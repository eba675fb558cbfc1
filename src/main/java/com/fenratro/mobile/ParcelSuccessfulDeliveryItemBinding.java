/*
 * Declares the binding for one successfully delivered parcel item card: a status chip, six label
 * bindings, a card and an order-number TextView, plus the mItem model field. The view references
 * are final and set once in the constructor. A subclass supplies setItem, and inflate builds an
 * instance from the item_parcel_item_successful_delivery layout.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemUiModel;

public abstract class ParcelSuccessfulDeliveryItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the latest item passed to setItem; the implementing class reads it in executeBindings.
     */
    public ParcelItemUiModel mItem;
    public final LabelBinding barcodeLabel;
    public final LabelBinding contactLabel;
    public final MaterialCardView card;
    public final LabelBinding itemNameLabel;
    public final ViewStatusChipBinding statusChip;
    public final LabelBinding quantityLabel;
    public final TextView orderNumber;
    public final LabelBinding taskIdLabel;
    public final LabelBinding typeLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ParcelSuccessfulDeliveryItemBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding barcodeLabel
        , LabelBinding contactLabel
        , MaterialCardView card
        , LabelBinding itemNameLabel
        , ViewStatusChipBinding statusChip
        , LabelBinding quantityLabel
        , TextView orderNumber
        , LabelBinding taskIdLabel
        , LabelBinding typeLabel
    ) {
        // 7 is the number of observable local field slots, one for each included binding (the
        // status chip and six labels). It matches cases 0 to 6 in the implementing class's
        // onFieldChange.
        super((Object) _bindingComponent, _root, 7);
        this.barcodeLabel = barcodeLabel;
        this.contactLabel = contactLabel;
        this.card = card;
        this.itemNameLabel = itemNameLabel;
        this.statusChip = statusChip;
        this.quantityLabel = quantityLabel;
        this.orderNumber = orderNumber;
        this.taskIdLabel = taskIdLabel;
        this.typeLabel = typeLabel;
    }

    public abstract void setItem(ParcelItemUiModel Item);

    /**
     * Inflates with the default DataBindingComponent; attachToRoot decides whether the inflated
     * view is added to root.
     */
    public static ParcelSuccessfulDeliveryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ParcelSuccessfulDeliveryItemBinding>inflateInternal(inflater, R.layout.item_parcel_item_successful_delivery, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
