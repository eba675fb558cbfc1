/*
 * Supplies lazily run values for the item metadata fragment, chosen by kind. Kinds 0 and 1 build
 * Koin parameter holders that carry the parcel delivery shared view model or the parcel failure
 * delivery shared view model, for a dependency that needs one of them. Any other kind navigates to
 * the barcode scanner and returns Unit.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ItemMetadataParamsFunction implements Function0 {
    public final int kind;
    public final ParcelFailureItemMetadataFragment fragment;

    public ItemMetadataParamsFunction(ParcelFailureItemMetadataFragment parcelFailureItemMetadataFragment, int i) {
        this.kind = i;
        this.fragment = parcelFailureItemMetadataFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ParcelFailureItemMetadataFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The view model is wrapped in a one-element array because parametersOf takes its
                // values as varargs.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelDeliverySharedViewModel()});
            case 1:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelFailureDeliverySharedViewModel()});
            default:
                // safeNavigate goes through the fragment's NavController, opening the scanner with
                // a null first argument and the flags true and false.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openBarcodeScannerFragment(null, true, false));
                return Unit.INSTANCE;
        }
    }
}
