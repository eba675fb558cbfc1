/*
 * Writes label, icon, value and fraction onto the label row's views. Each setter stores its
 * variable, ORs one dirty bit, announces the change by id and requests a rebind. executeBindings
 * later takes a snapshot of the bits, clears them and rewrites only the views whose inputs
 * changed. Bit 0x10 from invalidateAll is included in every mask, so it forces all four updates.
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

public class LabelBindingCopyContentImpl extends LabelBindingCopyContent {

    public LabelBindingCopyContentImpl(View view, ImageView view1, TextView view2, TextView view3,
            ConstraintLayout layout, DataBindingComponent component) {
        super(view, view1, view2, view3, layout, component);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Since every mask in executeBindings includes
                // 0x10, all four views are rewritten on the next pass.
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
            // Ids 18, 8, 40 and 19 select label, icon, value and fraction. Any other id returns
            // false and changes nothing.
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
        // Snapshot and clear happen together under the lock, so a setter racing with binding
        // leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = this.label;
        Drawable icon = this.icon;
        String value = this.value;
        Float fraction = this.fraction;

        // For example, after only setValue the bits are 0x4. 0x4 & 0x14 is non-zero, while the
        // masks 0x12, 0x11 and 0x18 give zero, so only valueView is written.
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
            // This is re-applied on a fraction change or a full rebind, even when fraction is
            // null. Only the first margin argument carries the value.
            ViewAdaptersKt.setMargins(this.labelView, fraction, null, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The value goes through setTextOrDash, while the label uses the plain
            // TextViewBindingAdapter.setText.
            TextViewAdaptersKt.setTextOrDash(this.valueView, value);
        }
    }
    // One bit per variable (label, icon, value, fraction); 0x10 requests a full rebind
    public long mDirtyFlags;
}
