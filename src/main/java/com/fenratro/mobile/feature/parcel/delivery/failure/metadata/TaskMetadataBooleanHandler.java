/*
 * Holds three callbacks for the task metadata screen, chosen by kind. The target is typed as
 * Object and cast in each branch: kinds 0 and 1 expect the ParcelFailureTaskMetadataFragment, and
 * any other kind expects the ParcelFailureTaskMetadataViewModel. Kind 0 saves a captured image
 * when given true, kind 1 shows or dismisses the processing-image loading dialog, and the rest
 * pass a scanned parcel to the metadata view model. A target of the wrong type for its kind fails
 * with a ClassCastException.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.metadata;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class TaskMetadataBooleanHandler implements Function1 {
    public final int kind;
    public final Object target;

    public TaskMetadataBooleanHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                ParcelFailureTaskMetadataFragment parcelFailureTaskMetadataFragment = (ParcelFailureTaskMetadataFragment) obj2;
                // False does nothing. True reads the capture uri at that moment and launches the
                // save in the view model's scope.
                if (((Boolean) obj).booleanValue()) {
                    ParcelFailureTaskMetadataViewModel viewModel = parcelFailureTaskMetadataFragment.getViewModel();
                    Context context = parcelFailureTaskMetadataFragment.c0();
                    Uri uri = parcelFailureTaskMetadataFragment.imageCaptureStateProvider.b();
                    viewModel.getClass();
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new ParcelFailureTaskMetadataViewModel$saveImage$1(viewModel, context, uri, null), 3);
                }
                return unit;
            case 1:
                ParcelFailureTaskMetadataFragment parcelFailureTaskMetadataFragment2 = (ParcelFailureTaskMetadataFragment) obj2;
                if (((Boolean) obj).booleanValue()) {
                    String string = parcelFailureTaskMetadataFragment2.u().getString(com.fenratro.mobile.R.string.processing_image);
                    string.getClass();
                    // The dialog is kept in the fragment's dialog field so that a later false can
                    // dismiss it. The second text is the metadata view model's availability value,
                    // cast to String.
                    parcelFailureTaskMetadataFragment2.dialog = FragmentExtensionsKt.showLoadingDialog(parcelFailureTaskMetadataFragment2, string, (String) parcelFailureTaskMetadataFragment2.getViewModel().metadataViewModel.getAvailability().d(), null);
                } else {
                    AppCompatDialog appCompatDialog = parcelFailureTaskMetadataFragment2.dialog;
                    // A false that arrives before any dialog was shown stops at the null check.
                    // The field still holds the dialog after it is dismissed.
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                }
                return unit;
            default:
                ParcelFailureTaskMetadataViewModel parcelFailureTaskMetadataViewModel = (ParcelFailureTaskMetadataViewModel) obj2;
                Parcel parcel = (Parcel) obj;
                // A null parcel is ignored. This branch calls setParcel, where the item screen's
                // callback calls onParcelScanned.
                if (parcel != null) {
                    parcelFailureTaskMetadataViewModel.metadataViewModel.setParcel(parcel);
                }
                return unit;
        }
    }
}
