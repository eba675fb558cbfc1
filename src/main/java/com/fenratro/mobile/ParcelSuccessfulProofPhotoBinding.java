/*
 * Declares the proof-photo page's views and its view model for a subclass to fill in: a retake
 * button, a confirm button, a photo view, and app bar and progress bindings.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ParcelSuccessfulProofPhotoBinding extends ViewDataBinding {

    public ParcelSuccessfulProofPhotoViewModel mViewModel;
    public final StyleAwareMaterialButton retakeButton;
    public final AppBarBinding appBarBinding;
    public final ExtendedFloatingActionButton confirmFab;
    public final ImageView proofPhotoView;
    public final FailureParcelFlowProgressBinding progressBinding;
    // The same two included bindings under the names the generated Impl uses.
    public final AppBarBinding mAppBar;
    public final FailureParcelFlowProgressBinding mProgress;

    public ParcelSuccessfulProofPhotoBinding(DataBindingComponent _bindingComponent, View _root,
        StyleAwareMaterialButton retakeButton,
        AppBarBinding appBarBinding,
        ExtendedFloatingActionButton confirmFab,
        ImageView proofPhotoView,
        FailureParcelFlowProgressBinding progressBinding) {
        // The 6 tells ViewDataBinding how many local field ids the subclass may register for
        // observed objects.
        super((Object) _bindingComponent, _root, 6);
        this.retakeButton = retakeButton;
        this.appBarBinding = appBarBinding;
        this.confirmFab = confirmFab;
        this.proofPhotoView = proofPhotoView;
        this.progressBinding = progressBinding;
        // Each pair of fields refers to the same included binding, so either name reaches the same
        // object.
        this.mAppBar = appBarBinding;
        this.mProgress = progressBinding;
    }
}
