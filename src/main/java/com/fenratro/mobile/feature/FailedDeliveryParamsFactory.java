/*
 * Builds, on demand, the Koin parameters for a failed delivery screen: the saved state handle
 * followed by metadata describing either the task or the item, chosen by variant. invoke reads the
 * user type from the shared view model each time it runs, so the result follows the view model's
 * value at that moment rather than at construction. A collection point manager yields metadata
 * keyed by parcel ID only, while a driver yields metadata carrying both the round ID and the
 * parcel ID.
 */
package com.fenratro.mobile.feature;

import androidx.lifecycle.SavedStateHandle;

import com.fenratro.mobile.feature.metadata.MetadataFeatureType;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class FailedDeliveryParamsFactory implements Function0 {
    public final ParcelFailureDeliverySharedViewModel sharedViewModel;
    public final SavedStateHandle stateHandle;
    // 0 builds task metadata parameters, anything else item metadata parameters
    public final int variant;

    public FailedDeliveryParamsFactory(SavedStateHandle savedStateHandle, ParcelFailureDeliverySharedViewModel parcelFailureDeliverySharedViewModel, int i) {
        this.variant = i;
        this.stateHandle = savedStateHandle;
        this.sharedViewModel = parcelFailureDeliverySharedViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ParametersHolder parametersHolder = null;
        ParcelFailureDeliverySharedViewModel sharedViewModel = this.sharedViewModel;
        SavedStateHandle stateHandle = this.stateHandle;
        // Both branches share the same user type dispatch and differ only in whether TaskMetadata
        // or ItemMetadata subclasses are built, so a new user type has to be handled in both.
        switch (i) {
            case 0: {
                org.koin.core.module.Module baseModule = FeatureModuleKt.getBaseModule();
                ParcelDeliveryRouterFragment.UserType userType = sharedViewModel.getUserType();
                MetadataFeatureType.TaskMetadata metadata;
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    metadata = new MetadataFeatureType.TaskMetadata.DeliveryFailedTaskMetadataCollectionPointManager(((ParcelDeliveryRouterFragment.UserType.CollectionPointManager) userType).getParcelId());
                } else {
                    // For a user type that is neither a collection point manager nor a driver,
                    // ThrowHelpers.throwNoWhenBranchMatched() is called and null is returned.
                    if (!(userType instanceof ParcelDeliveryRouterFragment.UserType.Driver)) {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        return parametersHolder;
                    }
                    ParcelDeliveryRouterFragment.UserType.Driver driver = (ParcelDeliveryRouterFragment.UserType.Driver) userType;
                    // A driver's task metadata takes the round ID before the parcel ID.
                    metadata = new MetadataFeatureType.TaskMetadata.DeliveryFailedTaskMetadata(driver.getRoundId(), driver.getParcelId());
                }
                // The array order fixes the positions: index 0 is the state handle and index 1 the
                // metadata.
                Object[] values = {stateHandle, metadata};
                parametersHolder = ParametersHolderKt.parametersOf(values);
                return parametersHolder;
            }
            // Any variant other than 0, not just 1, takes this item metadata branch.
            default: {
                org.koin.core.module.Module baseModule = FeatureModuleKt.getBaseModule();
                ParcelDeliveryRouterFragment.UserType userType = sharedViewModel.getUserType();
                MetadataFeatureType.ItemMetadata metadata;
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    metadata = new MetadataFeatureType.ItemMetadata.FailedDeliveryItemMetadataCollectionPointManager("",
                            ((ParcelDeliveryRouterFragment.UserType.CollectionPointManager) userType).getParcelId());
                } else {
                    if (!(userType instanceof ParcelDeliveryRouterFragment.UserType.Driver)) {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        return parametersHolder;
                    }
                    ParcelDeliveryRouterFragment.UserType.Driver driver = (ParcelDeliveryRouterFragment.UserType.Driver) userType;
                    // The driver's item metadata uses the same round ID then parcel ID order as
                    // its task metadata.
                    metadata = new MetadataFeatureType.ItemMetadata.FailedDeliveryItemMetadata(driver.getRoundId(), driver.getParcelId());
                }
                // Uses the same two-element order as the task branch.
                Object[] values = {stateHandle, metadata};
                parametersHolder = ParametersHolderKt.parametersOf(values);
                return parametersHolder;
            }
        }
    }
}
