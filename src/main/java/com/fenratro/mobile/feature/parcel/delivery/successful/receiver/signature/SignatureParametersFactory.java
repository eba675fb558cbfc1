/*
 * Builds Koin parameter holders for ParcelReceiverSignatureFragment, each holding one view model
 * from that fragment. Kind 0 gives the parcel delivery view model and every other kind the
 * successful delivery view model. The getters are called only when invoke runs, so the holder
 * carries whatever instance the fragment returns at injection time.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature;

import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class SignatureParametersFactory implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{signatureFragment.getParcelDeliveryViewModel()}
                );
            case 1:
            default:
                // Kind 1 and any unexpected kind share this branch.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{signatureFragment.getSuccessfulDeliveryViewModel()}
                );
        }
    }

    public final ParcelReceiverSignatureFragment signatureFragment;
    public final int kind;

    public SignatureParametersFactory(ParcelReceiverSignatureFragment signatureFragment, int kind) {
        this.kind = kind;
        this.signatureFragment = signatureFragment;
    }
}
