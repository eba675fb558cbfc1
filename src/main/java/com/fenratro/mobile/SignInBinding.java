/*
 * Declares the sign-in screen's binding: eight views as final public fields and the current
 * SignInViewModel in mViewModel, which SignInBindingImpl fills and drives through its binding
 * passes.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.authentication.signin.SignInViewModel;

public abstract class SignInBinding extends ViewDataBinding {

    /**
     * Written by SignInBindingImpl.setVariable and read by its binding passes and its click and
     * text callbacks; null until set.
     */
    public SignInViewModel mViewModel;

    public SignInBinding(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText emailEditText
        , android.widget.ImageView logoImage
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputEditText passwordEditText
        , com.fenratro.mobile.shared.color.StyleAwareMaterialButton secondaryButton
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton signInButton
        , com.fenratro.mobile.shared.color.StyleAwareMaterialButton signInWithPinButton
    ) {
        // 6 is the count of observable local fields, matching the LiveData slots 0 to 5 that
        // SignInBindingImpl registers and handles in onFieldChange.
        super((Object) _bindingComponent, _root, 6);
        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.logoImage = logoImage;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.secondaryButton = secondaryButton;
        this.signInButton = signInButton;
        this.signInWithPinButton = signInWithPinButton;
    }

    public final com.google.android.material.textfield.TextInputLayout emailLayout;

    /**
     * Two-way bound: SignInBindingImpl writes emailValidator.input into it and copies typed text
     * back.
     */
    public final com.google.android.material.textfield.TextInputEditText emailEditText;

    public final android.widget.ImageView logoImage;

    public final com.google.android.material.textfield.TextInputLayout passwordLayout;

    public final com.google.android.material.textfield.TextInputEditText passwordEditText;

    public final com.fenratro.mobile.shared.color.StyleAwareMaterialButton secondaryButton;

    /**
     * Its clicks reach the view model through a network-debounced listener.
     */
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton signInButton;

    /**
     * Shown or hidden according to shouldShowPinLogin.
     */
    public final com.fenratro.mobile.shared.color.StyleAwareMaterialButton signInWithPinButton;
}
