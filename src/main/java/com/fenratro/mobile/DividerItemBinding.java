/*
 * Base binding for the item_divider layout, with no view references or variables of its own.
 * inflate builds it with the default binding component and, when attachToRoot is true, adds the
 * inflated view to the given parent.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DividerItemBinding extends ViewDataBinding {
    public DividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_VALUE = 0x0;

    public static DividerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DividerItemBinding>inflateInternal(inflater, R.layout.item_divider, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
