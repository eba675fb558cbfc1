/*
 * Applies the dialog's two values to its views. setEnabledFlag marks bit 0x1, setReason marks 0x2
 * and invalidateAll marks 0x4, and each is followed by a rebind request. executeBindings passes
 * the reason string to three color adapters on the buttons and the list, and sets the primary
 * button's enabled state from the flag.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class ForcePinReasonDialogBindingImpl extends ForcePinReasonDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 4);
        sViewsWithIds.put(R.id.guide_end, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.divider_bottom, 8);
    }

    public ForcePinReasonDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            StyleAwareMaterialButton secondaryButton, ExtendedFloatingActionButton primaryButton,
            NestedScrollView scrollView, RecyclerView reasonList) {
        // The views come in directly and invalidateAll is not called here, so no pass runs until a
        // setter or invalidateAll asks for one.
        super(bindingComponent, root, secondaryButton, primaryButton, scrollView, reasonList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 2 selects the enabled flag and 26 the reason; any other id returns false.
        if (2 == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (26 == variableId) {
            setReason((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEnabledFlag(Boolean EnabledFlag) {
        this.mEnabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setReason(String Reason) {
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabledFlag = mEnabledFlag;
        String reason = mReason;
        boolean enabledFlagPrimaryButtonAndroidEnabled = false;

        // Mask 0x5 is the enabled bit or full refresh. A null flag keeps the default false, so the
        // primary button stays disabled until a true value is set.
        if ((dirtyFlags & 0x5L) != 0) {

                if (enabledFlag != null) {
                    // read enabledFlag
                    enabledFlagPrimaryButtonAndroidEnabled = enabledFlag;
                }
        }
        // Mask 0x6 is the reason bit or full refresh; the reason string goes to applyPrimary,
        // applyPrimaryColor and applyRecyclerEdgeEffect.
        if ((dirtyFlags & 0x6L) != 0) {
            PrimaryColorAdaptersKt.applyPrimary(this.secondaryButton, reason);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.primaryButton, reason);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.reasonList, reason);
        }
        // Separate masks let one value change without touching the other's views: setReason alone
        // (0x2) matches 0x6 but not 0x5, so the enabled state is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.primaryButton.setEnabled(enabledFlagPrimaryButtonAndroidEnabled);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): enabledFlag
        flag 1 (0x2L): reason
        flag 2 (0x4L): null
    flag mapping end*/
}
