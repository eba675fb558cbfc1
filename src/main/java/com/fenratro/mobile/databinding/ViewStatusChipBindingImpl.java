/*
 * Applies the status chip's text resource and background colour resource to its Chip. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and pushes only the changed values to the chip through the binding
 * adapters.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class ViewStatusChipBindingImpl extends ViewStatusChipBinding {
    public final Chip mboundView0;
    // bit 1: textRes changed, bit 2: colorRes changed, bit 4: full rebind
    public long mDirtyFlags;

    public ViewStatusChipBindingImpl(View view, DataBindingComponent component) {
        super(component, view, 0);
        // The -1 is replaced at once by invalidateAll below, which leaves only the full rebind bit
        // set.
        this.mDirtyFlags = -1;
        // Asks for one bound view; index 0 is the root Chip itself.
        Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
        this.mboundView0 = (Chip) mapBindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setColorRes(Integer color) {
        super.mColorRes = color;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTextRes(Integer num) {
        super.mTextRes = num;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter called during the
            // rest of this method sets a fresh bit and requests another rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = this.mTextRes;
        Integer num2 = this.mColorRes;
        int textRes = 0;
        // Mask 5 covers the text bit and the full rebind bit, mask 6 the colour bit and the full
        // rebind bit: after only setColorRes the flags are 2, so 2 & 5 is 0 and the text is left
        // alone, while 2 & 6 is 2 and the colour is applied.
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null text resource into 0.
            textRes = ViewDataBinding.safeUnbox(num);
        }
        long j2 = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
            TextViewAdaptersKt.setTextRes(this.mboundView0, textRes);
        }
        if (j2 != 0) {
            BindingAdaptersKt.setChipBackgroundColorRes(this.mboundView0, num2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean variableSet;
        if (36 == i) {
            setTextRes((Integer) obj);
            variableSet = true;
        } else if (1 == i) {
            setColorRes((Integer) obj);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
