/*
 * Supplies Koin injection parameters for the proof-of-photo fragment. Index 0 wraps the parcel
 * delivery shared view model, and any other index wraps the successful-delivery shared view model.
 * In both cases the model is passed as a single-element array.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo;

import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class ParcelSuccessfulProofPhotoParametersFactory implements Function0
{
    public final int index;
    public final ParcelSuccessfulProofPhotoFragment fragment;

    public ParcelSuccessfulProofPhotoParametersFactory(ParcelSuccessfulProofPhotoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        int index = this.index;
        ParcelSuccessfulProofPhotoFragment fragment = this.fragment;
        // Only 0 is matched explicitly, so every other index selects the successful-delivery
        // model.
        switch (index)
        {
            case 0:
            {
                Object[] os = new Object[1];
                os[0] = fragment.getParcelDeliverySharedViewModel();
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(os);
            }
            default:
            {
                Object[] os = new Object[1];
                os[0] = fragment.getSuccessfulDeliverySharedViewModel();
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(os);
            }
        }
    }
}
