/*
 * Binds a hub's name into the card's single text view. The constructor maps two views, the card at
 * index 0 and the text at 1, and schedules a first pass. setHub then marks bit 0x1, and
 * executeBindings writes the name, or null when there is no hub, whenever bit 0x1 or 0x2 is
 * pending.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.core.model.Hub;

public class HubItemBindingImpl extends HubItemBinding {

    /**
     * Kept here rather than in the base class, so callers holding the base type cannot reach this
     * view.
     */
    @NonNull
    public final TextView mboundView1;

    public long mDirtyFlags;

    public HubItemBindingImpl(View root, DataBindingComponent bindable) {
        // Maps the layout's views once, then binds them below.
        this(root, bindable, ViewDataBinding.mapBindings(bindable, root, 2, null, null));
    }

    private HubItemBindingImpl(View root, DataBindingComponent bindable, Object[] bindings) {
        // 0 observable local fields, since the hub is only set, never observed.
        super(bindable, root, 0);
        this.mDirtyFlags = -1L;
        // The card is not kept in a field; clearing its tag is the only work done with it.
        MaterialCardView mboundView0 = (MaterialCardView) bindings[0];
        mboundView0.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        // Registers this binding on the root before the first rebind is requested.
        setRootTag(root);
        // Forces the initial pass so the text is written even without a hub.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 means a full refresh; together with 0x1 it forms the mask 3 below.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the hub variable; any other id returns false.
        if (6 == variableId) {
            setHub((Hub) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHub(Hub hub) {
        this.hub = hub;
        synchronized (this) {
            // OR keeps a pending 0x2, and both bits are cleared together in executeBindings.
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String hubName;
        Hub hub = this.hub;

        if ((dirtyFlags & 3) != 0) {


            // A null hub writes null, which clears the text of a recycled item.
            hubName = hub != null ? hub.getName() : null;
        } else {
            hubName = null;
        }
        // Same mask as the read above, so the text always comes from this pass's snapshot.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, hubName);
        }
    }
}
