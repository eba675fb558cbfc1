/*
 * A callback that ParcelAssetFragment uses for asset rows and amount results, with the action
 * chosen by the kind fixed at construction. Kind 0 opens the amount dialog for a clicked asset.
 * Kinds 1 and 2 step that asset's amount up or down by one through the fragment's view model. Any
 * other kind applies a LastUpdatedAsset coming back from the dialog. All paths write through the
 * fragment's view model or its navigation, and invoke returns Unit for Kotlin callers.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets;

import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.dialog.AssetAmountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetCallbacks implements Function1 {
    @Override
    public final Object invoke(Object item) {
        // The argument must be the type this kind expects (AssetUiModel for 0 to 2,
        // LastUpdatedAsset otherwise), or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                AssetUiModel clickedModel = (AssetUiModel) item;
                // The dialog gets the asset id, the fragment's asset type and the current input
                // value, so it opens on the amount already entered.
                FragmentExtensionsKt.a(fragment).navigate(
                        ParcelAssetFragmentDirections.Companion.actionParcelDeliveryAssetsFragmentToAssetAmountDialog(
                                clickedModel.getAsset().getAssetId(),
                                fragment.getNavArgs().getAssetType(),
                                clickedModel.getInputValue()
                        )
                );
                break;
            case 1:
                AssetUiModel incrementModel = (AssetUiModel) item;
                // The new amount is computed here and passed unclamped: an input value of 3 sends
                // 4.
                fragment.getViewModel().onAmountChanged(
                        incrementModel.getInputValue() + 1,
                        incrementModel.getAsset().getAssetId()
                );
                break;
            case 2:
                AssetUiModel decrementModel = (AssetUiModel) item;
                // An input value of 3 sends 2. The result goes to the view model as computed.
                fragment.getViewModel().onAmountChanged(
                        decrementModel.getInputValue() - 1,
                        decrementModel.getAsset().getAssetId()
                );
                break;
            default:
                // Every kind other than 0, 1 and 2 lands here.
                AssetAmountViewModel.LastUpdatedAsset lastUpdatedAsset = (AssetAmountViewModel.LastUpdatedAsset) item;
                // Only apply amounts entered for the asset type shown by this fragment.
                if (lastUpdatedAsset.getAssetType() == fragment.getNavArgs().getAssetType()) {
                    fragment.getViewModel().onAmountChanged(
                            lastUpdatedAsset.getInputValue(),
                            lastUpdatedAsset.getAssetId()
                    );
                }
        }

        return Unit.INSTANCE;
    }

    public final int kind;
    public final ParcelAssetFragment fragment;

    public AssetCallbacks(ParcelAssetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
