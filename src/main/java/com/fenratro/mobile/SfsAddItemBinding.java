/*
 * Base binding for a row with a quantity input, a name text, and minus and plus buttons from
 * row_sfs_add_item, together with the bindable item model. Subclasses supply setItem. inflate
 * builds the concrete binding through the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemUiModel;

public abstract class SfsAddItemBinding extends ViewDataBinding {
    public static final int ZERO;
    @NonNull
    public final EditText quantityInput;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final MaterialButton minusButton;
    @NonNull
    public final MaterialButton plusButton;

    /**
     * Holds the model last given to setItem; it may be null.
     */
    @Bindable
    public SfsAddItemUiModel mItem;

    static {
        ZERO = 0;
    }

    public SfsAddItemBinding(DataBindingComponent _bindingComponent, View _root,
                                EditText quantityInput, TextView nameView, MaterialButton minusButton,
                                MaterialButton plusButton) {
        // The 0 is the number of observable fields tracked, so the row never listens to the model
        // and changes only when setItem is called again.
        super((Object) _bindingComponent, _root, 0);
        this.quantityInput = quantityInput;
        this.nameView = nameView;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
    }

    public abstract void setItem(@Nullable SfsAddItemUiModel item);

    /**
     * attachToRoot decides whether the inflated row is added to root. With false, root only
     * supplies layout parameters.
     */
    public static SfsAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SfsAddItemBinding>inflateInternal(inflater, R.layout.row_sfs_add_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
