/*
 * Declares the bound views of the reason selection screen: submit button, app bar, reason and
 * comment input layouts, icon, floating action button, toolbar and an included loading overlay. It
 * also holds a slot for the ReasonSelectionViewModel. This class only receives these views through
 * its constructor and keeps them in final fields.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel;

public abstract class ReasonSelectionBinding extends ViewDataBinding {
  
    public final StyleAwareMaterialButton submitButton;
    public final AppBarLayout appBar;
    public final TextInputLayout reasonInputLayout;
    public final LoadingOverlayBinding loadingOverlay;
    public final ImageView iconView;
    public final TextInputLayout commentInputLayout;
    public final ExtendedFloatingActionButton fab;
    public final MaterialToolbar toolbar;
    /**
     * Holds the bound view model. It is the only mutable field here and starts as null.
     */
    public ReasonSelectionViewModel mViewModel;

    public ReasonSelectionBinding(DataBindingComponent _bindingComponent, View _root
        , StyleAwareMaterialButton submitButton, AppBarLayout appBar, TextInputLayout reasonInputLayout
        , LoadingOverlayBinding loadingOverlay, ImageView iconView, TextInputLayout commentInputLayout
        , ExtendedFloatingActionButton fab, MaterialToolbar toolbar) {
        // The third argument tells ViewDataBinding to reserve eight local-field observer slots for
        // this layout.
        super((Object) _bindingComponent, _root, 8);
        this.submitButton = submitButton;
        this.appBar = appBar;
        this.reasonInputLayout = reasonInputLayout;
        this.loadingOverlay = loadingOverlay;
        this.iconView = iconView;
        this.commentInputLayout = commentInputLayout;
        this.fab = fab;
        this.toolbar = toolbar;
    }

}
