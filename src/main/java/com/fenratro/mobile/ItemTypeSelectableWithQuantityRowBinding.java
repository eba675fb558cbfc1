/*
 * Declares the views of a row for picking an item type with a quantity: two text views, an image
 * view, two Material buttons and a linear layout. It also holds the
 * ItemTypeSelectableWithQuantityUiModel variable that a subclass binds into them. inflate creates
 * the row from R.layout.item_select_item_type_with_quantity using the library's default binding
 * component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.ItemTypeSelectableWithQuantityUiModel;

public abstract class ItemTypeSelectableWithQuantityRowBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public ItemTypeSelectableWithQuantityUiModel mItem;
    public final TextView typeNameText;
    public final ImageView iconView;
    public final MaterialButton decrementButton;
    public final MaterialButton incrementButton;
    public final LinearLayout rowContainer;
    public final TextView quantityText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemTypeSelectableWithQuantityRowBinding(DataBindingComponent component, View view
        , TextView typeNameText
        , ImageView iconView
        , MaterialButton decrementButton
        , MaterialButton incrementButton
        , LinearLayout rowContainer
        , TextView quantityText
    ) {
        // Zero local fields, as LOCAL_FIELD_COUNT states, so no observable fields are tracked for
        // change callbacks.
        super((Object) component, view, 0);
        this.typeNameText = typeNameText;
        this.iconView = iconView;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.rowContainer = rowContainer;
        this.quantityText = quantityText;
    }

    /**
     * Left to the subclass, which stores the model for its own rebind.
     */
    public abstract void setItem(ItemTypeSelectableWithQuantityUiModel Item);

    /**
     * inflateInternal inflates the row under root, attaches it only when attachToRoot is true, and
     * returns the binding created for the inflated views.
     */
    public static ItemTypeSelectableWithQuantityRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTypeSelectableWithQuantityRowBinding>inflateInternal(inflater, R.layout.item_select_item_type_with_quantity, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
