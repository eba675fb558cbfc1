/*
 * Binds three plain strings into a loading dialog: the message goes into a text view, the tint
 * color into the progress bar's indeterminate tint, and the title into the title view. Each setter
 * stores its value, ORs its own bit into mDirtyFlags, notifies listeners and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose masks
 * match. Nothing is observed, so onFieldChange always reports no change.
 */
package com.fenratro.mobile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

public class ViewLoadingDialogBindingImpl extends ViewLoadingDialogBinding {

    // views
    public final TextView mboundView2;

    public ViewLoadingDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four view slots are mapped with no included layouts: 0 is the root, 1 the title, 2 the
        // progress bar and 3 the message view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ViewLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 3 falls inside all three masks in executeBindings (0xa, 0xc, 0x9), so after
                // a full invalidation every view is rebound.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 22, 21 and 26 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setMessage((String) variable);
        }
        else if (26 == variableId) {
            setTintColor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setTintColor(String TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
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
            // Clearing inside the lock lets a setter that runs during this pass leave its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        String title = this.title;
        String message = this.message;
        String tintColor = this.tintColor;

        // 0xa is the message bit or the full-invalidation bit; after only setMessage the flags are
        // 0x2, so just this view updates.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, message);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ProgressBar progressBar = this.progressBar;
            Context context = progressBar.getContext();
            // ColorStateList.valueOf gives the same resolved color for every state of the progress
            // bar.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(PrimaryColorAdaptersKt.resolveColor(context, tintColor)));
        }
        // 0x9 is the title bit or the full-invalidation bit.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): message
        flag 2 (0x4L): tintColor
        flag 3 (0x8L): null
    flag mapping end*/
}
