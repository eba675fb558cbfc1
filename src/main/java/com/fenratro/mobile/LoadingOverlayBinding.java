/*
 * Declares the overlay binding's two string variables, title and indicator color, as fields with
 * abstract setters for the implementation to fill.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingOverlayBinding extends ViewDataBinding {

    public LoadingOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public String mTitle;

    public abstract void setIndicatorColor(String indicatorColor);

    public String mIndicatorColor;

}
