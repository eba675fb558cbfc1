package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerItemBinding extends ViewDataBinding {
    /**
     * The local field count comes from the caller rather than being fixed here.
     */
    public DividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int DEFAULT_VALUE = 0x0;

}
