/*
 * Binds a round preparation summary model onto several text views, a recycler view and a linear
 * progress indicator. A model arrives through setVariable or bindModel, which store it, set dirty
 * bit 0x1 and request a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes
 * and clears the bits, reads each model value once, formats the count strings from resources and
 * pushes text, visibility, colour and progress to the views. No observable fields are tracked, so
 * a changed model shows only after it is bound again.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class RoundPrepSummaryItemBindingImpl extends RoundPrepSummaryItemBinding {

    /**
     * Associates the start and end guide view ids with binding indexes 9 and 10; executeBindings
     * assigns nothing to either view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_round_prep_summary_guide_start, 9);
        sViewsWithIds.put(R.id.item_round_prep_summary_guide_end, 10);
    }

    /**
     * Hands the views to the base binding in the parameter order shown. It sets no dirty bit, so
     * nothing is bound until bindModel or invalidateAll runs.
     */
    public RoundPrepSummaryItemBindingImpl(DataBindingComponent bindingComponent, View root, TextView itemRoundPrepSummaryCountText,
            TextView itemRoundPrepSummarySubtitleText, RecyclerView itemRoundPrepSummaryText, TextView itemRoundPrepSummaryTitle,
            TextView labelText, LinearProgressIndicator progressBar, TextView percentText, TextView statusText) {
        super(bindingComponent, root, itemRoundPrepSummaryCountText, itemRoundPrepSummarySubtitleText, itemRoundPrepSummaryText,
                itemRoundPrepSummaryTitle, labelText, progressBar, percentText, statusText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them, leaving only 0x2. That bit still
                // falls inside the 0x3 mask in executeBindings, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains, which lasts from a bindModel or
        // invalidateAll call until executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this row registers no observable fields and no change notification
        // can mark it dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 39 is accepted, and it is routed through bindModel. Any other id
        // returns false, so the caller knows the variable is not for this binding. A value of
        // another type under id 39 makes the cast throw ClassCastException.
        if (39 == variableId) {
            bindModel((com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void bindModel(com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so the next
            // executeBindings sees the new model. The model reference itself is stored before the
            // lock is taken.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the same lock the setters use. A bindModel that
            // arrives during this pass therefore sets fresh bits and triggers another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel model = mModel;
        java.lang.String modelDeliveryCountText = null;
        java.lang.String modelPickupCountText = null;
        boolean modelNrOfItemsBreakdown = false;
        java.lang.String modelNotDispatchedText = null;
        java.lang.String modelPreparedStatusText = null;
        int modelPickupCount = 0;
        boolean modelIsPreparationComplete = false;
        java.lang.String modelServiceCountText = null;
        java.lang.String modelPrimaryColor = null;
        int modelNotDispatched = 0;
        int modelNrOfScannedPackages = 0;
        int modelServiceCount = 0;
        int modelDeliveryCount = 0;
        int modelNrOfScannablePackages = 0;
        boolean modelPickupCountNotZero = false;
        boolean modelDeliveryCountNotZero = false;
        boolean modelServiceCountNotZero = false;
        boolean modelNotDispatchedNotZero = false;

        // Bits 0x1 and 0x2 both lead here, so any bind or invalidate recomputes every value. With
        // a null model every count stays 0, every flag stays false and the colour stays null, yet
        // the strings are still formatted with those zeros.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.primaryColor
                    modelPrimaryColor = model.getPrimaryColor();
                    // read model.pickupCount
                    modelPickupCount = model.getPickupCount();
                    // read model.deliveryCount
                    modelDeliveryCount = model.getDeliveryCount();
                    // read model.nrOfItemsBreakdown
                    modelNrOfItemsBreakdown = model.getShouldDisplayItemBreakdown();
                    // read model.nrOfScannablePackages
                    modelNrOfScannablePackages = model.getNrOfScannableItems();
                    // read model.nrOfScannedPackages
                    modelNrOfScannedPackages = model.getNrOfScannedItems();
                    // read model.isPreparationComplete
                    modelIsPreparationComplete = model.isPreparationComplete();
                    // read model.serviceCount
                    modelServiceCount = model.getServiceCount();
                    // read model.notDispatched
                    modelNotDispatched = model.getUndispatchedItemCount();
                }


                // read model.pickupCount != 0
                modelPickupCountNotZero = (modelPickupCount != 0);
                // read @string/pickup_count
                modelPickupCountText = itemRoundPrepSummaryTitle.getResources().getString(R.string.pickup_count, modelPickupCount);
                // read model.deliveryCount != 0
                modelDeliveryCountNotZero = (modelDeliveryCount != 0);
                // read @string/delivery_count
                modelDeliveryCountText = itemRoundPrepSummarySubtitleText.getResources().getString(R.string.delivery_count, modelDeliveryCount);
                // read @string/prepared_status
                modelPreparedStatusText = labelText.getResources().getString(R.string.prepared_status, modelNrOfScannedPackages, modelNrOfScannablePackages);
                // read @string/service_count
                modelServiceCountText = percentText.getResources().getString(R.string.service_count, modelServiceCount);
                // read model.serviceCount != 0
                modelServiceCountNotZero = (modelServiceCount != 0);
                // read model.notDispatched != 0
                modelNotDispatchedNotZero = (modelNotDispatched != 0);
                // read @string/x_not_dispatched
                modelNotDispatchedText = statusText.getResources().getString(R.string.x_not_dispatched, modelNotDispatched);
        }
        // Example: with 3 of 8 items scanned, 2 pickups and 0 deliveries, the title gets
        // pickup_count formatted with 2. The subtitle is passed false for setVisible. The label
        // gets prepared_status formatted with (3, 8), and the indicator gets max 8 and then
        // progress 3.
        if ((dirtyFlags & 0x3L) != 0) {

            // The count text's visibility follows isPreparationComplete alone, and this pass never
            // sets its text.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.itemRoundPrepSummaryCountText, modelIsPreparationComplete);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.itemRoundPrepSummarySubtitleText, modelDeliveryCountNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRoundPrepSummarySubtitleText, modelDeliveryCountText);
            // The same primary colour string goes to the recycler edge effect and the indicator
            // colour, so a null model passes null to both adapters.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.itemRoundPrepSummaryText, modelPrimaryColor);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.itemRoundPrepSummaryText, modelNrOfItemsBreakdown);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.itemRoundPrepSummaryTitle, modelPickupCountNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemRoundPrepSummaryTitle, modelPickupCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelPreparedStatusText);
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyLinearIndicatorColor(this.progressBar, modelPrimaryColor);
            // The maximum is set before setIndicatorProgress, so the scanned count is applied
            // against the current scannable total rather than the previous maximum.
            this.progressBar.setMax(modelNrOfScannablePackages);
            com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt.setIndicatorProgress(this.progressBar, modelNrOfScannedPackages);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.percentText, modelServiceCountNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, modelServiceCountText);
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.statusText, modelNotDispatchedNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelNotDispatchedText);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
