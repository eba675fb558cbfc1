/*
 * Supplies Koin constructor parameters for the COD screen: invoke wraps one shared view model in a
 * ParametersHolder, and reads it from the fragment each time invoke runs.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.cod;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class CodFragmentParametersProvider implements Function0 {
    public final int caseId;
    public final CODFragment fragment;

    public CodFragmentParametersProvider(CODFragment codFragment, int i) {
        this.caseId = i;
        this.fragment = codFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        CODFragment codFragment = this.fragment;
        // caseId 0 hands over the parcel delivery shared view model; any other value, not only 1,
        // falls to the successful delivery one.
        switch (i) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{codFragment.getParcelDeliverySharedViewModel()});
            default:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{codFragment.getSuccessfulDeliverySharedViewModel()});
        }
    }
}
