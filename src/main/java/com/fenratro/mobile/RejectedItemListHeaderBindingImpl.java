/*
 * Pushes a ListHeader into the two header buttons. setListHeader stores the header and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings acts when either bit is set: it applies the
 * header's primary colour to both buttons and each of its two enabled flags to one button.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class RejectedItemListHeaderBindingImpl extends RejectedItemListHeaderBinding {

    /**
     * Bit 0x1 means a new header was set and 0x2 means a full redraw. The 0x3 test in
     * executeBindings matches either.
     */
    public long mDirtyFlags;

    public RejectedItemListHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
        StyleAwareMaterialButton primaryButton, StyleAwareMaterialButton secondaryButton) {
        super(bindingComponent, root, primaryButton, secondaryButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 23 is the id this layout uses for its header. The value goes through setListHeader so
        // the dirty bit and the notification are applied exactly as for a direct call; a value of
        // another type fails the cast.
        if (23 == variableId) {
            setListHeader((RejectedProductUiModel.ListHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListHeader(RejectedProductUiModel.ListHeader ListHeader) {
        this.mListHeader = ListHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed and none can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a header set during this pass sets 0x1
            // again and brings another pass.
            mDirtyFlags = 0;
        }
        RejectedProductUiModel.ListHeader listHeader = mListHeader;
        boolean listHeaderIsRejectAllEnabled = false;
        java.lang.String listHeaderPrimaryColor = null;
        boolean listHeaderIsClearAllEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null header every value keeps its default. Both buttons are disabled
                    // and applyPrimary receives a null colour.
                    if (listHeader != null) {
                        // read listHeader.isRejectAllEnabled
                        listHeaderIsRejectAllEnabled = listHeader.isRejectAllEnabled();
                        // read listHeader.primaryColor
                        listHeaderPrimaryColor = listHeader.getPrimaryColor();
                        // read listHeader.isClearAllEnabled
                        listHeaderIsClearAllEnabled = listHeader.isClearAllEnabled();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // primaryButton (refuse all) follows isRejectAllEnabled and secondaryButton (clear) follows
            // isClearAllEnabled. Both buttons use the same primary colour.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimary(this.primaryButton, listHeaderPrimaryColor);
            this.primaryButton.setEnabled(listHeaderIsRejectAllEnabled);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimary(this.secondaryButton, listHeaderPrimaryColor);
            this.secondaryButton.setEnabled(listHeaderIsClearAllEnabled);
        }
    }
}
