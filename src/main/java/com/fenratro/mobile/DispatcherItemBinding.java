/*
 * Base type for a dispatcher list row that exposes only nameText; it declares no variables and
 * reserves no observed fields.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DispatcherItemBinding extends ViewDataBinding {
    public final TextView nameText;

    public DispatcherItemBinding(DataBindingComponent _bindingComponent, View _root
        , TextView nameText
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.nameText = nameText;
    }
}
