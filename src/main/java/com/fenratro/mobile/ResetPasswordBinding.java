/*
 * Abstract holder of the view references for a layout bound to a ResetPasswordViewModel: the app
 * bar, toolbar, text input layout and extended button. It reserves three observable-field slots
 * for its implementation.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    // The bound variable, as the generated binding keeps it.
    public ResetPasswordViewModel mViewModel;
    public final AppBarLayout appBar;
    public final TextInputLayout inputLayout;
    public final ExtendedFloatingActionButton extendedFab;
    public final MaterialToolbar toolbar;
    /**
     * The constructor sets neither this field nor mViewModel, so both start null.
     */
    public ResetPasswordViewModel viewModel;

    public ResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar, TextInputLayout inputLayout, ExtendedFloatingActionButton extendedFab, MaterialToolbar toolbar) {
        // Three is the local field count, the number of observable slots reserved for this
        // binding.
        super((Object) _bindingComponent, _root, 3);
        this.appBar = appBar;
        this.inputLayout = inputLayout;
        this.extendedFab = extendedFab;
        this.toolbar = toolbar;
    }
}
