/*
 * Dispatches three one-argument observers by action code, and the type of the target depends on
 * that code. Code 0 saves the captured image when the capture result is true. Code 1 shows or
 * dismisses a processing dialog as the processing flag changes, and any other code forwards a
 * non-null scanned Parcel to the view model's delegate. The target is cast without a check, so the
 * code given to the constructor must match the object passed with it.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatDialog;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessfulDeliveryMetadataObserver implements Function1 {
    public final int action;
    /**
     * Holds a ParcelSuccessfulDeliveryMetadataFragment for codes 0 and 1, and a
     * ParcelSuccessfulDeliveryMetadataViewModel for any other code.
     */
    public final Object target;

    public SuccessfulDeliveryMetadataObserver(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ParcelSuccessfulDeliveryMetadataFragment parcelSuccessfulDeliveryMetadataFragment = (ParcelSuccessfulDeliveryMetadataFragment) obj2;
                // A false capture result saves nothing; on true, the Uri is read from the
                // fragment's image capture state provider.
                if (((Boolean) obj).booleanValue()) {
                    ParcelSuccessfulDeliveryMetadataViewModel viewModel = parcelSuccessfulDeliveryMetadataFragment.getViewModel();
                    Context context = parcelSuccessfulDeliveryMetadataFragment.requireContext();
                    Uri uri = parcelSuccessfulDeliveryMetadataFragment.getImageCaptureStateProvider().uri;
                    viewModel.saveImage(context, uri);
                }
                break;
            case 1:
                ParcelSuccessfulDeliveryMetadataFragment parcelSuccessfulDeliveryMetadataFragment2 = (ParcelSuccessfulDeliveryMetadataFragment) obj2;
                Boolean isProcessing = (Boolean) obj;
                if (isProcessing.booleanValue()) {
                    String string = parcelSuccessfulDeliveryMetadataFragment2.getResources().getString(com.fenratro.mobile.R.string.processing_image);
                    // The returned dialog is stored on the fragment, so a later false value
                    // dismisses this same instance.
                    parcelSuccessfulDeliveryMetadataFragment2.setErrorDialog(FragmentExtensionsKt.showLoadingDialog(parcelSuccessfulDeliveryMetadataFragment2, string, parcelSuccessfulDeliveryMetadataFragment2.getViewModel().getPlatformTheme().getValue(), null));
                } else {
                    AppCompatDialog appCompatDialog = parcelSuccessfulDeliveryMetadataFragment2.getErrorDialog();
                    // The dialog is null if a false flag arrives before any dialog has been shown.
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                }
                break;
            default:
                ParcelSuccessfulDeliveryMetadataViewModel parcelSuccessfulDeliveryMetadataViewModel = (ParcelSuccessfulDeliveryMetadataViewModel) obj2;
                Parcel parcel = (Parcel) obj;
                // Null values are ignored, and the delegate is not called.
                if (parcel != null) {
                    parcelSuccessfulDeliveryMetadataViewModel.getDelegate().onParcelScanned(parcel);
                }
                break;
        }
        return unit;
    }
}
