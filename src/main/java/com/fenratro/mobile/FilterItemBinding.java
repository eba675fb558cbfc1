/*
 * Abstract binding for the item_list_filter layout with a single String text. inflate builds it
 * from a LayoutInflater with the default binding component, and the concrete class supplies
 * setText.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public String mText;

    public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(String Text);

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.item_list_filter, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
