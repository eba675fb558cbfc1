/*
 * Binds a parcel items screen. A colour string from the view model's coroutineItems LiveData is
 * applied to the app bar background and to the list's edge effect, and fixed inset settings are
 * applied to the list and the toolbar. setVariable, onFieldChange and invalidateAll record changes
 * as bits in mDirtyFlags. executeBindings takes and clears those bits under one lock, then updates
 * only the views whose bits were set. After invalidateAll the next pass updates everything,
 * because bit 0x4 is in every mask tested.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemsListViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ParcelItemsListBindingImpl extends ParcelItemsListBinding {

    /**
     * Bit 0x1 means the observed LiveData changed, 0x2 means a new view model was set, and 0x4
     * means a full refresh. Every read and write of this field happens under this object's lock.
     */
    public long mDirtyFlags;

    public ParcelItemsListBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                      final AppBarLayout appBar, final RecyclerView parcelItems,
                                      final MaterialToolbar toolbar) {
        super(bindingComponent, root, appBar, parcelItems, toolbar);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String themeColor = null;
        ParcelItemsListViewModel viewModel = this.mViewModel;

        if ((7L & dirtyFlags) != 0) {


            if ((dirtyFlags & 7L) != 0) {
                {
                    LiveData<String> coroutineItems = null;
                    if (viewModel != null) {
                        coroutineItems = viewModel.getCoroutineItems();
                    }
                    // Slot 0 is registered even when the LiveData is null, which drops the
                    // observer left on a replaced view model's LiveData. Later emissions come back
                    // through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, coroutineItems);


                    if (coroutineItems != null) {
                        themeColor = coroutineItems.getValue();
                    }
                }
            }
        }
        // A null colour, from no view model or no value yet, is still passed to both adapters.
        if ((dirtyFlags & 7L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, themeColor);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, themeColor);
        }
        // This runs only when bit 0x4 (full refresh) is set, so the inset setup happens once per
        // invalidateAll and not on every colour change.
        if ((4L & dirtyFlags) != 0) {
            InsetterBindingAdapters.a(this.recyclerView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed. 0x4 alone is enough, because both masks
            // in executeBindings contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change notification counts. Returning true lets the base
                // class schedule a rebind.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 42 is accepted. Any other id returns false and leaves the state
        // untouched.
        if (42 == variableId) {
            this.mViewModel = (ParcelItemsListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
