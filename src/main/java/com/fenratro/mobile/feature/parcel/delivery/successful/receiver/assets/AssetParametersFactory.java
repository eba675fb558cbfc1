/*
 * Builds Koin parameter holders for view models injected into ParcelAssetFragment. The fragment
 * getters run inside invoke, so the values are those the fragment holds at injection time. Kind 0
 * supplies only the delivery view model. Any other kind supplies the nav-arg asset type and the
 * successful view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class AssetParametersFactory implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{fragment.getDeliveryViewModel()}
                );
            case 1:
            default:

                // Values are passed positionally: the asset type first, then the successful view
                // model.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{fragment.getNavArgs().getAssetType(),
                                fragment.getSuccessfulViewModel()}
                );
        }
    }

    public final int kind;
    public final ParcelAssetFragment fragment;

    public AssetParametersFactory(ParcelAssetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
