/*
 * Supplies Koin parameters for the view models of the recipient survey fragment, all taken from
 * the fragment's delivery shared view model. Kinds 0 and 1 pass that view model itself; any other
 * kind passes the parcel id taken from its user type.
 */
package com.fenratro.mobile.feature.parcel.delivery.survey;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class RecipientSurveyParamsFactory implements Function0 {
    public final int kind;
    public final RecipientSurveyFragment fragment;

    public RecipientSurveyParamsFactory(RecipientSurveyFragment recipientSurveyFragment, int i) {
        this.kind = i;
        this.fragment = recipientSurveyFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        RecipientSurveyFragment recipientSurveyFragment = this.fragment;
        switch (i) {
            case 0:
                Object[] elements = {recipientSurveyFragment.getDeliverySharedViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);
            case 1:
                Object[] elements2 = {recipientSurveyFragment.getDeliverySharedViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements2);
            default:
                // This chain runs on each invoke, so it uses the user type held at that moment,
                // and it throws NullPointerException if getUserType returns null.
                Object[] elements3 = {recipientSurveyFragment.getDeliverySharedViewModel().getUserType().getParcelId()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements3);
        }
    }
}
