/*
 * Declares the crate scanner screen's views, its three included layouts and the view model slot.
 * The subclass fills these from the inflated view and then drives them from the view model's
 * LiveData.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.mobile.feature.crate.CrateScannerViewModel;

public abstract class CrateScannerFragmentBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setVariable, which also sets the dirty bit and requests a rebind;
   * executeBindings reads it once per pass.
   */
  public CrateScannerViewModel mViewModel;

  public final AppBarLayout appBar;

  /**
   * Included layouts are held as their own bindings, each with its own variables and pending
   * state.
   */
  public final NoActionPlaceholderBinding noActionPlaceholder;

  public final ReturnCrateBinding returnCrate;

  public final FloatingActionButton fab;

  public final CircularProgressIndicator progressIndicator;

  public final ScannerBinding scanner;

  public final MaterialToolbar toolbar;

  public CrateScannerFragmentBinding(DataBindingComponent component, View view, AppBarLayout appBar,
      NoActionPlaceholderBinding noActionPlaceholder, ReturnCrateBinding returnCrate,
      FloatingActionButton fab, CircularProgressIndicator progressIndicator,
      ScannerBinding scanner, MaterialToolbar toolbar) {
    // 13 observed field ids, 0 to 12, which the subclass's onFieldChange switches over.
    super((Object) component, view, 13);
    this.appBar = appBar;
    this.noActionPlaceholder = noActionPlaceholder;
    this.returnCrate = returnCrate;
    this.fab = fab;
    this.progressIndicator = progressIndicator;
    this.scanner = scanner;
    this.toolbar = toolbar;
  }
}
