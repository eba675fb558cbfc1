/*
 * Binds an assets-total model onto three included summary-label layouts. Each label gets a fixed
 * primary string, a secondary price text and a visibility flag. Changes are kept as bits in
 * mDirtyFlags: 0x1 to 0x4 for the three labels, 0x8 for the model and 0x10 for a full
 * invalidation. executeBindings applies them in one pass, reading and clearing the bits under the
 * object lock. Setters and invalidateAll only mark bits and request a rebind; the pass then pushes
 * values into the labels and runs their own pending bindings.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.feature.parcel.delivery.successful.summary.ProductSummaryModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProductSummaryAssetTotalBindingImpl extends ProductSummaryAssetTotalBinding {

    /**
     * The three includes sit inside root slot 0 and all use the same summary-label layout. They
     * land at binding indices 1, 2 and 3, so the array holds 4 entries.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_label_summary", "view_label_summary", "view_label_summary"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_label_summary,
                R.layout.view_label_summary,
                R.layout.view_label_summary});
    }
    /**
     * Pending-change bits, guarded by synchronized(this). The field starts at 0, so the 0x10 pass
     * that sets the primary texts happens only after invalidateAll.
     */
    public long mDirtyFlags;

    public ProductSummaryAssetTotalBindingImpl(DataBindingComponent bindingComponent, View root, SummaryLabelBinding firstLabel, SummaryLabelBinding secondLabel, SummaryLabelBinding thirdLabel) {
        super(bindingComponent, root, firstLabel, secondLabel, thirdLabel);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstLabel.setLifecycleOwner(lifecycleOwner);
        this.secondLabel.setLifecycleOwner(lifecycleOwner);
        this.thirdLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock and the labels are asked afterwards, outside it. Any
        // label with work pending makes the whole binding report true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstLabel.hasPendingBindings()) {
            return true;
        }
        if (secondLabel.hasPendingBindings()) {
            return true;
        }
        if (thirdLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already selects every bind
                // block in executeBindings.
                mDirtyFlags = 16L;
        }
        firstLabel.invalidateAll();
        secondLabel.invalidateAll();
        thirdLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 belongs to this layout. Any other id returns false, so the caller
        // can tell the variable was not applied.
        if (23 == variableId) {
            setAssetsTotal((ProductSummaryModel.AssetsTotal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAssetsTotal(ProductSummaryModel.AssetsTotal AssetsTotal) {
        this.mAssetsTotal = AssetsTotal;
        synchronized(this) {
            // Bit 0x8 re-runs the price and visibility block but not the primary-text block, which
            // needs 0x10.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field slots 0 to 2 map to the three labels in order. Each handler marks its own
        // bit only for BR._all and reports whether it did.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLabel((SummaryLabelBinding) object, fieldId);
            case 1 :
                return onChangeSecondLabel((SummaryLabelBinding) object, fieldId);
            case 2 :
                return onChangeThirdLabel((SummaryLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLabel(SummaryLabelBinding FirstLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLabel(SummaryLabelBinding SecondLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLabel(SummaryLabelBinding ThirdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a change arriving mid-pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deliveryTotalPriceText = null;
        ProductSummaryModel.AssetsTotal assetsTotal = mAssetsTotal;
        String returnTotalPriceText = null;
        boolean shouldDisplayDepositedAndReturned = false;
        String totalPriceText = null;
        boolean shouldDisplayReturned = false;
        boolean shouldDisplayDeposited = false;

        if ((dirtyFlags & 0x18L) != 0) {
                // With a null model every flag stays false and every text stays null, so all three
                // labels are hidden and their secondary texts cleared.
                if (assetsTotal != null) {
                    totalPriceText = assetsTotal.getTotalPriceText();
                    deliveryTotalPriceText = assetsTotal.getDeliveryTotalPriceText();
                    shouldDisplayDepositedAndReturned = assetsTotal.getShouldDisplayDepositedAndReturned();
                    returnTotalPriceText = assetsTotal.getReturnTotalPriceText();
                    shouldDisplayDeposited = assetsTotal.getShouldDisplayDeposited();
                    shouldDisplayReturned = assetsTotal.getShouldDisplayReturned();
                }
        }
        // Example: after setAssetsTotal alone, dirtyFlags is 0x8. 0x8 & 0x18 is non-zero, so this
        // block runs. 0x8 & 0x10 is zero, so the primary strings below are not re-read.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdaptersKt.setVisible(this.firstLabel.getRoot(), shouldDisplayDeposited);
            this.firstLabel.setSecondaryText(deliveryTotalPriceText);
            ViewAdaptersKt.setVisible(this.secondLabel.getRoot(), shouldDisplayReturned);
            this.secondLabel.setSecondaryText(returnTotalPriceText);
            ViewAdaptersKt.setVisible(this.thirdLabel.getRoot(), shouldDisplayDepositedAndReturned);
            this.thirdLabel.setSecondaryText(totalPriceText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstLabel.setPrimaryText(getRoot().getResources().getString(R.string.deposited));
            this.secondLabel.setPrimaryText(getRoot().getResources().getString(R.string.returned));
            this.thirdLabel.setPrimaryText(getRoot().getResources().getString(R.string.total));
        }
        // The labels run their own pending bindings only after their values were set above, so the
        // new texts show in this same pass.
        executeBindingsOn(firstLabel);
        executeBindingsOn(secondLabel);
        executeBindingsOn(thirdLabel);
    }
}
