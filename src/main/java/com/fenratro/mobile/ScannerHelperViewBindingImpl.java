/*
 * Binds two nullable values to a small helper view: a text resource id shown in helperText and a
 * visibility flag applied to helperIcon. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners of the matching property id and asks for a rebind.
 * executeBindings later takes and clears all bits at once and pushes only the values whose bits
 * were set. The setters, the flag readers and the flag snapshot all lock on this, so bits can be
 * set from any thread while the rebind itself runs once per batch.
 */
package com.fenratro.mobile;

public class ScannerHelperViewBindingImpl extends ScannerHelperViewBinding {

    
    public ScannerHelperViewBindingImpl(android.view.View view, android.widget.ImageView helperIcon,
            android.widget.TextView helperText,
            androidx.databinding.DataBindingComponent bindingComponent) {
        super(view, helperIcon, helperText, bindingComponent);
    }

    @Override
    public final void setTextRes(java.lang.Integer value) {
        this.textResId = value;
        synchronized (this) {
            // Bit 0x1 is tested by the 0x5 masks in executeBindings, so only the text adapter
            // reruns for a text change, not the visibility adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setVisible(java.lang.Boolean value) {
        this.visible = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks a fresh bit for the next rebind instead of being lost. safeUnbox turns a null
        // textRes into 0 and a null visible into false before the adapters see them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textResId = this.textResId;
        java.lang.Boolean visible = this.visible;
        boolean androidxDatabindingViewDataBindingSafeUnboxVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxTextResId = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(textRes)
                androidxDatabindingViewDataBindingSafeUnboxTextResId = androidx.databinding.ViewDataBinding.safeUnbox(textResId);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
                androidxDatabindingViewDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.helperText, androidxDatabindingViewDataBindingSafeUnboxTextResId);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.helperIcon, androidxDatabindingViewDataBindingSafeUnboxVisible);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both the 0x5 and the 0x6 masks, so invalidation reapplies text and
            // visibility together; it replaces rather than adds to pending bits because it already
            // covers them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 36: textRes, 12: visible
        if (36 == variableId) {
            setTextRes((java.lang.Integer) variable);
            return true;
        }
        if (12 == variableId) {
            setVisible((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    // dirty flags
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): textRes
        flag 1 (0x2L): visible
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
