/*
 * Binds a TransferRoundViewModel to its layout: it tints the app bar from the view model's theme
 * LiveData and applies Insetter adapters to the scroll view and toolbar. Three dirty bits drive
 * executeBindings: 0x1 for a theme change, 0x2 for a new view model and 0x4 for a full rebind.
 * setVariable and the change callback only set bits and request a rebind, and executeBindings
 * snapshots and clears the bits before it updates the views.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class TransferRoundBindingImpl extends TransferRoundBinding   {

    /**
     * The QR image has no binding expression, so it is found by id into slot 4 rather than by tag,
     * and its tag is not cleared below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round_id_qr, 4);
    }
    // views
    public final NestedScrollView scrollView;

    public TransferRoundBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: 0 to 3 are the tagged coordinator layout, app bar, toolbar and scroll view,
        // and 4 is the id-mapped image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TransferRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[4]
            , (MaterialToolbar) bindings[2]
            );
        this.appBarLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x4 alone, which is enough
        // because both masks in executeBindings include 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // 42 is the id of the viewModel variable
        if (42 == variableId) {
            // Stored in the superclass field. Bit 0x2 makes the next executeBindings fetch
            // themeLiveData from the new model, or drop the registration when the model is null.
            // Any id other than 42 returns false.
            this.viewModel = (TransferRoundViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData, matching the updateLiveDataRegistration(0, ...)
        // call; its handler sets bit 0x1 only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThemeLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeLiveData(LiveData<String> ViewModelThemeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelThemeLiveDataGetValue = null;
        TransferRoundViewModel viewModel = this.viewModel;
        LiveData<String> viewModelThemeLiveData = null;

        // Mask 0x7 includes every bit, so any pending change re-reads the theme. A null view model
        // or LiveData leaves the value null, and applyBackgroundColor then receives null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.themeLiveData
                    viewModelThemeLiveData = viewModel.getThemeLiveData();
                }
                updateLiveDataRegistration(0, viewModelThemeLiveData);

                if (viewModelThemeLiveData != null) {
                    // read viewModel.themeLiveData.getValue()
                    viewModelThemeLiveDataGetValue = viewModelThemeLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelThemeLiveDataGetValue);
        }
        // These two adapter calls run only on a full rebind (bit 0x4), never on a view model or
        // theme change, since their arguments are constants.
        if ((dirtyFlags & 0x4L) != 0) {
            InsetterBindingAdapters.a(this.scrollView, false, true, false, false, false, false, false);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getThemeLiveData()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
