/*
 * Runs four fragment callbacks from one Function1 class, picking the branch by the kind code fixed
 * at construction. Kinds 0 and 1 and every value above 2 take a Boolean, and kind 2 takes an
 * OnBackPressedCallback. Each branch returns Unit. The branches reach into the fragment's item
 * metadata view model, its shared failure-delivery view model, its image capture provider and its
 * alertDialog field.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items;

import android.content.Context;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ItemMetadataBooleanHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 saves a captured image, 1 moves to the next step, 2 goes
     * back a page, and any other value shows or dismisses the loading dialog.
     */
    public final int kind;
    public final ParcelFailureItemMetadataFragment fragment;

    public ItemMetadataBooleanHandler(ParcelFailureItemMetadataFragment parcelFailureItemMetadataFragment, int i) {
        this.kind = i;
        this.fragment = parcelFailureItemMetadataFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ParcelFailureItemMetadataFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Only true starts the save. False does nothing and still returns Unit.
                if (((Boolean) obj).booleanValue()) {
                    ParcelFailureItemMetadataViewModel viewModel = fragment.getViewModel();
                    Context context = fragment.c0();
                    Uri uri = fragment.imageCaptureStateProvider.b();
                    viewModel.getClass();
                    // The save runs in the view model's scope, so it belongs to the view model and
                    // not to this callback or the fragment's view lifecycle.
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new ParcelFailureItemMetadataViewModel$saveImage$1(viewModel, context, uri, null), 3);
                }
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    Lazy lazy = fragment.parcelFailureDeliverySharedViewModel;
                    // skipHandled keeps a repeated true from moving the shared flow forward twice.
                    // It is set before goToNextStep, and this branch never resets it.
                    if (!fragment.skipHandled) {
                        fragment.skipHandled = true;
                        ((ParcelFailureDeliverySharedViewModel) lazy.getValue()).getClass();
                        ((ParcelFailureDeliverySharedViewModel) lazy.getValue()).goToNextStep(true);
                    }
                }
                return unit;
            case 2:
                ((OnBackPressedCallback) obj).getClass();
                // A back press ends in the same goToPreviousPage call that
                // ItemMetadataClickListener makes for a view click.
                fragment.goToPreviousPage();
                return unit;
            // Kind 3 and any other unmatched kind land here. True opens a loading dialog titled
            // with the processing_image string and keeps it in alertDialog; false dismisses the
            // stored dialog.
            default:
                if (((Boolean) obj).booleanValue()) {
                    String string = fragment.u().getString(com.fenratro.mobile.R.string.processing_image);
                    string.getClass();
                    // The second text is the metadata view model's current availability value,
                    // cast to String.
                    fragment.alertDialog = FragmentExtensionsKt.showLoadingDialog(fragment, string, (String) fragment.getViewModel().metadataViewModel.getAvailability().d(), null);
                } else {
                    AppCompatDialog appCompatDialog = fragment.alertDialog;
                    // The null check covers false arriving before any dialog was shown. The field
                    // still holds the dialog after it is dismissed.
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                }
                return unit;
        }
    }
}
