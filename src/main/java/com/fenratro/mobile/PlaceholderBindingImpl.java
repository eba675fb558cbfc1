/*
 * Binds a placeholder view with fixed values. Each pass with bit 0x1 or 0x2 resets the button
 * colour with a null theme and passes resource id 0 to every text and icon adapter. Full
 * invalidation also attaches the click callback. No view model or LiveData is read.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;


public class PlaceholderBindingImpl extends PlaceholderBinding implements
    OnClickListener.Listener {

  /**
   * Replaced with 0x2 by invalidateAll at the end of construction.
   */
  public long mDirtyFlags = -1;
  @NonNull
  public final OnClickListener mCallback1;

  public PlaceholderBindingImpl(@NonNull View root,
      @NonNull final DataBindingComponent bindingComponent) {
    // Five slots: 0 root, 1 icon, 2 subtitle, 3 title, 4 button. There are no includes or id-only
    // views.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, null));
  }

  private PlaceholderBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (ExtendedFloatingActionButton) bindings[4]
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
    );
    this.button.setTag(null);
    this.title.setTag(null);
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the callback exists whenever the 0x2 branch attaches it.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 selects both update branches below.
      mDirtyFlags = 0x2L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 25 is accepted only as null. A non-null value is reported as not set.
    if (25 == variableId) {
      // only a null value is accepted for this variable
      if (variable == null) {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * Nothing is observed, so there is never a field change to handle.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Example: setVariable(25, null) leaves flags at 0x1. The reset branch runs (0x1 & 0x3), but
    // the click listener is not attached again (0x1 & 0x2 is zero).
    if ((dirtyFlags & 0x3L) != 0) {

      PrimaryColorAdaptersKt.applyPrimaryColor(this.button, (java.lang.String) null);
      TextViewAdaptersKt.setTextRes(this.button, 0);
      TextViewAdaptersKt.setTextRes(this.title, 0);
      ImageViewAdaptersKt.setImageResourceIfNonZero(this.icon, 0);
      TextViewAdaptersKt.setTextRes(this.subtitle, 0);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.button.setOnClickListener(mCallback1);
    }
  }

  /**
   * mCallback1 calls this with source id 1 when the button is clicked; no action is taken here.
   */
  @Override
  public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) { }
}
