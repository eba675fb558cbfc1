/*
 * Binds a loading view, made of a progress indicator and a text view, to two string variables
 * through a dirty-bit scheme. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and pushes
 * only the affected values to the views. The string stored by setMessage is shown as text in
 * titleView, and the string stored by setTitle is applied as the indicator color.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class LoadingBindingImpl extends LoadingBinding {

    public final CircularProgressIndicator mboundView1;
    public final TextView titleView;

    public LoadingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Maps the layout's three views into an array indexed by binding position: 0 is the root,
        // 1 the indicator and 2 the text view. No includes or extra ids are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (CircularProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills both views even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 0x4 alone. Both masks in executeBindings
                // include 0x4, so the next pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setAccentColor(String accentColor) {
        // Applies the color straight to the indicator without touching mDirtyFlags. A later rebind
        // with bit 0x2 or 0x4 set applies the stored message field over it.
        com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyCircularIndicatorColor(this.mboundView1, accentColor);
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
        // Any other id returns false and leaves the flags untouched.
        if (21 == variableId) {
            setMessage((String) variable);
        }
        else if (26 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMessage(String Message) {
        // The value goes into the title field, which executeBindings shows in titleView, so bit
        // 0x1 selects the text update.
        this.title = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        // The value goes into the message field, which executeBindings applies as the indicator
        // color under bit 0x2.
        this.message = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is registered and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter running during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String color = this.message;

        // Mask 0x6 covers the setTitle bit and invalidateAll. After only setMessage the flags are
        // 0x1, and 0x1 & 0x6 is 0, so the color is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            PrimaryColorAdaptersKt.applyCircularIndicatorColor(this.mboundView1, color);
        }
        // Mask 0x5 covers the setMessage bit and invalidateAll. For example, flags 0x2 give 0x2 &
        // 0x5 = 0, so the text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
