/*
 * Fills an asset summary row from an asset item. The label goes to the second view, while the
 * first, third and fourth views each get an amount text and a visibility flag for the deposited,
 * returned and combined deposited-and-returned values. setAssetItem sets bit 0x1 and invalidateAll
 * sets bit 0x2, each followed by a rebind request. executeBindings takes and clears the bits under
 * the lock and, when either is set, re-reads all seven values from the item and applies them
 * together.
 */
package com.fenratro.mobile;

import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProductSummaryAssetBindingImpl extends ProductSummaryAssetBinding  {

    /**
     * The four views come straight from the caller in order from first to fourth, with no mapping
     * from the root.
     */
    public ProductSummaryAssetBindingImpl(DataBindingComponent bindingComponent, View root, TextView view1, TextView view2,
            TextView view3, TextView view4) {
        super(bindingComponent, root, view1, view2, view3, view4);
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
        if (23 == variableId) {
            setAssetItem((ProductSummaryModel.AssetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAssetItem(ProductSummaryModel.AssetItem AssetItem) {
        this.mAssetItem = AssetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        java.lang.String assetItemDeltaText = null;
        java.lang.String assetItemDeliveryAssetAmountText = null;
        // These defaults hold when no item is set: all three flags are false and all texts are
        // null, so setVisible gets false for the first, third and fourth views.
        boolean assetItemShouldDisplayDepositedAndReturned = false;
        java.lang.String assetItemReturnedAssetAmountText = null;
        ProductSummaryModel.AssetItem assetItem = mAssetItem;
        SpannedString assetItemLabel = null;
        boolean assetItemShouldDisplayReturned = false;
        boolean assetItemShouldDisplayDeposited = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (assetItem != null) {
                    // read assetItem.deltaText
                    assetItemDeltaText = assetItem.getDeltaText();
                    // read assetItem.deliveryAssetAmountText
                    assetItemDeliveryAssetAmountText = assetItem.getDeliveryAssetAmountText();
                    // read assetItem.shouldDisplayDepositedAndReturned
                    assetItemShouldDisplayDepositedAndReturned = assetItem.getShouldDisplayDepositedAndReturned();
                    // read assetItem.returnedAssetAmountText
                    assetItemReturnedAssetAmountText = assetItem.getReturnedAssetAmountText();
                    // read assetItem.label
                    assetItemLabel = assetItem.getLabel();
                    // read assetItem.shouldDisplayDeposited
                    assetItemShouldDisplayDeposited = assetItem.getShouldDisplayDeposited();
                    // read assetItem.shouldDisplayReturned
                    assetItemShouldDisplayReturned = assetItem.getShouldDisplayReturned();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility is set before text on each view, and the text is still written on a view
            // whose flag is false.
            ViewAdaptersKt.setVisible(this.firstView, assetItemShouldDisplayDeposited);
            TextViewBindingAdapter.setText(this.firstView, assetItemDeliveryAssetAmountText);
            // The label is a SpannedString, so any spans it carries reach the view, unlike the
            // plain strings used for the amounts.
            TextViewBindingAdapter.setText(this.secondView, assetItemLabel);
            ViewAdaptersKt.setVisible(this.thirdView, assetItemShouldDisplayReturned);
            TextViewBindingAdapter.setText(this.thirdView, assetItemReturnedAssetAmountText);
            ViewAdaptersKt.setVisible(this.fourthView, assetItemShouldDisplayDepositedAndReturned);
            TextViewBindingAdapter.setText(this.fourthView, assetItemDeltaText);
        }
    }
    /**
     * Starts at zero, so nothing is pending until setAssetItem or invalidateAll sets a bit.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): assetItem
        flag 1 (0x2L): null
    flag mapping end*/
}
