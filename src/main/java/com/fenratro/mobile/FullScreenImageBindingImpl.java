/*
 * Keeps the app bar background in step with the view model's images LiveData. Changes are recorded
 * as bits in mDirtyFlags: 0x1 when the LiveData emits, 0x2 when a view model is set, and 0x4 on
 * full invalidation. executeBindings then reads and clears those bits under the lock and applies
 * only the updates whose bits are set. For example, setting a view model leaves 0x2, so the next
 * pass re-reads getImages and recolours the app bar but skips the toolbar inset call.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.metadata.image.FullScreenImageViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class FullScreenImageBindingImpl extends FullScreenImageBinding {
    /**
     * Maps the image view's id to binding index 3, so that view gets an index even though no
     * expression uses it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending work (0x1 images emitted, 0x2 view model replaced, 0x4 everything),
     * guarded by synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_view, 3);
    }

    public FullScreenImageBindingImpl(DataBindingComponent bindable, View root, AppBarLayout appBarLayout, ImageView imageView, MaterialToolbar toolbar) {
        super(bindable, root, appBarLayout, imageView, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing replaces any pending bits, because a full pass covers
            // all of them.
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
        // Only id 42 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (42 == variableId) {
            this.viewModel = (FullScreenImageViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(42);
            // The view model's LiveData may have changed with it, so a rebind is scheduled to
            // re-register the observer in slot 0.
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("WeakerAccess")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in
                // executeBindings; no other slot is used here.
                return onChangeViewModelImages((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImages(LiveData<String> viewModelImages, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true tells the base class the change
        // needs a rebind.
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
            // Snapshot and clear in one locked step, so changes arriving during this pass set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String viewModelImages;
        String d1 = null;
        FullScreenImageViewModel viewModel = this.viewModel;
        LiveData<String> viewModelImages_ = null;

        // Mask 7 covers all three bits, so any change re-reads the LiveData value.
        if ((dirtyFlags & 7) != 0) {



            if (viewModel != null) {
                viewModelImages_ = viewModel.getImages();
            }
            // Re-registering with a null LiveData drops the previous observer when the view model
            // is gone.
            updateLiveDataRegistration(0, viewModelImages_);


            if (viewModelImages_ != null) {
                d1 = viewModelImages_.getValue();
            }
            // Stays null when there is no view model or the LiveData has no value yet, and null is
            // passed on to the colour adapter.
            viewModelImages = d1;
        } else {
            viewModelImages = null;
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs under the same mask as the read above, so the colour always uses the value just
            // fetched.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, viewModelImages);
        }
        // Only a full invalidation (bit 0x4) reaches this call, so a plain view-model or LiveData
        // change never repeats it.
        if ((dirtyFlags & 4) != 0) {
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }
 }
