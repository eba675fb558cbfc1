/*
 * Binds a proof-of-delivery photo screen to its view model. It drives the retake button, the
 * confirm button, the photo image and two included layouts (app bar and progress indicator) from
 * LiveData values. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, re-registers their observers and pushes the results into the views. Bits 0x40
 * (view model) and 0x80 (all) are part of every read mask, so replacing the view model or
 * invalidating refreshes every derived value. The included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.fenratro.mobile;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoViewModel;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ParcelSuccessfulProofPhotoBindingImpl extends ParcelSuccessfulProofPhotoBinding {

    /**
     * Declares ten binding slots. Group 1, the ConstraintLayout, holds the two included layouts at
     * slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 7 to 9, so mapBindings can
     * still locate them.
     */
    public static final SparseIntArray sViewsWithIds;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): viewModel.getPhotoUri()
        flag 2 (0x4L): viewModel.isConfirmEnabled()
        flag 3 (0x8L): viewModel.getSharedViewModel().themeLiveData
        flag 4 (0x10L): viewModel.retakeButtonText
        flag 5 (0x20L): appBar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): all bindings
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * Photo image at slot 2. It has no id and is reached only by its slot position.
     */
    @NonNull
    public final ImageView mboundView2;

    static {
        // Slot layout used by the constructor casts: 0 root CoordinatorLayout, 1 ConstraintLayout,
        // 2 photo image, 3 retake button, 4 confirm button, 5 app bar include, 6 progress include,
        // 7 and 8 guidelines, 9 placeholder icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The layout names, slot indices and layout resources are parallel arrays, so entries at
        // the same position describe the same include.
        sIncludes.setIncludes(1, 
            new String[] {"view_appbar", "view_parcel_progress_indicator"},
            new int[] {5, 6}, 
            new int[] {R.layout.view_appbar,
                R.layout.view_parcel_progress_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 7);
        sViewsWithIds.put(R.id.guide_end, 8);
        sViewsWithIds.put(R.id.placeholder_icon, 9);
    }


    /**
     * mapBindings walks the root's view tree and fills a ten-element array using the include and
     * id tables above.
     */
    public ParcelSuccessfulProofPhotoBindingImpl(@NonNull View root, @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the slot layout above. A mismatch would fail with a ClassCastException
     * at construction.
     */
    private ParcelSuccessfulProofPhotoBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (StyleAwareMaterialButton) bindings[3]
            , (AppBarBinding) bindings[5]
            , (ExtendedFloatingActionButton) bindings[4]
            , (ImageView) bindings[9]
            , (FailureParcelFlowProgressBinding) bindings[6]
            );
        Guideline guideEnd = (Guideline) bindings[8];
        Guideline guideStart = (Guideline) bindings[7];
        // Clears the tag the layout used to mark this view for mapping, now that a field holds the
        // view.
        this.retakeButton.setTag(null);
        // Registers the app bar include as a child binding of this one.
        setContainedBinding(this.appBarBinding);
        this.confirmFab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.progressBinding);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first executeBindings pass sees bit 0x80 and fills every view,
        // including the one-time setup.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 instead of OR-ing. Nothing is lost because every update branch
     * in executeBindings tests 0x80. Both includes are invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mAppBar.invalidateAll();
        mProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags under the lock, then asks each include. Returns true if any of the
     * three has work pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mAppBar.hasPendingBindings()) {
            return true;
        }
        if (mProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 42 is the view model. It sets bit 0x40, notifies and requests a rebind. A null
     * view model is accepted: every read then yields null, which later unboxes to false or 0. Any
     * other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            this.mViewModel = (ParcelSuccessfulProofPhotoViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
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
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mAppBar.setLifecycleOwner(lifecycleOwner);
        mProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the observer slot. Slots 1 to 4 are the LiveData registrations made in
     * executeBindings; 0 and 5 are the progress and app bar includes. Each handler sets the flag
     * bit from the mapping above.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((FailureParcelFlowProgressBinding) object, fieldId);
            case 1 :
                return onChangePhotoUri((LiveData<Uri>) object, fieldId);
            case 2 :
                return onChangeIsConfirmEnabled((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelThemeLiveData((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRetakeButtonText((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeAppBar((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(FailureParcelFlowProgressBinding Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so every emission marks bit 0x2. Returning true makes
     * the base class schedule a rebind.
     */
    private boolean onChangePhotoUri(LiveData<Uri> PhotoUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsConfirmEnabled(LiveData<Boolean> IsConfirmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelThemeLiveData(LiveData<String> SharedViewModelThemeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetakeButtonText(LiveData<Integer> ViewModelRetakeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(AppBarBinding AppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step. A change arriving during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRetakeButtonTextGetValue = 0;
        ParcelSuccessfulDeliverySharedViewModel sharedViewModel = null;
        String sharedViewModelThemeLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsConfirmEnabledGetValue = false;
        LiveData<String> sharedViewModelThemeLiveData = null;
        LiveData<Boolean> isConfirmEnabled = null;
        Boolean isConfirmEnabledGetValue = null;
        LiveData<Integer> viewModelRetakeButtonText = null;
        Integer viewModelRetakeButtonTextGetValue = null;
        // Reads the view model field once, so the whole pass works from a single reference even if
        // setVariable runs concurrently.
        ParcelSuccessfulProofPhotoViewModel viewModel = mViewModel;
        LiveData<Uri> photoUri = null;
        Uri photoUriGetValue = null;


        // 0xde covers every bit that needs a value read. When only the include bits 0x1 or 0x20
        // are set, no view model value is read.
        if ((dirtyFlags & 0xdeL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.photoUri
                    photoUri = viewModel != null ? viewModel.getPhotoUri() : null;
                    // Moves the slot-1 observer to the current LiveData, or drops it when null. A
                    // new view model's photo therefore drives bit 0x2 from now on.
                    updateLiveDataRegistration(1, photoUri);


                    if (photoUri != null) {
                        // read viewModel.photoUri.getValue()
                        photoUriGetValue = photoUri.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.isConfirmEnabled
                    isConfirmEnabled = viewModel != null ? viewModel.isConfirmEnabled() : null;
                    // safeUnbox turns a null value into false. With no view model or no value yet,
                    // the confirm button ends up disabled.
                    updateLiveDataRegistration(2, isConfirmEnabled);


                    if (isConfirmEnabled != null) {
                        // read viewModel.isConfirmEnabled.getValue()
                        isConfirmEnabledGetValue = isConfirmEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isConfirmEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxIsConfirmEnabledGetValue = ViewDataBinding.safeUnbox(isConfirmEnabledGetValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.retakeButtonText
                    viewModelRetakeButtonText = viewModel != null ? viewModel.retakeButtonText : null;
                    // Same pattern for slot 4. A null text id unboxes to 0, and 0 is what
                    // setTextRes receives.
                    updateLiveDataRegistration(4, viewModelRetakeButtonText);


                    if (viewModelRetakeButtonText != null) {
                        // read viewModel.retakeButtonText.getValue()
                        viewModelRetakeButtonTextGetValue = viewModelRetakeButtonText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retakeButtonText.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRetakeButtonTextGetValue = ViewDataBinding.safeUnbox(viewModelRetakeButtonTextGetValue);
            }
            // sharedViewModel is assigned only here. Because 0xc8 contains both bits of 0xc0, it
            // is always read before the progress stepper uses it below.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.sharedViewModel
                    sharedViewModel = viewModel != null ? viewModel.getSharedViewModel() : null;

                    // read viewModel.sharedViewModel.themeLiveData
                    sharedViewModelThemeLiveData = sharedViewModel != null ? sharedViewModel.getThemeLiveData() : null;
                    updateLiveDataRegistration(3, sharedViewModelThemeLiveData);


                    if (sharedViewModelThemeLiveData != null) {
                        // read viewModel.sharedViewModel.themeLiveData.getValue()
                        sharedViewModelThemeLiveDataGetValue = sharedViewModelThemeLiveData.getValue();
                    }
            }
        }
        // Applies one theme string to the retake button colour, the app bar toolbar and the
        // confirm button. The string is null when no theme is available.
        if ((dirtyFlags & 0xc8L) != 0) {

            PrimaryColorAdaptersKt.applyPrimary(this.retakeButton, sharedViewModelThemeLiveDataGetValue);
            this.appBarBinding.setToolbarColor(sharedViewModelThemeLiveDataGetValue);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.confirmFab, sharedViewModelThemeLiveDataGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewAdaptersKt.setTextRes(this.retakeButton, androidxDatabindingViewDataBindingSafeUnboxViewModelRetakeButtonTextGetValue);
        }
        // Runs only after invalidateAll, which includes construction. It sets the back navigation
        // icon and the confirm button's insets once.
        if ((dirtyFlags & 0x80L) != 0) {

            this.appBarBinding.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));
            InsetterBindingAdapters.a(this.confirmFab, false, false, false, false, false, false, true);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.confirmFab.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsConfirmEnabledGetValue);
        }
        // Example: flags 0x2 after a new photo URI. The 0xde and 0xc2 tests pass, so only the
        // photo is re-read and reloaded; the other view updates are skipped.
        if ((dirtyFlags & 0xc2L) != 0) {

            ImageViewAdaptersKt.loadUri(this.mboundView2, photoUriGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Hands the shared view model to the progress include as its stepper when the view
            // model changes or on full invalidation.
            this.progressBinding.setStepper(sharedViewModel);
        }
        // The includes run after their setters above, so they render the new theme and stepper in
        // this same pass.
        executeBindingsOn(mAppBar);
        executeBindingsOn(mProgress);
    }
}
