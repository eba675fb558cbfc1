/*
 * Declares the view fields of the PIN keyboard layout and a slot for the sign-in view model, for a
 * concrete binding subclass to fill. The constructor only stores the twelve buttons it receives
 * and passes the root view on to ViewDataBinding. setViewModel is abstract, so each subclass
 * supplies its body.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the PIN keyboard: the ten digit buttons, the biometric button and the delete button.
 */
public abstract class ViewPinKeyboardBinding extends ViewDataBinding {

    public final StyleAwareMaterialButton button0;
    public final StyleAwareMaterialButton button1;
    public final StyleAwareMaterialButton button2;
    public final StyleAwareMaterialButton button3;
    public final StyleAwareMaterialButton button4;
    public final StyleAwareMaterialButton button5;
    public final StyleAwareMaterialButton button6;
    public final StyleAwareMaterialButton button7;
    public final StyleAwareMaterialButton button8;
    public final StyleAwareMaterialButton button9;
    public final StyleAwareMaterialButton buttonBiometric;
    public final StyleAwareMaterialButton buttonDelete;

    /**
     * Public and not final, and nothing in this class assigns it; setViewModel is the only member
     * here that takes a view model.
     */
    public SignInWithPinViewModel viewModel;

    public ViewPinKeyboardBinding(DataBindingComponent _bindingComponent, View _root,
            StyleAwareMaterialButton button0, StyleAwareMaterialButton button1,
            StyleAwareMaterialButton button2, StyleAwareMaterialButton button3,
            StyleAwareMaterialButton button4, StyleAwareMaterialButton button5,
            StyleAwareMaterialButton button6, StyleAwareMaterialButton button7,
            StyleAwareMaterialButton button8, StyleAwareMaterialButton button9,
            StyleAwareMaterialButton buttonBiometric, StyleAwareMaterialButton buttonDelete) {
        // The (Object) cast selects ViewDataBinding's constructor that takes the component as
        // Object. The last argument is its count of local observable fields, here one.
        super((Object) _bindingComponent, _root, 1);
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonBiometric = buttonBiometric;
        this.buttonDelete = buttonDelete;
    }

    /**
     * Abstract, so this base neither reads nor writes viewModel itself.
     */
    public abstract void setViewModel(SignInWithPinViewModel ViewModel);
}
