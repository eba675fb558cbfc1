/*
 * Holds the single hint TextView of the popup layout; the 0 passed up means this binding observes
 * no fields.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryHintPopUpBinding extends ViewDataBinding {
    public final TextView hint;

    public CategoryHintPopUpBinding(DataBindingComponent _bindingComponent, View _root
        , TextView hint
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.hint = hint;
    }
}
