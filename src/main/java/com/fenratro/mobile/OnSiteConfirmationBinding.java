/*
 * Declares the base binding for an on-site confirmation layout: it holds the cancel, correct and
 * incorrect buttons and the view model variable, while a concrete subclass maps the views and
 * performs the binding.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class OnSiteConfirmationBinding extends ViewDataBinding {

    // views
    public final ExtendedFloatingActionButton cancelButton;

    public final StyleAwareMaterialButton correctButton;

    public final StyleAwareMaterialButton incorrectButton;

    // variables
    public OnSiteConfirmationViewModel viewModel;

    // constructor
    public OnSiteConfirmationBinding(
            DataBindingComponent bindingComponent, View view, ExtendedFloatingActionButton cancelButton,
            StyleAwareMaterialButton correctButton, StyleAwareMaterialButton incorrectButton) {

        // The final argument, 1, is the number of observable slots the base class allocates; the
        // implementation registers the view model's theme LiveData in slot 0.
        super((Object) bindingComponent, view, 1);
        this.cancelButton = cancelButton;
        this.correctButton = correctButton;
        this.incorrectButton = incorrectButton;
    }
}
