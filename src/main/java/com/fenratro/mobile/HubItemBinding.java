/*
 * Declares the model slot and inflate helper for the hub list item. The view reference lives in
 * the subclass.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.core.model.Hub;

public abstract class HubItemBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @Nullable
    public Hub hub;

    /**
     * localFieldCount is passed through unchanged; the subclass passes 0 because the hub is not
     * observed.
     */
    public HubItemBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setHub(@Nullable Hub hub);

    public static HubItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_hub with the default binding component and returns the binding typed as
        // this class.
        return ViewDataBinding.<HubItemBinding>inflateInternal(inflater, R.layout.item_hub, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
