/*
 * Binds a RejectedProductsTotal model into two included summary-label layouts. One label shows a
 * fixed count caption with the model's count text. The other shows a fixed amount caption with the
 * price text and is passed the model's price-visibility flag. Setters and child-label change
 * callbacks OR bits into mDirtyFlags under the instance lock and request a rebind. executeBindings
 * takes and clears those bits in one locked step, writes only the values the bits select, and then
 * runs both child labels' pending bindings.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProductSummaryRejectedProductsTotalBindingImpl extends ProductSummaryRejectedProductsTotalBinding {

    /**
     * Root index 0 includes two view_label_summary layouts at binding indexes 1 and 2, and the
     * count of 3 covers the root plus both includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_label_summary", "view_label_summary"},
            new int[] {1, 2},
            new int[] {com.fenratro.mobile.R.layout.view_label_summary,
                com.fenratro.mobile.R.layout.view_label_summary});
    }
    // dirty flags: 0x1 countLabel, 0x2 valueLabel, 0x4 rejectedProductsTotal, 0x8 static texts
    public long mDirtyFlags;

    /**
     * No dirty bits are set here, so nothing is written to the views until invalidateAll or the
     * setter marks this binding dirty.
     */
    public ProductSummaryRejectedProductsTotalBindingImpl(DataBindingComponent bindingComponent, View root,
            SummaryLabelBinding countLabel, SummaryLabelBinding valueLabel) {
        super(bindingComponent, root, countLabel, valueLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x8. That bit
                // falls inside both the 0x8 caption mask and the 0xc model mask, so the next pass
                // rewrites the captions and re-reads the model.
                mDirtyFlags = 0x8L;
        }
        // Both child labels are invalidated too, so their own views are rewritten in the same
        // pass.
        countLabel.invalidateAll();
        valueLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding is pending if it has any dirty bit of its own. The lock is released before
        // each child label is asked for its pending state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countLabel.hasPendingBindings()) {
            return true;
        }
        if (valueLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted. For any other id nothing is stored and false is
        // returned.
        if (23 == variableId) {
            setRejectedProductsTotal((ProductSummaryModel.RejectedProductsTotal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRejectedProductsTotal(ProductSummaryModel.RejectedProductsTotal RejectedProductsTotal) {
        // The field is written outside the lock, and only the flag update is synchronized. A null
        // model is allowed: executeBindings then passes null texts and a false visibility flag to
        // the labels.
        this.mRejectedProductsTotal = RejectedProductsTotal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified before the rebind is scheduled, and the views themselves change
        // only in executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both included labels, so they share this binding's
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        countLabel.setLifecycleOwner(lifecycleOwner);
        valueLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the count label and 1 is the value label. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeCountLabel((SummaryLabelBinding) object, fieldId);
            case 1 :
                return onChangeValueLabel((SummaryLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountLabel(SummaryLabelBinding CountLabel, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification sets bit 0x1. Other field ids return false and leave the
            // flags alone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeValueLabel(SummaryLabelBinding ValueLabel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Reading and clearing under the lock means a setter racing with this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rejectedProductsTotal.count
        java.lang.String rejectedProductsTotalCount = null;
        // visible
        boolean rejectedProductsTotalAmountVisible = false;
        // rejectedProductsTotal
        ProductSummaryModel.RejectedProductsTotal rejectedProductsTotal = mRejectedProductsTotal;
        // rejectedProductsTotal.amount
        java.lang.String rejectedProductsTotalAmount = null;

        // 0xc is 0x4 | 0x8, so the model is re-read when it was replaced or after a full
        // invalidate. For example, after setRejectedProductsTotal alone dirtyFlags is 0x4: this
        // block and the secondary-text block run, but the 0x8 caption block does not.
        if ((dirtyFlags & 0xcL) != 0) {
                if (rejectedProductsTotal != null) {
                    // read rejectedProductsTotal.count
                    rejectedProductsTotalCount = rejectedProductsTotal.getNrOfRejectedProductsText();
                    // read rejectedProductsTotal.amountVisible
                    rejectedProductsTotalAmountVisible = rejectedProductsTotal.isPriceVisible();
                    // read rejectedProductsTotal.amount
                    rejectedProductsTotalAmount = rejectedProductsTotal.getPriceOfRejectedProductsText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The captions come from string resources and are written only when bit 0x8 is set,
            // which only invalidateAll sets.
            this.countLabel.setPrimaryText(getRoot().getResources().getString(R.string.rejected_products_total));
            this.valueLabel.setPrimaryText(getRoot().getResources().getString(R.string.rejected_products_total_amount));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.countLabel.setSecondaryText(rejectedProductsTotalCount);
            // Visibility is applied to the value label's root view, so the whole amount label
            // follows isPriceVisible. With a null model the flag stays false.
            ViewAdaptersKt.setVisible(this.valueLabel.getRoot(), rejectedProductsTotalAmountVisible);
            this.valueLabel.setSecondaryText(rejectedProductsTotalAmount);
        }
        // The children are rebound last, after their primary and secondary texts were set above,
        // so they show the new values in this same pass.
        executeBindingsOn(countLabel);
        executeBindingsOn(valueLabel);
    }
}
