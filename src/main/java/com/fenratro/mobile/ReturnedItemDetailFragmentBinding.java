/*
 * Declares the data binding for the returned-item detail screen. It holds typed references to the
 * extended floating action button, the app bar, the toolbar, four text input layouts and an
 * included bottom-inset binding, together with a public viewModel variable.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailViewModel;

public abstract class ReturnedItemDetailFragmentBinding extends ViewDataBinding {

    /**
     * Not final and not assigned by this constructor, so it stays null until something sets it
     * after construction.
     */
    public ReturnedItemDetailViewModel viewModel;
    public final ExtendedFloatingActionButton fab;
    public final AppBarLayout appBar;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final ViewBottomInsetHandlerBinding bottomInsetHandler;
    public final TextInputLayout thirdInputLayout;
    public final MaterialToolbar toolbar;
    public final TextInputLayout fourthInputLayout;

    public ReturnedItemDetailFragmentBinding(DataBindingComponent component, View view, ExtendedFloatingActionButton fab, AppBarLayout appBar, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, ViewBottomInsetHandlerBinding bottomInsetHandler, TextInputLayout thirdInputLayout, MaterialToolbar toolbar, TextInputLayout fourthInputLayout) {
        // The 7 passed to ViewDataBinding is the number of local observable slots the base class
        // allocates for change tracking, so any onFieldChange slot id used with this binding has
        // to stay below 7.
        super((Object) component, view, 7);
        this.fab = fab;
        this.appBar = appBar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.bottomInsetHandler = bottomInsetHandler;
        this.thirdInputLayout = thirdInputLayout;
        this.toolbar = toolbar;
        this.fourthInputLayout = fourthInputLayout;
    }
}
