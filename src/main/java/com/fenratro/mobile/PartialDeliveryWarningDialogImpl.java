/*
 * Binds the partial-delivery warning dialog. The message string colours the button and tints the
 * tap-and-hold include. On full invalidation the include also gets its insets setting, card
 * visibility and label. Flag bits: 0x1 means the include changed, 0x2 the message, 0x4 everything.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class PartialDeliveryWarningDialogImpl extends PartialDeliveryWarningDialog {

  /**
   * Five slots. The root, group 0, holds the tap-and-hold include at slot 2. Title and message sit
   * at slots 3 and 4 as id-only views.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[]{"view_tap_and_hold"},
        new int[]{2},
        new int[]{R.layout.view_tap_and_hold});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
  }

  /**
   * Only setMessage, invalidateAll and the include's change callback set bits here.
   */
  public long mDirtyFlags;

  public PartialDeliveryWarningDialogImpl(DataBindingComponent bindingComponent, View root,
      ExtendedFloatingActionButton button, TapAndHoldViewBinding tapAndHold) {
    super(bindingComponent, root, button, tapAndHold);
  }


  /**
   * Stores the value before marking bit 0x2, so the pass triggered by requestRebind reads the new
   * message. Null is accepted and passed through to the adapters.
   */
  @Override
  public final void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  /**
   * Sets 0x4, which both update branches in executeBindings test. The include is invalidated too.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    tapAndHold.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tapAndHold.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Routes id 26 through setMessage, so both entry points mark the same bit and notify in the same
   * way.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (26 == variableId) {
      setMessage((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tapAndHold.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Observer slot 0 is the tap-and-hold include, the one slot reserved in the superclass
   * constructor.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTapAndHold((TapAndHoldViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTapAndHold(TapAndHoldViewBinding TapAndHold,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Example: after setMessage alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the colours are
   * reapplied. 0x2 & 0x4 is zero, so the insets, card and label setup is skipped.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String message = mMessage;

    if ((dirtyFlags & 0x6L) != 0) {

      PrimaryColorAdaptersKt.applyPrimaryColor(this.button, message);
      this.tapAndHold.setTintColor(message);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.tapAndHold.setInsetsEnabled(java.lang.Boolean.FALSE);
      this.tapAndHold.setCardVisible(java.lang.Boolean.TRUE);
      this.tapAndHold.setLabel(getRoot().getResources().getString(R.string.tap_and_hold_to_continue));
    }
    // The include executes after receiving its new values.
    executeBindingsOn(tapAndHold);
  }
}
