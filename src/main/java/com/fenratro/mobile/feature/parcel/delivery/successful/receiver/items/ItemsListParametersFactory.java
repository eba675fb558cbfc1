/*
 * Builds Koin parameter holders for ParcelItemsListFragment, wrapping one of its shared view
 * models in each holder. Kind 0 uses the parcel delivery shared view model, and every other kind
 * uses the successful delivery shared view model. The fragment is read only when invoke runs.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ItemsListParametersFactory implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{itemsListFragment.getParcelDeliverySharedViewModel()}
                );
            case 1:
            default:
                // Kind 1 and any unexpected kind share this branch.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{itemsListFragment.getParcelSuccessfulDeliverySharedViewModel()}
                );
        }
    }

    public final ParcelItemsListFragment itemsListFragment;
    public final int kind;

    public ItemsListParametersFactory(ParcelItemsListFragment itemsListFragment, int kind) {
        this.kind = kind;
        this.itemsListFragment = itemsListFragment;
    }
}
