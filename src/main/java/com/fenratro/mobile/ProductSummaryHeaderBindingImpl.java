/*
 * Applies a header item to the header row. setHeaderItem stores the item and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings takes and clears both bits under the lock, sets
 * three text views' visibility from the item's flags, and sets the count text from its string
 * resource id.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProductSummaryHeaderBindingImpl extends ProductSummaryHeaderBinding  {

    /**
     * Pending-change bits guarded by this object's lock: 0x1 for a new item, 0x2 for a full
     * refresh.
     */
    public long mDirtyFlags;

    public ProductSummaryHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView titleText, TextView countText, TextView subtitleText, TextView valueText) {
        super(bindingComponent, root, titleText, countText, subtitleText, valueText);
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted; any other id returns false without touching state.
        if (23 == variableId) {
            setHeaderItem((ProductSummaryModel.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHeaderItem(ProductSummaryModel.HeaderItem HeaderItem) {
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can dirty this row.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean shouldDisplayDeposited = false;
        ProductSummaryModel.HeaderItem headerItem = mHeaderItem;
        int labelRes = 0;
        boolean shouldDisplayReturned = false;
        boolean shouldDisplayDepositedAndReturned = false;

        // Mask 0x3 means either bit triggers the same full re-read, because the row has only one
        // input.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the three views are hidden, and labelRes stays 0, which is
                // passed to setTextRes unchanged.
                if (headerItem != null) {
                    shouldDisplayDeposited = headerItem.getShouldDisplayDeposited();
                    labelRes = headerItem.getLabelRes();
                    shouldDisplayReturned = headerItem.getShouldDisplayReturned();
                    shouldDisplayDepositedAndReturned = headerItem.getShouldDisplayDepositedAndReturned();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdaptersKt.setVisible(this.titleText, shouldDisplayDeposited);
            TextViewAdaptersKt.setTextRes(this.countText, labelRes);
            ViewAdaptersKt.setVisible(this.subtitleText, shouldDisplayReturned);
            ViewAdaptersKt.setVisible(this.valueText, shouldDisplayDepositedAndReturned);
        }
    }
}
