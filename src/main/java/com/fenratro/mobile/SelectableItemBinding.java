/*
 * Exposes the image view and model slot of a selectable list row, and inflates the
 * item_simple_selectable layout with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.shared.selectablelist.SelectableUiModel;

public abstract class SelectableItemBinding extends ViewDataBinding {
    public static final int ZERO;
    public SelectableUiModel mUiModel;
    public final ImageView imageView;

    static {
        ZERO = 0;
    }

    public SelectableItemBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView
    ) {
        // Zero observable slots: the implementation observes nothing and its onFieldChange returns
        // false.
        super((Object) _bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    public abstract void setItem(SelectableUiModel item);

    public static SelectableItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot has the LayoutInflater meaning; the returned binding is the one mapped to
        // this layout.
        return ViewDataBinding.<SelectableItemBinding>inflateInternal(inflater, R.layout.item_simple_selectable, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
