/*
 * Picks between the deliver and return asset maps by the view model's current asset type. The type
 * is read on every invoke, so later changes to it are followed.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class AssetMapSelector implements Function2 {
    @Override
    public final Object invoke(Object deliverAssets, Object returnAssets) {
        // The argument order matters: the first argument is returned for DELIVER and the second
        // for RETURN.
        switch (this.viewModel.getAssetType()) {
            case DELIVER:
                return (Map) deliverAssets;
            case RETURN:
                return (Map) returnAssets;
            default:
                // Any other asset type goes to this helper instead of returning a map.
                com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                return null;
        }
    }

    public final ParcelAssetViewModel viewModel;

    public AssetMapSelector(ParcelAssetViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
