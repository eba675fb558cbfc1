/*
 * Binds the loading item's progress indicator to its single title string. setTitle stores the
 * value, sets dirty bit 0x1 and requests a rebind, and executeBindings then applies that string as
 * the indicator's color. invalidateAll sets bit 0x2 instead, which forces the same color pass on
 * the next rebind.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class LoadingItemBindingImpl extends LoadingItemBinding {

    public final CircularProgressIndicator progressIndicator;

    public LoadingItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two views are mapped: index 0 is the FrameLayout root and index 1 the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private LoadingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2. The 0x3 mask in executeBindings includes it,
                // so the color is reapplied even if setTitle was never called, and in that case
                // mTitle is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted, and any other id returns false without touching the flags.
        if (26 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a setTitle racing with this pass
            // leaves its bit for the next one.
            mDirtyFlags = 0;
        }
        String title = this.mTitle;

        // Mask 0x3 is both bits, so either setTitle (0x1) or invalidateAll (0x2) triggers the
        // color call. With flags 0, nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            PrimaryColorAdaptersKt.applyCircularIndicatorColor(this.progressIndicator, title);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll reduces it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
