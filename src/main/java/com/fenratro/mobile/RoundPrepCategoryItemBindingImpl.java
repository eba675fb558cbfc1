/*
 * Shows one preparation category as a coloured progress bar and a status line. setCategory marks
 * bit 0x1 and schedules a rebind, and invalidateAll marks 0x2. executeBindings turns either bit
 * into the indicator colour, maximum and progress, and the formatted label text.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class RoundPrepCategoryItemBindingImpl extends RoundPrepCategoryItemBinding {

    /**
     * Bits: 0x1 means the category changed and 0x2 means a full rebind; they are read and written
     * only under the instance lock.
     */
    public long mDirtyFlags;

    public RoundPrepCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout,
            LinearProgressIndicator progressIndicator, TextView label) {
        super(bindingComponent, root, frameLayout, progressIndicator, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 17 sets the category; other ids return false.
        if (17 == variableId) {
            setCategory((RoundItemCategoryUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCategory(RoundItemCategoryUiModel category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * With no observed fields, every change report is declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundItemCategoryUiModel category = this.category;
        long categoryDirty = dirtyFlags & 0x3L;
        // Declared outside the branch so that a null category leaves the total at 0.
        int totalNumber = 0;
        String primaryColor;
        String statusText;
        int alreadyScanned;

        if (categoryDirty != 0) {
            String categoryLabel;
            int scanned;
            if (category != null) {
                primaryColor = category.getPrimaryColor();
                totalNumber = category.getTotalNumber();
                categoryLabel = category.getLabel();
                scanned = category.getAlreadyScanned();
            } else {
                categoryLabel = null;
                primaryColor = null;
                scanned = 0;
            }
            // The status string takes three arguments in order: scanned count, total count and
            // label. For 4 of 12 items the arguments are 4, 12 and the category label; a null
            // category formats with 0, 0 and null.
            statusText = this.label.getResources()
                    .getString(R.string.preparation_status, Integer.valueOf(scanned), Integer.valueOf(totalNumber), categoryLabel);
            alreadyScanned = scanned;
        } else {
            statusText = null;
            primaryColor = null;
            alreadyScanned = 0;
        }

        if (categoryDirty != 0) {
            PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.progressIndicator, primaryColor);
            // The maximum is updated before the progress, so the progress is applied against the
            // current category's total.
            this.progressIndicator.setMax(totalNumber);
            BindingAdaptersKt.setIndicatorProgress(this.progressIndicator, alreadyScanned);
            TextViewBindingAdapter.setText(this.label, statusText);
        }
    }
}
