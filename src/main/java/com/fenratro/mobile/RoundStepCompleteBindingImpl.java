/*
 * Makes the round-complete card clickable only when a model is set and reports completion as
 * enabled. setComplete stores the model, sets a dirty bit and requests a rebind; executeBindings
 * takes and clears the bits under the lock and applies the flag.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;

public class RoundStepCompleteBindingImpl extends RoundStepCompleteBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button text view is mapped to slot 1 by id and has no bound expression.
        sViewsWithIds.put(R.id.button_text, 1);
    }
    // dirty flags: 0x1L = complete, 0x2L = invalidate all
    public long mDirtyFlags;

    /**
     * The dirty flags start at zero and the constructor never calls this method, so nothing binds
     * until setComplete or invalidateAll is called.
     */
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 39 is the binding variable id of the round step model
        if (39 == variableId) {
            setComplete((RoundStepUiModel.Complete) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setComplete(RoundStepUiModel.Complete complete) {
        this.mComplete = complete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock keeps a concurrent setComplete bit for the next pass.
            mDirtyFlags = 0;
        }
        RoundStepUiModel.Complete complete = mComplete;
        long changedFlags = dirtyFlags & 0x3L;
        // Example: a null model, or one whose isCompleteEnabled is false, yields false, so the
        // card stops taking clicks.
        boolean completeIsCompleteEnabled = changedFlags != 0 && complete != null ? complete.isCompleteEnabled() : false;

        if (changedFlags != 0) {
            this.card.setClickable(completeIsCompleteEnabled);
        }
    }

    public RoundStepCompleteBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCardView card,
            TextView buttonText) {
        super(bindingComponent, root, card, buttonText);
    }
}
