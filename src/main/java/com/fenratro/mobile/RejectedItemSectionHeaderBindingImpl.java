/*
 * Applies a SectionHeader to the header views. setSectionHeader stores the model and sets bit 0x1,
 * and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the chevron
 * rotation, label, primary colour and reject-all flag, then writes them to the icon, title and
 * action button together.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductUiModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class RejectedItemSectionHeaderBindingImpl extends RejectedItemSectionHeaderBinding {

    /**
     * 0x1 marks a new section header and 0x2 a full redraw. The 0x3 mask in executeBindings
     * matches either.
     */
    public long mDirtyFlags;

    public RejectedItemSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, ImageView icon,
        TextView titleView, StyleAwareMaterialButton actionButton) {
        super(bindingComponent, root, icon, titleView, actionButton);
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
        // The same id, 23, serves this layout's section header. A value of another type fails the
        // cast.
        if (23 == variableId) {
            setSectionHeader((RejectedProductUiModel.SectionHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSectionHeader(RejectedProductUiModel.SectionHeader SectionHeader) {
        this.mSectionHeader = SectionHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed here, so only setSectionHeader or invalidateAll can
        // mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a header set while the views update sets
            // 0x1 again for another pass.
            mDirtyFlags = 0;
        }
        RejectedProductUiModel.SectionHeader sectionHeader = mSectionHeader;
        int sectionHeaderChevronRotation = 0;
        java.lang.String sectionHeaderPrimaryColor = null;
        boolean sectionHeaderIsRejectAllEnabled = false;
        java.lang.String sectionHeaderLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null header leaves the rotation at 0, the label and colour null, and the
                    // action button disabled.
                    if (sectionHeader != null) {
                        // read sectionHeader.chevronRotation
                        sectionHeaderChevronRotation = sectionHeader.getChevronRotation();
                        // read sectionHeader.primaryColor
                        sectionHeaderPrimaryColor = sectionHeader.getPrimaryColor();
                        // read sectionHeader.isRejectAllEnabled
                        sectionHeaderIsRejectAllEnabled = sectionHeader.isRejectAllEnabled();
                        // read sectionHeader.label
                        sectionHeaderLabel = sectionHeader.getLabel();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setRotation exists from API level 11, so the rotation is applied only on builds at
            // or above it. The value is in degrees; for example, 180 turns the chevron upside
            // down.
            if(getBuildSdkInt() >= 11) { icon.setRotation(sectionHeaderChevronRotation);}
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionHeaderLabel);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimary(this.actionButton, sectionHeaderPrimaryColor);
            this.actionButton.setEnabled(sectionHeaderIsRejectAllEnabled);
        }
    }
}
