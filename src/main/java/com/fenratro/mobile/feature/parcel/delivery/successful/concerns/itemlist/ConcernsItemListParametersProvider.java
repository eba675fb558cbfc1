/*
 * Supplies Koin parameters for the concerns item list screen, wrapping one shared view model taken
 * from the fragment at the moment invoke runs.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ConcernsItemListParametersProvider implements Function0 {
    public final int caseId;
    public final ConcernsItemListFragment fragment;

    public ConcernsItemListParametersProvider(ConcernsItemListFragment concernsItemListFragment, int i) {
        this.caseId = i;
        this.fragment = concernsItemListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ConcernsItemListFragment concernsItemListFragment = this.fragment;
        // caseId 0 gives the parcel delivery shared view model; every other value gives the parcel
        // successful shared view model, so the caller's id must match the view model the injected
        // object expects.
        switch (i) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{concernsItemListFragment.getParcelDeliverySharedViewModel()});
            default:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{concernsItemListFragment.getParcelSuccessfulSharedViewModel()});
        }
    }
}
