/*
 * Builds the Koin parameter lists for the view models of the rejected-product amount dialog,
 * reading values from the dialog each time it is invoked. Kind 0 yields only the parcel delivery
 * view model; every other kind yields four values taken from the navigation arguments and the
 * successful delivery view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class RejectedProductAmountParamsFactory implements Function0 {

    public final int kind;
    public final RejectedProductAmountDialog dialog;

    public RejectedProductAmountParamsFactory(RejectedProductAmountDialog rejectedProductAmountDialog, int i) {
        this.kind = i;
        this.dialog = rejectedProductAmountDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RejectedProductAmountDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Object[] elements = {dialog.getParcelDeliveryViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);

            default:
                kotlin.Lazy navArgsLazy = kotlin.LazyKt.lazyOf(dialog.getArgs());
                // Koin hands these values out by position, so the order must stay product id,
                // already added amount, rejection reason id, then the view model. lazyOf wraps
                // arguments that are already read, so getArgs runs once per invoke.
                Object[] elements1 = {((RejectedProductAmountDialogArgs) navArgsLazy.getValue()).getProductId(), ((RejectedProductAmountDialogArgs) navArgsLazy.getValue()).getAlreadyAddedAmount(), ((RejectedProductAmountDialogArgs) navArgsLazy.getValue()).getRejectionReasonId(), dialog.getParcelSuccessfulDeliveryViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements1);
        }
    }
}
