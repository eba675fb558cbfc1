/*
 * Builds Koin parameter holders for the completion comment screen from its fragment, choosing by
 * caseId. One choice is a single-value holder with the delivery shared view model; the other is a
 * three-value holder that adds the screen's navigation arguments, read each time invoke runs.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.comment;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class CompletionCommentParametersProvider implements Function0 {
    public final int caseId;
    public final ParcelCompletionCommentFragment fragment;

    public CompletionCommentParametersProvider(ParcelCompletionCommentFragment parcelCompletionCommentFragment, int i) {
        this.caseId = i;
        this.fragment = parcelCompletionCommentFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ParcelCompletionCommentFragment parcelCompletionCommentFragment = this.fragment;
        switch (i) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{parcelCompletionCommentFragment.getDeliverySharedViewModel()});
            default:
                // The three slots are positional: shared view model first, comment screen type
                // second, item id third, so a consumer reading them by index must keep this order.
                Object[] objArr = new Object[3];
                objArr[0] = parcelCompletionCommentFragment.getSuccessfulDeliverySharedViewModel();
                // lazyOf wraps the arguments already fetched, so both getValue calls below return
                // that same object and getNavArgs runs only once.
                kotlin.Lazy navArgsLazy = kotlin.LazyKt.lazyOf(parcelCompletionCommentFragment.getNavArgs());
                objArr[1] = ((ParcelCompletionCommentFragmentArgs) navArgsLazy.getValue()).getCommentScreenType();
                objArr[2] = ((ParcelCompletionCommentFragmentArgs) navArgsLazy.getValue()).getItemId();
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(objArr);
        }
    }
}
