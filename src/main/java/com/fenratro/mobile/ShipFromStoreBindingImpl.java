/*
 * Binds a drawer layout and its navigation view to a ship-from-store view model. Setting the view
 * model, or a change in its selection LiveData, sets a bit in mDirtyFlags and leads to a rebind.
 * executeBindings then takes and clears the bits, re-reads the selection and hands it to the
 * navigation-color adapter. The drawer's system UI flags are applied only after invalidateAll.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class ShipFromStoreBindingImpl extends ShipFromStoreBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment_content_ship_from_store, 2);
    }

    /**
     * Pending-change bits: 0x1 means the selection LiveData changed, 0x2 a new viewModel and 0x4 a
     * full invalidation; zero means nothing is pending.
     */
    public long mDirtyFlags;
    public ShipFromStoreBindingImpl(DataBindingComponent bindingComponent, View root, DrawerLayout drawerLayout,
            NavigationView navigationView) {
        super(bindingComponent, root, drawerLayout, navigationView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, since 0x4 lies inside both masks
                // executeBindings tests, so the next pass redoes everything.
                mDirtyFlags = 0x4L;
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
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            this.mViewModel = (com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel) variable;
            synchronized(this) {
                // 0x2 falls in mask 0x7 but not 0x4, so the next pass re-reads the selection and
                // recolors the navigation view without touching the system UI flags.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selection LiveData registered in executeBindings; returning true
        // makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                // viewModel.selection
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectionLiveData = null;
        com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectionLiveDataGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selection
                    viewModelSelectionLiveData = viewModel.getSelectionLiveData();
                }
                // Ties local field 0 to the current LiveData, or drops the tie when it is null, so
                // later selection changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelSelectionLiveData);

                if (viewModelSelectionLiveData != null) {
                    // read viewModel.selection.getValue()
                    viewModelSelectionLiveDataGet = viewModelSelectionLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.drawerLayout.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The selection stays null when the view model or its LiveData is null, and that null
            // is what the adapter receives.
            com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyNavigationColors(this.navigationView, viewModelSelectionLiveDataGet);
        }
    }
}
