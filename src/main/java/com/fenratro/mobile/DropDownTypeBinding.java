/*
 * Declares the views of a dropdown metadata field, an autocomplete text view inside a text input
 * layout plus title and value text views, along with the dropdown input being shown. The
 * constructor reserves no local field slots, so this base observes no LiveData itself. setInput is
 * abstract, leaving to a subclass how a DropdownInput is stored and bound.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.metadata.MetadataModel;

public abstract class DropDownTypeBinding extends ViewDataBinding {
    public final AutoCompleteTextView autoCompleteTextView;
    public final TextView titleView;
    public final TextView valueView;
    public final TextInputLayout inputLayout;
    public MetadataModel.DropdownInput mDropdownInput;

    public DropDownTypeBinding(DataBindingComponent _bindingComponent, View _root
    ,AutoCompleteTextView autoCompleteTextView, TextView titleView, TextView valueView, TextInputLayout inputLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.autoCompleteTextView = autoCompleteTextView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.inputLayout = inputLayout;
    }

    public abstract void setInput(MetadataModel.DropdownInput DropdownInput);

    public static final int UNSET_VALUE = 0x0;

}
