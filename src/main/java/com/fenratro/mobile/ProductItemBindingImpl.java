/*
 * Binds one returned-product row by putting a product model's title and amount text into two text
 * views inside a linear layout root. Setting the product or invalidating sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and, when
 * either bit is set, pushes both strings, writing null text when no product is set. The product is
 * the only variable, accepted under id 23, and nothing is observed, so the base gets zero local
 * fields.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductUiModel;

public class ProductItemBindingImpl extends ProductItemBinding  {

    public final TextView mboundView1;
    public final TextView mboundView2;

    public ProductItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects three views: the root at index 0 and the two text views at 1 and 2,
        // which the private constructor casts in that order.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ProductItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both views even before any product is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 stands for a full refresh and already
                // covers every binding.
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
        // Any other id returns false so the caller can tell this layout has no such variable.
        if (23 == variableId) {
            setProduct((ReturnedProductUiModel.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProduct(ReturnedProductUiModel.ProductModel Product) {
        this.mProduct = Product;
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
        java.lang.String productProductItemTitle = null;
        ReturnedProductUiModel.ProductModel product = mProduct;
        java.lang.String productProductItemDetail = null;

        // Mask 0x3 joins the product bit and the full-refresh bit; for example, flags 0x1 after
        // setProduct give 0x1 & 0x3 = 0x1, so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.productItemTitle
                    productProductItemTitle = product.getTitle();
                    // read product.productItemDetail
                    productProductItemDetail = product.getAmountText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, productProductItemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, productProductItemDetail);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
