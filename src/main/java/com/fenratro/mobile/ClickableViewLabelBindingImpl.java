/*
 * Writes four plain variables into a label's views: text goes to the title, subtitle to the
 * subtitle view, and the image resource and visibility to the icon. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then updates only the views
 * whose variable bit or the full-rebind bit 0x10 is set.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;

public class ClickableViewLabelBindingImpl extends ClickableViewLabelBinding  {

    public ClickableViewLabelBindingImpl(View root, ImageView icon, TextView titleView, TextView subtitleView,
            ConstraintLayout container, DataBindingComponent bindingComponent) {
        super(root, icon, titleView, subtitleView, container, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 passes all four masks, so every view is rewritten on the next pass.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 18, 10, 9 and 40 map to text, visible, imageResource and subtitle; any other id
        // returns false.
        if (18 == variableId) {
            setText((String) variable);
        }
        else if (10 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (9 == variableId) {
            setImageResource((Integer) variable);
        }
        else if (40 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setImageResource(Integer ImageResource) {
        this.mImageResource = ImageResource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables are observable, so no change notice reaches this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits that a setter sets during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        String text = mText;
        Boolean visible = mVisible;
        Integer imageResource = mImageResource;
        int imageResourceUnbox = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxVisibleGet = false;
        String subtitle = mSubtitle;

        // A null visible unboxes to false and a null image resource to 0, and those defaults are
        // what reach the icon below.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
                androidXDatabindingViewDataBindingSafeUnboxVisibleGet = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(imageResource)
                imageResourceUnbox = ViewDataBinding.safeUnbox(imageResource);
        }
        // Example: setImageResource alone leaves the flags at 0x4; 0x4 & 0x14 is nonzero, so only
        // this image call runs, and the title, subtitle and icon visibility are left untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            ImageViewAdaptersKt.setImageResourceIfNonZero(this.icon, imageResourceUnbox);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewAdaptersKt.setVisible(this.icon, androidXDatabindingViewDataBindingSafeUnboxVisibleGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    /**
     * Starts at zero, so nothing is pending until a setter or invalidateAll sets a bit.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): visible
        flag 2 (0x4L): imageResource
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
