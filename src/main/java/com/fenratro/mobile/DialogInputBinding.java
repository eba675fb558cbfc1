/*
 * Base type for a dialog's single text-input layout: it holds the TextInputEditText view and the
 * inputText variable, which implementations set through setInputText.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogInputBinding extends ViewDataBinding {
    public final TextInputEditText input;

    public String mInputText;

    public DialogInputBinding(DataBindingComponent _bindingComponent, View _root
        , TextInputEditText input
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.input = input;
    }
    public abstract void setInputText(String inputText);
}
