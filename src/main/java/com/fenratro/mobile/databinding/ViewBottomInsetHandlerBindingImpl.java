/*
 * Binds a layout made of an image and a coordinator layout. Its only work is one insetter adapter
 * call on the image, run on each full rebind.
 */
package com.fenratro.mobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ViewBottomInsetHandlerBindingImpl extends ViewBottomInsetHandlerBinding  {

    /**
     * Bit 0x1 means a full rebind is pending. The field starts at 0 because this constructor does
     * not call invalidateAll, so the adapter call waits until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ViewBottomInsetHandlerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image, CoordinatorLayout coordinator) {
        super(bindingComponent, root, image, coordinator);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is accepted and its value ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together means a later invalidateAll starts a fresh
            // pass.
            mDirtyFlags = 0;
        }

        // Runs only when invalidateAll has set bit 0x1, and always passes the same fixed flag
        // pattern.
        if ((dirtyFlags & 0x1L) != 0) {
            InsetterBindingAdapters.a(this.image, false, true, false, false, false, false, false);
        }
    }
}
