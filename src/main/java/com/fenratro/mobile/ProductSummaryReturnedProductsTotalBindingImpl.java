/*
 * Fills an included summary label with a caption from the total string resource and the
 * ReturnedProductsTotal's price text. The setter and child-label changes OR bits into mDirtyFlags
 * under the lock and request a rebind. executeBindings reads and clears the bits and writes the
 * caption only after a full invalidate. It writes the price text when the model changed or after a
 * full invalidate, then runs the child label's own pending bindings.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;

public class ProductSummaryReturnedProductsTotalBindingImpl extends ProductSummaryReturnedProductsTotalBinding  {

    /**
     * Root index 0 includes one view_label_summary layout at binding index 1, and the count of 2
     * covers the root and that include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_label_summary"},
            new int[] {1},
            new int[] {R.layout.view_label_summary});
    }
    // dirty flags: 0x1 totalLabel, 0x2 returnedProductsTotal, 0x4 static texts
    public long mDirtyFlags;

    public ProductSummaryReturnedProductsTotalBindingImpl(DataBindingComponent bindingComponent, View root,
            SummaryLabelBinding totalLabel) {
        super(bindingComponent, root, totalLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This sets rather than ORs. 0x4 falls in both the 0x4 caption mask and the 0x6
                // model mask, so everything is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The child label is invalidated as well, so its views are rewritten on that pass.
        totalLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has a dirty bit or the child label still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted. Any other id returns false with nothing stored.
        if (23 == variableId) {
            setReturnedProductsTotal((ProductSummaryModel.ReturnedProductsTotal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setReturnedProductsTotal(ProductSummaryModel.ReturnedProductsTotal ReturnedProductsTotal) {
        // A null total is allowed, and the next pass then sets the label's secondary text to null.
        this.mReturnedProductsTotal = ReturnedProductsTotal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included label shares this binding's lifecycle owner.
        totalLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included totalLabel. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalLabel((SummaryLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalLabel(SummaryLabelBinding TotalLabel, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification sets bit 0x1. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
        // returnedProductsTotal.total
        java.lang.String returnedProductsTotalTotal = null;
        // returnedProductsTotal
        ProductSummaryModel.ReturnedProductsTotal returnedProductsTotal = mReturnedProductsTotal;

        // 0x6 is 0x2 | 0x4. For example, after only setReturnedProductsTotal dirtyFlags is 0x2:
        // the price is read and written, but the 0x4 caption block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (returnedProductsTotal != null) {
                    // read returnedProductsTotal.total
                    returnedProductsTotalTotal = returnedProductsTotal.getTotalPriceText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.totalLabel.setPrimaryText(getRoot().getResources().getString(R.string.total));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.totalLabel.setSecondaryText(returnedProductsTotalTotal);
        }
        // The child is rebound on every pass, after its texts were set above.
        executeBindingsOn(totalLabel);
    }
}
