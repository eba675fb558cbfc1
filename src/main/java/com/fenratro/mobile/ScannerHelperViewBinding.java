/*
 * Declares a binding for a helper row with an icon and a text view, whose visibility and text
 * resource come through two abstract setters. It passes 0 observable slots to the base class, so
 * it tracks no LiveData or observable fields.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScannerHelperViewBinding extends ViewDataBinding {

    public final TextView helperText;

    public final ImageView helperIcon;

    public Integer textResId;

    public Boolean visible;

    public ScannerHelperViewBinding(View _root
        , ImageView helperIcon
        , TextView helperText
        , DataBindingComponent _bindingComponent
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.helperText = helperText;
        this.helperIcon = helperIcon;
    }
    public abstract void setVisible(Boolean visible);

    public abstract void setTextRes(Integer textRes);
}
