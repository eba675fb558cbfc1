/*
 * Handles three single-argument callbacks on the vehicle-info screen, chosen by kind: kind 0
 * starts saving the captured image, kind 1 shows or dismisses a progress dialog, and any other
 * kind forwards a round's platform to the metadata view model. The receiver is the fragment for
 * kinds 0 and 1 and the view model for every other kind.
 */
package com.fenratro.mobile.feature.rounds.preparation.vehicle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.core.model.Round;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class VehicleInfoCallback implements Function1 {
    public final int kind;
    public final Object receiver;

    public VehicleInfoCallback(int i10, Object receiver) {
        this.kind = i10;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object isSaving) {
        if (this.kind == 0) {
            VehicleInfoFragment fragment = (VehicleInfoFragment) this.receiver;

            // A false value does nothing. A true value launches the save on the view model's
            // scope, so it runs apart from this call and is cancelled along with that scope.
            if ((Boolean) isSaving) {
                VehicleInfoViewModel model = fragment.getViewModel();
                Context context = fragment.c0();
                Uri imagepath = fragment.imageCaptureStateProvider.getImageUri();
                // Save the image at the captured URI.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new VehicleInfoViewModel$saveImage$1(model, context, imagepath, null));
            }

            return Unit.INSTANCE;
        } else if (this.kind != 1) {
            VehicleInfoViewModel model = (VehicleInfoViewModel) this.receiver;
            Round round = (Round) isSaving;
            // Pass the round's platform to the metadata view model.
            model.metadataViewModel.setRoundPlatform(round.platform);

            return Unit.INSTANCE;
        }

        VehicleInfoFragment fragment = (VehicleInfoFragment) this.receiver;

        // Show an alert during image processing.
        if ((Boolean) isSaving) {
            String alertMessage2 = fragment.u().getString(com.fenratro.mobile.R.string.processing_image);
            AppCompatDialog dialog = FragmentExtensionsKt.showProgressDialog(fragment, alertMessage2, (String) fragment.getViewModel().metadataViewModel.getTitle().d(), null);
            // The dialog is kept on the fragment so that a later false call can dismiss it.
            fragment.alertDialog = dialog;
        } else {
            AppCompatDialog alertDialog2 = fragment.alertDialog;

            // If no dialog was ever shown the field is null, and the dismiss is skipped.
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
        }

        return Unit.INSTANCE;
    }
}
