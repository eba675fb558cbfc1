/*
 * Supplies Koin parameters for the two contactless screens. Cases 0 and 1 read the parcel delivery
 * or the successful delivery view model from the contactless completion fragment, and any other
 * case reads the parcel delivery shared view model from the QR code fragment.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless;

import androidx.fragment.app.Fragment;

import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ContactlessFragmentParametersProvider implements Function0 {
    public final int caseId;
    public final Fragment fragment;

    public ContactlessFragmentParametersProvider(int i, Fragment fragment) {
        this.caseId = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fragment field is typed broadly, so each branch casts it; a fragment that does not
        // match the caseId throws ClassCastException when invoke runs, not at construction.
        switch (this.caseId) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{(ParcelDeliverySharedViewModel) ((ParcelContactlessCompletionFragment) this.fragment).getParcelDeliveryViewModel()});
            case 1:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{(ParcelSuccessfulDeliverySharedViewModel) ((ParcelContactlessCompletionFragment) this.fragment).getSuccessfulDeliveryViewModel()});
            default:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{(ParcelDeliverySharedViewModel) ((ContactlessQrCodeFragment) this.fragment).getParcelDeliverySharedViewModel()});
        }
    }
}
