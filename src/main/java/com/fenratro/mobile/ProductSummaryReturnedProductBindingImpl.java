/*
 * Binds a ReturnedProductItem to a row's title and detail text views. setReturnedProductItem
 * stores the item, sets dirty bit 0x1 under the instance lock and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the bits and, when either is set, reads
 * the product label and amount text and writes both views together.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

public class ProductSummaryReturnedProductBindingImpl extends ProductSummaryReturnedProductBinding  {

    // dirty flags: 0x1 returnedProductItem, 0x2 initial binding
    public long mDirtyFlags;

    public ProductSummaryReturnedProductBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView titleView, TextView detailView) {
        super(bindingComponent, root, titleView, detailView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x2, which the 0x3 masks accept, so a full
                // invalidate rewrites both texts even if the item did not change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending, and there are no child bindings to ask.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 23 is handled. Any other id returns false without touching the stored item.
        if (23 == variableId) {
            setReturnedProductItem((ProductSummaryModel.ReturnedProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setReturnedProductItem(ProductSummaryModel.ReturnedProductItem ReturnedProductItem) {
        this.mReturnedProductItem = ReturnedProductItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = null;
        // returnedProductItem
        ProductSummaryModel.ReturnedProductItem returnedProductItem = mReturnedProductItem;
        // detail
        java.lang.String detail = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, and null is passed to both text views.
                if (returnedProductItem != null) {
                    // read title
                    title = returnedProductItem.getProductLabel();
                    // read detail
                    detail = returnedProductItem.getAmountText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.detailView, detail);
        }
    }
}
