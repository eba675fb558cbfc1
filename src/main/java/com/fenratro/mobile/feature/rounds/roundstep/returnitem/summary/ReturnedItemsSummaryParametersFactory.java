/*
 * Builds the injection parameters for the returned-items summary view model from the fragment's
 * state each time it is invoked.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.summary;

import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemsMainViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ReturnedItemsSummaryParametersFactory implements Function0<ParametersHolder> {
    public final ReturnedItemsSummaryFragment fragment;

    public ReturnedItemsSummaryParametersFactory(ReturnedItemsSummaryFragment returnedItemsSummaryFragment) {
        this.fragment = returnedItemsSummaryFragment;
    }

    public final ParametersHolder invoke() {
        ReturnedItemsSummaryFragment returnedItemsSummaryFragment = this.fragment;
        // The order is positional: the parcel id from the navigation args comes first and the
        // fragment's main view model second. A receiver that reads the parameters by index depends
        // on this order.
        return new ParametersHolder(ArraysKt.toMutableList(new Object[]{returnedItemsSummaryFragment.getArgs().getParcelId(), returnedItemsSummaryFragment.getMainViewModel()}), null);
    }
}
