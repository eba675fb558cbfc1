/*
 * Binds the home screen. Window setup runs once per full invalidation, and the navigation view is
 * recoloured from the view model's dark-theme LiveData. Bits 0x1 (LiveData emitted), 0x2 (view
 * model replaced) and 0x4 (full refresh) accumulate in mDirtyFlags. executeBindings clears them
 * and acts on them. For example, a later LiveData emission sets only 0x1, so the pass recolours
 * the navigation view but leaves the insets and system UI flags alone.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.fenratro.mobile.feature.HomeViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class HomeBindingImpl extends HomeBinding {
    /**
     * Gives the host fragment's container view index 3 even though no expression binds it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_host_fragment, 3);
    }

    /**
     * Pending-change bits, guarded by synchronized(this); see the masks in executeBindings.
     */
    public long mDirtyFlags;

    public HomeBindingImpl(DataBindingComponent bindable, View root, ConstraintLayout constraintLayout,
                           DrawerLayout drawerLayout, NavigationView navigationView) {
        super(bindable, root, constraintLayout, drawerLayout,
                navigationView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit that enables the inset and system UI block, so only a full
            // invalidation reapplies them.
            this.mDirtyFlags = 4;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            // Id 42 is the only variable this layout accepts; other ids return false.
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only 0x2, so replacing the view model re-reads the LiveData without redoing the
            // window setup.
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 matches the registration made in executeBindings.
                return onChangeViewModelDarkThemeLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDarkThemeLiveData(LiveData<String> viewModelDarkThemeLiveData,
                                                       int fieldId) {
        // Marks 0x1 only for whole-object changes and returns true so the base class schedules the
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Atomic snapshot and reset, so changes arriving mid-pass are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String viewModelDarkThemeLiveData;
        HomeViewModel viewModel = this.viewModel;
        LiveData<String> viewModelDarkThemeLiveData_ = null;

        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                viewModelDarkThemeLiveData_ = viewModel.getDarkThemeLiveData();
            }
            // A null LiveData here unregisters the observer left by a previous view model.
            updateLiveDataRegistration(0, viewModelDarkThemeLiveData_);

            String d2 = null;
            if (viewModelDarkThemeLiveData_ != null) {
                d2 = viewModelDarkThemeLiveData_.getValue();
            }
            // Null if there is no view model or the LiveData has not emitted, and this null
            // reaches the colour adapter.
            viewModelDarkThemeLiveData = d2;
        } else {
            viewModelDarkThemeLiveData = null;
        }
        // Runs on full invalidation only, which happens before the first bind and on explicit
        // invalidateAll calls.
        if ((dirtyFlags & 4) != 0) {
            InsetterBindingAdapters.a(this.constraintLayout, false, true, false, false, false, false, false);
            // These combined flags ask the system to lay the drawer out as if the status and
            // navigation bars were hidden, so content can extend behind them.
            this.drawerLayout.setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Any of the three bits recolours the navigation view, using the value read in this same
        // pass.
        if ((dirtyFlags & 7) != 0) {
            PrimaryColorAdaptersKt.applyNavigationColors(this.navigationView, viewModelDarkThemeLiveData);
        }
    }
}
