/*
 * Abstract binding for a selectable text row that exposes its single TextView and the bound item,
 * with setItem left to the subclass.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.shared.SelectableItemUiModel;

public abstract class SelectableTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SelectableItemUiModel mItem;
    public final TextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectableTextBinding(DataBindingComponent _bindingComponent, View _root
        , TextView textView) {
        // Reserves zero local observable fields, so the row watches nothing beyond the item
        // variable.
        super((Object) _bindingComponent, _root, 0);
        this.textView = textView;
    }
    public abstract void setItem(SelectableItemUiModel item);

    /**
     * Inflates item_selectable_text with the default binding component and returns its binding,
     * attaching it to root only when attachToRoot is true.
     */
    public static SelectableTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SelectableTextBinding>inflateInternal(inflater, R.layout.item_selectable_text, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
