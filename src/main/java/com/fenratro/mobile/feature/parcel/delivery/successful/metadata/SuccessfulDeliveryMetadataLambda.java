/*
 * Bundles four zero-argument callbacks for the successful-delivery metadata fragment into one
 * Function0, chosen by the action code given at construction. Codes 0 and 1 wrap one of the
 * fragment's shared view models in a Koin parameter holder. Code 2 opens the barcode scanner, and
 * any other code skips the item metadata step and moves the flow forward.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class SuccessfulDeliveryMetadataLambda implements Function0 {
    /**
     * Picks the branch in invoke; it is set once in the constructor, so each instance always runs
     * the same callback.
     */
    public final int action;
    public final ParcelSuccessfulDeliveryMetadataFragment fragment;

    public SuccessfulDeliveryMetadataLambda(ParcelSuccessfulDeliveryMetadataFragment parcelSuccessfulDeliveryMetadataFragment, int i) {
        this.action = i;
        this.fragment = parcelSuccessfulDeliveryMetadataFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ParcelSuccessfulDeliveryMetadataFragment parcelSuccessfulDeliveryMetadataFragment = this.fragment;
        switch (i) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{parcelSuccessfulDeliveryMetadataFragment.getParcelDeliverySharedViewModel()});
            case 1:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{parcelSuccessfulDeliveryMetadataFragment.getSuccessfulDeliverySharedViewModel()});
            case 2:
                FragmentExtensionsKt.a(parcelSuccessfulDeliveryMetadataFragment).navigate(MainDirections.Companion.openBarcodeScannerFragment(null, true, false));
                return unit;
            default:
                // Reached for every action code other than 0, 1 and 2, for example 3 or -1.
                ParcelSuccessfulDeliverySharedViewModel value = parcelSuccessfulDeliveryMetadataFragment.getSuccessfulDeliverySharedViewModel();
                // The flag is cleared first, so the shared view model already holds false when
                // goToNextStep(true) runs.
                value.setHasItemMetadataStep(false);
                value.goToNextStep(true);
                return unit;
        }
    }
}
