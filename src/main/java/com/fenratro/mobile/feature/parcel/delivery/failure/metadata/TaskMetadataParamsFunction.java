/*
 * Supplies lazily run values for the task metadata fragment, chosen by kind. Kinds 0 and 1 build
 * Koin parameter holders that carry the parcel delivery shared view model or the failure shared
 * view model. Kind 2 opens the barcode scanner, and any other kind moves the failure flow to its
 * next step; both return Unit.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.metadata;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class TaskMetadataParamsFunction implements Function0 {
    public final int kind;
    public final ParcelFailureTaskMetadataFragment fragment;

    public TaskMetadataParamsFunction(ParcelFailureTaskMetadataFragment parcelFailureTaskMetadataFragment, int i) {
        this.kind = i;
        this.fragment = parcelFailureTaskMetadataFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ParcelFailureTaskMetadataFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getParcelDeliverySharedViewModel()});
            case 1:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{fragment.getFailureSharedViewModel()});
            case 2:
                // The scanner is opened through the fragment's NavController with the same
                // arguments the item screen uses: null, true and false.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openBarcodeScannerFragment(null, true, false));
                return unit;
            default:
                // This branch has no skipHandled check like the one in the item screen's kind 1
                // handler, so each invocation calls goToNextStep(true).
                fragment.getFailureSharedViewModel().goToNextStep(true);
                return unit;
        }
    }
}
