/*
 * Abstract base for the signature screen binding, holding the app bar, floating button,
 * description, signature pad and toolbar views and the current SignatureViewModel.
 * SignatureBindingImpl supplies the views and the binding logic.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.signature.SignatureViewModel;

public abstract class SignatureBinding extends ViewDataBinding {
  /**
   * There is no setter here; SignatureBindingImpl assigns it in setVariable.
   */
  public SignatureViewModel mViewModel;

  public final AppBarLayout appBar;

  public final ExtendedFloatingActionButton fab;

  public final TextView description;

  public final SignaturePad signaturePad;

  public final MaterialToolbar toolbar;

  public SignatureBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, ExtendedFloatingActionButton fab, TextView description,
      SignaturePad signaturePad, MaterialToolbar toolbar) {
    // 2 is the number of observable local field slots; the subclass uses slot 0 for
    // signatureEnabled and slot 1 for theme.
    super((Object) _bindingComponent, _root, 2);
    this.appBar = appBar;
    this.fab = fab;
    this.description = description;
    this.signaturePad = signaturePad;
    this.toolbar = toolbar;
  }
}
