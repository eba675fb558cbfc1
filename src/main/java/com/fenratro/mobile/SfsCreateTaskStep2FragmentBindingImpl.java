/*
 * Binds the views of SfsCreateTaskStep2FragmentBinding to an SfsCreateTaskStep2ViewModel with
 * three dirty bits: 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for full
 * invalidation. setVariable, onFieldChange and invalidateAll set bits and request a rebind.
 * executeBindings reads the String held by the view model's getFlowMediator LiveData and passes it
 * to the color adapters for the app bar, save button and secondLabelText. The insetter calls on
 * six views run only on full invalidation.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class SfsCreateTaskStep2FragmentBindingImpl
    extends SfsCreateTaskStep2FragmentBinding {

  /**
   * Pairs four view ids with slots 9 to 12, filled once when the class loads.
   */
  public static final SparseIntArray viewIdIndexMap;
  static {
    viewIdIndexMap = new SparseIntArray();
    viewIdIndexMap.put(R.id.leftArrowButton, 9);
    viewIdIndexMap.put(R.id.rvDays, 10);
    viewIdIndexMap.put(R.id.rightArrowButton, 11);
    viewIdIndexMap.put(R.id.llButtons, 12);
  }

  /**
   * Passes the views on in the same order and sets no flags, so mDirtyFlags starts at 0 and
   * nothing is pending until a bit is set.
   */
  public SfsCreateTaskStep2FragmentBindingImpl(
      DataBindingComponent bindingComponent, View root, AppBarLayout appBar,
      ExtendedFloatingActionButton saveButton, TextView titleText, ImageButton leftArrowButton,
      LinearLayout buttonsLayout, ImageButton rightArrowButton, RecyclerView daysRecyclerView,
      RecyclerView secondRecyclerView, MaterialToolbar toolbar, TextView firstLabelText,
      TextView secondLabelText) {
    super(bindingComponent, root, appBar, saveButton, titleText, leftArrowButton, buttonsLayout,
        rightArrowButton, daysRecyclerView, secondRecyclerView, toolbar, firstLabelText, secondLabelText);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 0x4 is enough, because it passes the 0x7 test and so runs every block in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // variable id 42 is the view model
    if (42 == variableId) {
      // A wrong type throws ClassCastException; null is accepted and leaves the color string null.
      this.mViewModel = (com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep2ViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(42);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 holds the LiveData that executeBindings took from getFlowMediator.
        return onChangeViewModelPrimaryColor((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelPrimaryColor(
      androidx.lifecycle.LiveData<java.lang.String> ViewModelPrimaryColor, int fieldId) {
    // Only BR._all sets bit 0x1 and returns true, which lets the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock keeps bits set during the pass for the next
    // one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep2ViewModel viewModel = mViewModel;
    java.lang.String viewModelPrimaryColorJavaLangObjectNull = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelPrimaryColor = null;

    // A new view model gives flags 0x2: 0x2 & 0x7 = 2 runs the LiveData and color blocks, while
    // 0x2 & 0x4 = 0 skips the insetter calls.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.primaryColor
        viewModelPrimaryColor = viewModel.getFlowMediator();
      }
      // Runs on every pass so slot 0 follows the current view model's LiveData.
      updateLiveDataRegistration(0, viewModelPrimaryColor);

      if (viewModelPrimaryColor != null) {
        // read viewModel.primaryColor.getValue()
        viewModelPrimaryColorJavaLangObjectNull = viewModelPrimaryColor.getValue();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // All three calls receive the same string, which may be null.
      com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelPrimaryColorJavaLangObjectNull);
      com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.saveButton, viewModelPrimaryColorJavaLangObjectNull);
      com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyTextColor(this.secondLabelText, viewModelPrimaryColorJavaLangObjectNull);
    }
    // Entered only after invalidateAll, so these calls do not repeat on color updates.
    if ((dirtyFlags & 0x4L) != 0) {

      dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.saveButton, false, false, false, false, false, false, true);
      dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.titleText, false, false, false, false, false, false, true);
      dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.buttonsLayout, false, false, false, true, false, false, false);
      dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.secondRecyclerView, false, false, false, true, false, false, false);
      dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.toolbar, false, false, false, true, true, false, false);
      dev.chrisbanes.insetter.InsetterBindingAdapters.a(this.firstLabelText, false, false, false, true, false, false, false);
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): viewModel.primaryColor
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
