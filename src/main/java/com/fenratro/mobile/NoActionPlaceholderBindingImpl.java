/*
 * Binds a NoActionPlaceholderItem to an icon image and two text views by reading its title,
 * description and icon resource ids. setVariable or setItem stores the item, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock, then
 * pushes the three ids to the views through the shared adapters. Bit 0x1 marks a new item and bit
 * 0x2 marks a full invalidation, and both lead to the same view writes.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class NoActionPlaceholderBindingImpl extends NoActionPlaceholderBinding  {

    /**
     * Dirty bits, read and written under the lock on this object: 0x1 after setItem and 0x2 after
     * invalidateAll. The field starts at 0, so hasPendingBindings reports nothing pending until
     * one of those methods runs.
     */
    public long mDirtyFlags;

    public NoActionPlaceholderBindingImpl(View root, ImageView iconImage, TextView titleText, TextView descriptionText, DataBindingComponent bindingComponent) {
        super(root, iconImage, titleText, descriptionText, bindingComponent);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 25:
                setItem((NoActionPlaceholderItem) value);
                return true;
        }
        return false;
    }

    @Override
    public final void setItem(NoActionPlaceholderItem item) {
        this.mViewModel = item;
        // The bit is set under the lock so it cannot be lost between executeBindings reading the
        // flags and clearing them.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // This schedules a later executeBindings call instead of updating the views here.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setItem that arrives during
        // the view writes sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final NoActionPlaceholderItem viewModel = mViewModel;
        int androidxCoreAppCompatDrawableDrawableCompatIntrinsicTint = 0;
        int intrinsicTintDescription = 0;
        int androidxCoreAppCompatDrawableDrawableCompatIntrinsicTint1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no item, all three ids stay 0 and are still passed to the adapters below.
            if (viewModel != null) {
                // read viewModel.titleRes
                androidxCoreAppCompatDrawableDrawableCompatIntrinsicTint = viewModel.getTitleRes();
                // read viewModel.descriptionRes
                intrinsicTintDescription = viewModel.getDescriptionRes();
                // read viewModel.iconRes
                androidxCoreAppCompatDrawableDrawableCompatIntrinsicTint1 = viewModel.getIconRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewAdaptersKt.setTextRes(this.titleText, androidxCoreAppCompatDrawableDrawableCompatIntrinsicTint);
            ImageViewAdaptersKt.setImageResourceIfNonZero(this.iconImage, androidxCoreAppCompatDrawableDrawableCompatIntrinsicTint1);
            TextViewAdaptersKt.setTextRes(this.descriptionText, intrinsicTintDescription);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
