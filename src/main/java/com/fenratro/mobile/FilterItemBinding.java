package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with one variable, a text string, and no observed fields.
 */
public abstract class FilterItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public String mText;

    public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(String Text);
}
