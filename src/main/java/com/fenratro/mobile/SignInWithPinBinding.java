/*
 * Declares the PIN sign-in screen's binding: seven parts of the screen as final public fields and
 * the current SignInWithPinViewModel in mViewModel. Being abstract, it leaves variable handling
 * and the binding passes to a concrete subclass.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel;

public abstract class SignInWithPinBinding extends ViewDataBinding {

    /**
     * Starts null; holds the model whose values the bound views show.
     */
    public SignInWithPinViewModel mViewModel;

    public SignInWithPinBinding(DataBindingComponent _bindingComponent, View _root
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.TextView titleText
        , com.fenratro.mobile.databinding.ViewPinKeyboardBinding pinKeyboard
        , com.fenratro.mobile.shared.color.StyleAwareMaterialButton forgotPinButton
        , android.widget.ImageView logoImage
        , com.fenratro.mobile.feature.authentication.pin.PinIndicatorView pinIndicator
        , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        // The 4 tells ViewDataBinding how many observable local fields this binding tracks, which
        // sizes its registration table.
        super((Object) _bindingComponent, _root, 4);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.pinKeyboard = pinKeyboard;
        this.forgotPinButton = forgotPinButton;
        this.logoImage = logoImage;
        this.pinIndicator = pinIndicator;
        this.toolbar = toolbar;
    }

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public final android.widget.TextView titleText;

    /**
     * A binding object for a nested layout rather than a view, so the keyboard's own views are
     * reached through it.
     */
    public final com.fenratro.mobile.databinding.ViewPinKeyboardBinding pinKeyboard;

    public final com.fenratro.mobile.shared.color.StyleAwareMaterialButton forgotPinButton;

    public final android.widget.ImageView logoImage;

    public final com.fenratro.mobile.feature.authentication.pin.PinIndicatorView pinIndicator;

    public final com.google.android.material.appbar.MaterialToolbar toolbar;
}
