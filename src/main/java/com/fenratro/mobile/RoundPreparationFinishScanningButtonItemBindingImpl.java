/*
 * Shows scanning progress for a finish-scanning row item. setItem stores the item, sets bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the bits under
 * the lock and reads the primary colour, the scanned and expected counts and the item type. It
 * formats them into the progress text and sets the indicator's maximum, colour and progress.
 */
package com.fenratro.mobile;

import android.view.View;

public class RoundPreparationFinishScanningButtonItemBindingImpl extends RoundPreparationFinishScanningButtonItemBinding {

    /**
     * Registers the finish button id with binding index 3; executeBindings never touches the
     * button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_finish_scanning, 3);
    }

    public RoundPreparationFinishScanningButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.button.MaterialButton button, com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator, android.widget.TextView progressText) {
        super(bindingComponent, root, button, progressIndicator, progressText);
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
        // Only id 23 is accepted and forwarded to setItem; other ids return false.
        if (23 == variableId) {
            setItem((com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the zero local fields declared by the base class, so every
        // change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonRecyclerItem item = mItem;
        int itemExpectedCount = 0;
        java.lang.String textAndroidStringRoundPreparationScanningProgressItemScannedCountItemExpectedCountItemItemType = null;
        java.lang.String itemItemType = null;
        java.lang.String itemPrimaryColor = null;
        int itemScannedCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the counts stay 0 and the type and colour stay null. The
                // indicator then gets max 0 and progress 0, and the text is formatted with 0, 0
                // and null.
                if (item != null) {
                    // read item.primaryColor
                    itemPrimaryColor = item.getPrimaryColor();
                    // read item.scannedCount
                    itemScannedCount = item.getScannedCount();
                    // read item.itemType
                    itemItemType = item.getItemType();
                    // read item.expectedCount
                    itemExpectedCount = item.getExpectedCount();
                }


                // read @string/round_preparation_scanning_progress
                textAndroidStringRoundPreparationScanningProgressItemScannedCountItemExpectedCountItemItemType = progressText.getResources().getString(R.string.round_preparation_scanning_progress, itemScannedCount, itemExpectedCount, itemItemType);
        }
        // Example: 12 scanned of 40 expected gives max 40, then progress 12 through
        // setIndicatorProgress, and round_preparation_scanning_progress formatted with (12, 40,
        // item type). The max is set first so the progress is applied against the new total.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressIndicator.setMax(itemExpectedCount);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.progressIndicator, itemPrimaryColor);
            com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt.setIndicatorProgress(this.progressIndicator, itemScannedCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, textAndroidStringRoundPreparationScanningProgressItemScannedCountItemExpectedCountItemItemType);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
