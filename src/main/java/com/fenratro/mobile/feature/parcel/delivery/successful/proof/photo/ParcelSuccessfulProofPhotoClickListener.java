/*
 * Click listener for the proof-of-photo screen. On a click it starts the fragment's onViewCreated
 * coroutine body in the coroutine scope of the view lifecycle, passing the fragment, its binding
 * and the view captured when the listener was built.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo;

import android.view.View;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.mobile.ParcelSuccessfulProofPhotoBinding;

import kotlinx.coroutines.BuildersKt;

public final class ParcelSuccessfulProofPhotoClickListener implements View.OnClickListener
{
    public final ParcelSuccessfulProofPhotoFragment fragment;
    public final ParcelSuccessfulProofPhotoBinding binding;
    /**
     * The view captured at construction is passed on, not the view received in onClick.
     */
    public final View view;

    public ParcelSuccessfulProofPhotoClickListener(ParcelSuccessfulProofPhotoFragment fragment, ParcelSuccessfulProofPhotoBinding binding, View view) {
        this.fragment = fragment;
        this.binding = binding;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ParcelSuccessfulProofPhotoFragment fragment = this.fragment;
        // The view lifecycle owner is used, not the fragment itself, so the coroutine scope
        // follows the view's lifecycle.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        owner.getClass();
        BuildersKt.c(LifecycleKt.getCoroutineScope(owner.getLifecycle()), null, null,
                new ParcelSuccessfulProofPhotoFragment$onViewCreated$1$1$1(fragment, this.binding, this.view, null), 3);
    }
}
