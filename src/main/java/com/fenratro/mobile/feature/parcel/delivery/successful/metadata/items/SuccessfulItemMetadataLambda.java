/*
 * Bundles three zero-argument callbacks for the item metadata fragment into one Function0, chosen
 * by the action code. Codes 0 and 1 wrap either the parcel delivery shared view model or the
 * successful delivery shared view model in a Koin parameter holder. Any other code navigates to
 * the barcode scanner.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class SuccessfulItemMetadataLambda implements Function0 {
    public final int action;
    public final ParcelSuccessfulItemMetadataFragment fragment;

    public SuccessfulItemMetadataLambda(ParcelSuccessfulItemMetadataFragment parcelSuccessfulItemMetadataFragment, int i) {
        this.action = i;
        this.fragment = parcelSuccessfulItemMetadataFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ParcelSuccessfulItemMetadataFragment parcelSuccessfulItemMetadataFragment = this.fragment;
        switch (i) {
            case 0:
                // The holder carries exactly one value, so this shared view model is the first
                // parameter of whatever definition receives it.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{(ParcelDeliverySharedViewModel) parcelSuccessfulItemMetadataFragment.getParcelDeliverySharedViewModel()});
            case 1:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{(ParcelSuccessfulDeliverySharedViewModel) parcelSuccessfulItemMetadataFragment.getParcelSuccessfulDeliverySharedViewModel()});
            default:
                // Unlike the parcel-level scanner callback, this one navigates through
                // safeNavigate on the fragment's NavController, with the same scanner arguments.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(parcelSuccessfulItemMetadataFragment), MainDirections.Companion.openBarcodeScannerFragment(null, true, false));
                return Unit.INSTANCE;
        }
    }
}
