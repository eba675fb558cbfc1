/*
 * Applies a rejected product to its row. The setter stores the product and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings takes and clears both bits under the lock, then writes
 * three texts and the reason view's visibility. The name is read through a nested product object,
 * with a null check at each step.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.core.model.Product;
import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProductSummaryRejectedProductBindingImpl extends ProductSummaryRejectedProductBinding  {

    /**
     * 0x1 marks a new item and 0x2 a full refresh; both lead to the same single pass.
     */
    public long mDirtyFlags;

    public ProductSummaryRejectedProductBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView brandText, TextView nameText, TextView reasonText) {
        super(bindingComponent, root, brandText, nameText, reasonText);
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
        // Only id 23 is accepted; any other id returns false without touching state.
        if (23 == variableId) {
            setRejectedProduct((ProductSummaryModel.RejectedProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRejectedProduct(ProductSummaryModel.RejectedProduct RejectedProduct) {
        this.mRejectedProduct = RejectedProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the row observes nothing.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String priceText = null;
        String productName = null;
        ProductSummaryModel.RejectedProduct rejectedProduct = mRejectedProduct;
        Product product = null;
        boolean shouldDisplayReason = false;
        String reasonText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every text null and the reason hidden, which clears the whole
                // row.
                if (rejectedProduct != null) {
                    priceText = rejectedProduct.getPriceText();
                    product = rejectedProduct.getProductItem();
                    reasonText = rejectedProduct.getTotalPriceText();
                    // the reason view is shown whenever a product is bound
                    shouldDisplayReason = true;
                }

                // Checked on its own because an item can carry a null product. In that case the
                // name is cleared while the price and reason texts still come from the item.
                if (product != null) {
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayout on repeated passes.
            TextViewBindingAdapter.setText(this.brandText, priceText);
            TextViewBindingAdapter.setText(this.nameText, productName);
            ViewAdaptersKt.setVisible(this.reasonText, shouldDisplayReason);
            TextViewBindingAdapter.setText(this.reasonText, reasonText);
        }
    }
}
