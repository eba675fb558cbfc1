/*
 * Binds a StatusSum to a status row: its count text and colour go to the circle count view, and
 * its label resource goes to the text view. setStatus raises bit 0 and invalidateAll bit 1.
 * executeBindings takes and clears both under the lock and rewrites all three view properties if
 * either bit is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.dashboard.CircleBackgroundTextView;
import com.fenratro.mobile.feature.dashboard.StatusSum;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class ItemStatusBindingImpl extends ItemStatusBinding {

    public ItemStatusBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots, with no includes and no id table: slot 0 is the ConstraintLayout root, slot
        // 1 the label and slot 2 the count view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CircleBackgroundTextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.countView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 1 set, so the views are written even before a status
        // arrives, using empty text and resource 0.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
            // Id 23 maps to setStatus; other ids return false, and a value of the wrong type makes
            // the cast throw ClassCastException.
            setStatus((StatusSum) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setStatus(StatusSum Status) {
        this.mStatus = Status;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StatusSum status = mStatus;
        // Example: after setStatus alone, dirtyFlags is 0x1, and after invalidateAll it is 0x2;
        // either way statusFlags is nonzero and all three properties are rewritten.
        long statusFlags = dirtyFlags & 0x3L;
        int statusColorRes;
        String countText;
        int statusLabelRes;

        // A null status yields null count text, colour 0 and label resource 0, which clears the
        // row.
        if (statusFlags != 0L && status != null) {
            statusColorRes = status.getColorRes();
            countText = status.getCountText();
            statusLabelRes = status.getLabelRes();
        } else {
            statusColorRes = 0;
            countText = null;
            statusLabelRes = 0;
        }
        if (statusFlags != 0L) {
            TextViewBindingAdapter.setText(this.countView, countText);
            countView.setColor(statusColorRes);
            TextViewAdaptersKt.setTextRes(this.labelText, statusLabelRes);
        }
    }

    // bit 0: status changed, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
