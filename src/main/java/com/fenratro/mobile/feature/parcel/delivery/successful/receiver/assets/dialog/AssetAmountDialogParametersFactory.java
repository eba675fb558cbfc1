/*
 * Builds Koin parameter holders for view models injected into AssetAmountDialog, reading the
 * dialog's getters when invoke runs. Kind 0 passes the parcel delivery view model alone. Any other
 * kind passes the dialog's navigation arguments plus the successful delivery view model.
 * AssetCallbacks kind 0 fills those arguments when it opens this dialog.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class AssetAmountDialogParametersFactory implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{acceptedDialog.getParcelDeliveryViewModel()}
                );
            case 1:
            default:
                // The parameter order is asset id, input, asset type, then the successful view
                // model. Input comes before asset type here, unlike in the navigation call that
                // opens the dialog.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(
                        new Object[]{acceptedDialog.getNavArgs().getAssetId(),
                                acceptedDialog.getNavArgs().getInput(),
                                acceptedDialog.getNavArgs().getAssetType(),
                                acceptedDialog.getSuccessfulDeliveryViewModel()}
                );
        }
    }

    public final AssetAmountDialog acceptedDialog;
    public final int kind;

    public AssetAmountDialogParametersFactory(AssetAmountDialog acceptedDialog, int kind) {
        this.kind = kind;
        this.acceptedDialog = acceptedDialog;
    }
}
