/*
 * Keeps the concerns item list views in step with its view model. Two LiveData are observed: the
 * parcel items under field id 1, and the shared view model's theme under field id 0. Each change
 * sets one bit in mDirtyFlags. executeBindings copies and clears those bits, re-reads only what
 * changed, and passes the values to color adapters. The items value goes to the app bar
 * background, and the theme value goes to the recycler edge effect and the extended FAB.
 * setVariable and invalidateAll set bits that force both branches to run.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ConcernsItemListBindingImpl extends ConcernsItemListBinding {

    public ConcernsItemListBindingImpl(View view, DataBindingComponent component, RecyclerView recycler,
            AppBarLayout appBar, MaterialToolbar toolbar, ExtendedFloatingActionButton extendedFab) {
        super(view, component, recycler, appBar, toolbar, extendedFab);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 belongs to both masks, 0xe and 0xd, so on its
                // own it re-reads and re-applies everything.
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
        // Only variable id 42, the view model, is accepted; any other id returns false.
        if (42 == variableId) {
            mViewModel = (ConcernsItemListViewModel) variable;
            synchronized(this) {
                // 0x4 is in both masks, so a new view model re-reads and re-registers both
                // LiveData.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration. A true
        // return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelParcelItems((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData viewModelThemeLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other fieldId is ignored and no
        // rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParcelItems(LiveData viewModelParcelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change arriving during this
        // pass sets a fresh bit and schedules another bind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConcernsItemListViewModel viewModel = mViewModel;
        java.lang.String viewModelParcelItemsGetValue = null;
        java.lang.String viewModelThemeLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe combines parcel items (0x2), view model (0x4) and invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelParcelItems = null;
                if (viewModel != null) {
                    viewModelParcelItems = viewModel.getParcelItems();
                }
                // Registering under id 1 keeps onFieldChange case 1 firing for this LiveData.
                // Registering null, when there is no view model, drops the previous observer.
                updateLiveDataRegistration(1, viewModelParcelItems);

                if (viewModelParcelItems != null) {
                    viewModelParcelItemsGetValue = (String) viewModelParcelItems.getValue();
                }
            }
            // 0xd combines theme (0x1), view model and invalidate. Example: a theme change alone
            // sets 0x1, so only this branch and the recycler and FAB updates run, and the app bar
            // is left as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                ParcelSuccessfulDeliverySharedViewModel viewModelSharedViewModel = null;
                LiveData viewModelThemeLiveData = null;
                if (viewModel != null) {
                    viewModelSharedViewModel = viewModel.getSharedViewModel();
                }
                if (viewModelSharedViewModel != null) {
                    viewModelThemeLiveData = viewModelSharedViewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(0, viewModelThemeLiveData);

                if (viewModelThemeLiveData != null) {
                    viewModelThemeLiveDataGetValue = (String) viewModelThemeLiveData.getValue();
                }
            }
        }
        // The items value is null when there is no view model or no LiveData, and the adapter
        // receives that null.
        if ((dirtyFlags & 0xeL) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelParcelItemsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recycler, viewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, viewModelThemeLiveDataGetValue);
        }
        // 0x8 is only set by invalidateAll: apply the static insets once
        if ((dirtyFlags & 0x8L) != 0) {
            InsetterBindingAdapters.a(this.recycler, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.extendedFab, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }

    /**
     * Bits: 0x1 theme, 0x2 parcel items, 0x4 view model, 0x8 invalidate. The field is always read
     * and written under synchronized(this).
     */
    public long mDirtyFlags;
}
