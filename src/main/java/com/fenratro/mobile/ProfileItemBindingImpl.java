/*
 * Binds a visibility flag, an icon drawable, a title and a value text to a profile row. Each
 * setter stores its value, sets one dirty bit under the instance lock, notifies its variable id
 * and requests a rebind. invalidateAll sets the initial bit 0x10. executeBindings reads and clears
 * the bits and writes each view only when that view's bit or 0x10 is set, so unrelated views keep
 * their current state.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ProfileItemBindingImpl extends ProfileItemBinding  {

    /**
     * Two start guides, an end guide and a divider are registered at binding indexes 5 to 8. No
     * field or bound value is tied to any of them in this binding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_profile_guide_start, 5);
        sViewsWithIds.put(R.id.item_profile_guide_end, 6);
        sViewsWithIds.put(R.id.item_profile_guide_start_second, 7);
        sViewsWithIds.put(R.id.item_profile_divider, 8);
    }
    // dirty flags: 0x1 valueText, 0x2 iconDrawable, 0x4 titleText, 0x8 visible, 0x10 initial binding
    public long mDirtyFlags;

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView leadingView,
            ImageView iconView, TextView titleView, TextView valueView) {
        super(bindingComponent, root, leadingView, iconView, titleView, valueView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in all four masks (0x18, 0x12, 0x14 and 0x11), so a full
                // invalidate rewrites every view.
                mDirtyFlags = 0x10L;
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
        // Ids 40, 8, 37 and 11 select value, icon, title and visibility. Any other id returns
        // false with nothing stored, and a value of the wrong type makes its cast throw.
        if (40 == variableId) {
            setValueText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setIconDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (37 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIconDrawable(Drawable IconDrawable) {
        this.mIconDrawable = IconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setTitleText(String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setValueText(String ValueText) {
        this.mValueText = ValueText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // valueText
        java.lang.String valueText = mValueText;
        // iconDrawable
        Drawable iconDrawable = mIconDrawable;
        // titleText
        java.lang.String titleText = mTitleText;
        // visible
        java.lang.Boolean visible = mVisible;

        // A null visibility value unboxes to false through safeUnbox. The value is used only when
        // bit 0x8 or 0x10 is set.
        boolean visibleUnboxed = (dirtyFlags & 0x18L) != 0 ? ViewDataBinding.safeUnbox(visible) : false;

        if ((dirtyFlags & 0x18L) != 0) {
            // Visibility is applied only to leadingView. The icon, title and value views are not
            // passed this flag.
            ViewAdaptersKt.setVisible(this.leadingView, visibleUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null drawable is handed straight to the icon view's adapter.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // For example, setValueText alone leaves dirtyFlags at 0x1. Only 0x11 overlaps it, so just
        // the value view is written.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
    }
}
