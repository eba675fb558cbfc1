/*
 * Dispatches three observers for the item metadata fragment by action code. Code 0 starts an image
 * save when the capture result is true. Code 1 handles a back press by moving to the previous
 * page, and any other code shows or dismisses the processing dialog kept in the fragment's
 * alertDialog field. Every branch returns Unit.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items;

import android.content.Context;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class SuccessfulItemMetadataObserver implements Function1 {
    public final int action;
    public final ParcelSuccessfulItemMetadataFragment fragment;

    public SuccessfulItemMetadataObserver(ParcelSuccessfulItemMetadataFragment parcelSuccessfulItemMetadataFragment, int i) {
        this.action = i;
        this.fragment = parcelSuccessfulItemMetadataFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ParcelSuccessfulItemMetadataFragment parcelSuccessfulItemMetadataFragment = this.fragment;
        switch (i) {
            case 0:
                // A false capture result skips the save entirely.
                if (((Boolean) obj).booleanValue()) {
                    ParcelSuccessfulItemMetadataViewModel viewModel = parcelSuccessfulItemMetadataFragment.getViewModel();
                    Context context = parcelSuccessfulItemMetadataFragment.c0();
                    Uri uri = parcelSuccessfulItemMetadataFragment.imageCaptureStateProvider.getImageUri();
                    // getClass() on a null view model would throw a NullPointerException here,
                    // before any save starts.
                    viewModel.getClass();
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new ParcelSuccessfulItemMetadataViewModel$saveImage$1(viewModel, context, uri, null), 3);
                }
                return unit;
            case 1:
                ((OnBackPressedCallback) obj).getClass();
                // The callback object is only checked for null; each back press maps to exactly
                // one page back.
                parcelSuccessfulItemMetadataFragment.goToPreviousPage();
                return unit;
            default:
                Boolean isProcessing = (Boolean) obj;
                if (isProcessing.booleanValue()) {
                    String string = parcelSuccessfulItemMetadataFragment.u().getString(com.fenratro.mobile.R.string.processing_image);
                    parcelSuccessfulItemMetadataFragment.alertDialog = FragmentExtensionsKt.showLoadingDialog(parcelSuccessfulItemMetadataFragment, string, (String) parcelSuccessfulItemMetadataFragment.getViewModel().delegate.getItemsState().getValue(), null);
                } else {
                    AppCompatDialog appCompatDialog = parcelSuccessfulItemMetadataFragment.alertDialog;
                    // The dialog is still null when the first value is false and no loading dialog
                    // has been shown.
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                }
                return unit;
        }
    }
}
