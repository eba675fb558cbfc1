package com.fenratro.mobile.feature.sfs.tasks.items;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

/**
 * Builds the Koin parameters of the view model of {@link SfsAddItemsFragment}.
 */
public final class AddItemsParamsProvider implements Function0 {
    public final SfsAddItemsFragment fragment;

    public AddItemsParamsProvider(SfsAddItemsFragment sfsAddItemsFragment) {
        this.fragment = sfsAddItemsFragment;
    }

    @Override
    public final Object invoke() {
        // The two parameters are the shared ShipFromStoreViewModel and the task from the
        // navigation arguments, in that order. Reading them forces both lazy values.
        return new ParametersHolder(2, ArraysKt.N(new Object[]{(ShipFromStoreViewModel) this.fragment.shipFromStoreViewModel.getValue(), ((SfsAddItemsFragmentArgs) this.fragment.navArgs.getValue()).getTask()}));
    }
}
