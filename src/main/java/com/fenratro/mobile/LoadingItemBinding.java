/*
 * Declares the base binding for the loading list item, holding its title string and inflating the
 * layout with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public String mTitle;

    /**
     * Inflates R.layout.item_loading and returns its binding. attachToRoot decides whether the new
     * view is added to root.
     */
    public static LoadingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, R.layout.item_loading, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
