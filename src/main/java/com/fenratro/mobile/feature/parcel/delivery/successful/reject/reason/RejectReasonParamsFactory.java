/*
 * Builds the Koin parameter lists for the view models of the rejected-product reason selection
 * dialog when invoked. Kind 0 supplies only the parcel delivery shared view model; any other kind
 * supplies the navigation argument type, the from-search flag and the successful delivery shared
 * view model, in that order.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.reason;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class RejectReasonParamsFactory implements Function0 {

    public final int kind;
    public final RejectedProductReasonSelectionDialog dialog;

    public RejectReasonParamsFactory(RejectedProductReasonSelectionDialog rejectedProductReasonSelectionDialog, int i) {
        this.kind = i;
        this.dialog = rejectedProductReasonSelectionDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RejectedProductReasonSelectionDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Object[] elements = {dialog.getParcelDeliverySharedViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements);

            default:
                kotlin.Lazy navArgsLazy = kotlin.LazyKt.lazyOf(dialog.getNavArgs());
                // Koin resolves these values by position, so reordering them breaks injection. The
                // arguments are read once through lazyOf, and each getter reads from that single
                // value.
                Object[] elements1 = {((RejectedProductReasonSelectionDialogArgs) navArgsLazy.getValue()).getType(), ((RejectedProductReasonSelectionDialogArgs) navArgsLazy.getValue()).isFromSearch(), dialog.getParcelSuccessfulDeliverySharedViewModel()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(elements1);
        }
    }
}
