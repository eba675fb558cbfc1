/*
 * Implements LabelBinding by mapping four variables onto the label row. Setters record the new
 * value, OR a bit into mDirtyFlags (label 0x1, icon 0x2, value 0x4, fraction 0x8), notify by
 * variable id and request a rebind. executeBindings takes a snapshot of the bits, resets them, and
 * for each view tests a mask made of its own bit plus 0x10, which invalidateAll sets to refresh
 * every view at once.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class LabelBindingImpl extends LabelBinding {

    public LabelBindingImpl(View view, ImageView view1, TextView view2, TextView view3, ConstraintLayout layout,
            DataBindingComponent component) {
        super(view, view1, view2, view3, layout, component);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than adding to them. 0x10 alone satisfies all four
                // masks below, so the next pass redraws everything.
                mDirtyFlags = 0x10L;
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
            // The ids 18, 8, 40 and 19 dispatch to the matching typed setter. An unknown id
            // reports false.
            if (18 == variableId) {
                setLabel((String) variable);
            }
            else if (8 == variableId) {
                setIcon((Drawable) variable);
            }
            else if (40 == variableId) {
                setValue((String) variable);
            }
            else if (19 == variableId) {
                setFraction((Float) variable);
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
    public final void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setValue(String Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setFraction(Float Fraction) {
        this.fraction = Fraction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed atomically with respect to the setters, which take the
        // same lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = this.label;
        Drawable icon = this.icon;
        String value = this.value;
        Float fraction = this.fraction;

        // For example, a setIcon followed by setLabel leaves 0x3. 0x3 & 0x12 and 0x3 & 0x11 are
        // non-zero, while 0x3 & 0x18 and 0x3 & 0x14 are zero, so the margin and the value text are
        // left alone.
        if ((dirtyFlags & 0x12L) != 0) {
            // A missing icon leaves the current drawable in place
            if (icon != null) {
                this.iconView.setImageDrawable(icon);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The fraction is passed as the first margin argument, with the remaining three null,
            // whenever bit 0x8 or 0x10 is set.
            ViewAdaptersKt.setMargins(this.labelView, fraction, null, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // setTextOrDash is used here rather than the plain setText applied to the label.
            TextViewAdaptersKt.setTextOrDash(this.valueView, value);
        }
    }
    // One bit per variable (label, icon, value, fraction); 0x10 requests a full rebind
    public long mDirtyFlags;
}
