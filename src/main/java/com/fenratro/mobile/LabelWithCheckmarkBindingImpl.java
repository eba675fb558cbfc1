/*
 * Binds label, value and a three-state checked flag onto a label row with a checkmark. Setters
 * store a variable, OR its bit (label 0x1, value 0x2, checked 0x4), announce it by id and request
 * a rebind. executeBindings clears the bits after copying them, then updates the checkmark, label
 * and value separately, each when its own bit or the full-rebind bit 0x8 is set. The checkmark is
 * hidden for null and tinted with one of two colour resources otherwise.
 */
package com.fenratro.mobile;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class LabelWithCheckmarkBindingImpl extends LabelWithCheckmarkBinding {

    public LabelWithCheckmarkBindingImpl(View view, ImageView view1, TextView view2, TextView view3,
            ConstraintLayout layout, DataBindingComponent component) {
        super(view, view1, view2, view3, layout, component);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8, which every mask in executeBindings contains, so one call
                // refreshes all three parts.
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 18, 40 and 4 map to label, value and checked. Anything else returns false.
            if (18 == variableId) {
                setLabel((String) variable);
            }
            else if (40 == variableId) {
                setValue((String) variable);
            }
            else if (4 == variableId) {
                setChecked((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The lock pairs with the setters, so a change made during binding keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = this.label;
        String value = this.value;
        Boolean checked = this.checked;

        // 0xc is the checked bit 0x4 plus full rebind 0x8. A label-only change (0x1) leaves the
        // checkmark untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageView checkmarkView = this.checkmarkView;
            // No state hides the checkmark; otherwise it is tinted done or pending
            if (checked == null) {
                // GONE also frees the checkmark's space in the layout, unlike INVISIBLE.
                checkmarkView.setVisibility(View.GONE);
            } else {
                checkmarkView.setVisibility(View.VISIBLE);
                // For example, checked true selects R.color.cp_check_done and false selects
                // R.color.cp_check_pending.
                int colorRes = checked.booleanValue() ? R.color.cp_check_done : R.color.cp_check_pending;
                int color = checkmarkView.getContext().getColor(colorRes);
                // SRC_IN with a single-colour list paints the chosen colour wherever the drawable
                // is opaque, so only the checkmark's shape keeps its form.
                checkmarkView.setImageTintMode(PorterDuff.Mode.SRC_IN);
                checkmarkView.setImageTintList(ColorStateList.valueOf(color));
                checkmarkView.invalidate();
            }
        }
        // 0x9 is the label bit plus full rebind, and 0xa below is the value bit plus full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // An empty or missing value is handled by setTextOrDash rather than by plain setText.
            TextViewAdaptersKt.setTextOrDash(this.valueView, value);
        }
    }
    // One bit per variable (label, value, checked); 0x8 requests a full rebind
    public long mDirtyFlags;
}
