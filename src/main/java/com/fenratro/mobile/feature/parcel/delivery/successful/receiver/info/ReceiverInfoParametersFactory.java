/*
 * Builds Koin parameter holders for ParcelReceiverInfoFragment. Kind 0 wraps the parcel delivery
 * shared view model, and any other kind wraps the successful delivery shared view model. Both
 * getters are called inside invoke rather than at construction, so each holder reflects the
 * fragment at injection time.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ReceiverInfoParametersFactory implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{fragment.getParcelDeliverySharedViewModel()}
                );
            case 1:
            default:
                // Kind 1 and any unexpected kind share this branch.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{fragment.getParcelSuccessfulDeliverySharedViewModel()}
                );
        }
    }

    public final ParcelReceiverInfoFragment fragment;
    public final int kind;

    public ReceiverInfoParametersFactory(ParcelReceiverInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
