/*
 * Binds a visibility flag, a title and a subtitle to a row's indicator, title and subtitle views.
 * Each setter stores its value, sets its own dirty bit under the instance lock, notifies its
 * variable id and requests a rebind. invalidateAll sets only the initial bit 0x8. executeBindings
 * reads and clears the bits and writes only the views whose bit, or the initial bit, is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProductSummarytemBindingImpl extends ProductSummarytemBinding  {

    // dirty flags: 0x1 titleText, 0x2 subtitleText, 0x4 visible, 0x8 initial binding
    public long mDirtyFlags;

    public ProductSummarytemBindingImpl(DataBindingComponent bindingComponent, View root, View indicatorView,
            TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, indicatorView, titleView, subtitleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of all three masks (0xc, 0x9 and 0xa), so a full invalidate rewrites
                // every view.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 37, 40 and 14 select title, subtitle and visibility, and any other id returns false.
        // A value of the wrong type makes the cast throw ClassCastException, while null passes
        // through.
        if (37 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setSubtitleText(String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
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
        // localize variables for thread safety
        // titleText
        java.lang.String titleText = mTitleText;
        // subtitleText
        java.lang.String subtitleText = mSubtitleText;
        // visible
        java.lang.Boolean visible = mVisible;

        // safeUnbox turns a null Boolean into false, so a missing visibility value counts as
        // false. The unboxed value is only used when bit 0x4 or 0x8 is set.
        boolean visibleUnboxed = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(visible) : false;

        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdaptersKt.setVisible(this.indicatorView, visibleUnboxed);
        }
        // For example, after setTitleText alone dirtyFlags is 0x1. 0x1 & 0x9 is nonzero, so the
        // title is written. 0x1 & 0xa and 0x1 & 0xc are zero, so the subtitle and indicator keep
        // their current state.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The subtitle goes through setTextOrDash instead of the plain setText used for the
            // title.
            TextViewAdaptersKt.setTextOrDash(this.subtitleView, subtitleText);
        }
    }
}
