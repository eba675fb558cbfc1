/*
 * Abstract binding for the round completion confirmation layout, exposing its action button and a
 * label variable. bind attaches it to an already inflated view using the default component and the
 * fragment_round_complete_confirmation layout id. It observes no local fields, so the superclass
 * gets 0.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class RoundSuccessfulConfirmationBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE;
    public String mLabel;
    public final ExtendedFloatingActionButton actionButton;

    static {
        INITIAL_VALUE = 0;
    }

    public RoundSuccessfulConfirmationBinding(DataBindingComponent component, View view,
        ExtendedFloatingActionButton actionButton) {
        super((Object) component, view, 0);
        this.actionButton = actionButton;
    }
    public abstract void setLabel(String label);

    public static RoundSuccessfulConfirmationBinding bind(View view) {
        // The view must already contain the fragment_round_complete_confirmation layout, because
        // the cast assumes the returned binding has this type.
        return (RoundSuccessfulConfirmationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_round_complete_confirmation);
    }
}
