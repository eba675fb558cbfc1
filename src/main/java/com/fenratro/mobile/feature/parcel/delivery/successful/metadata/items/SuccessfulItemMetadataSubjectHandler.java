/*
 * Reacts to changes of the item metadata subject and to scanned parcels for the per-item metadata
 * view model. For code 0, a new subject resets the MetadataViewModel and picks a
 * MetadataFeatureType from the user type (collection point manager or driver) and the subject kind
 * (item or service). It selects that feature, then fills the form from a pending snapshot or from
 * the shared view model's stored metadata for that id. Any other code forwards a non-null scanned
 * Parcel to the MetadataViewModel.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.feature.metadata.MetadataFeatureType;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class SuccessfulItemMetadataSubjectHandler implements Function1 {
    public final int action;
    public final ParcelSuccessfulItemMetadataViewModel viewModel;

    public SuccessfulItemMetadataSubjectHandler(ParcelSuccessfulItemMetadataViewModel parcelSuccessfulItemMetadataViewModel, int i) {
        this.action = i;
        this.viewModel = parcelSuccessfulItemMetadataViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ParcelSuccessfulItemMetadataViewModel parcelSuccessfulItemMetadataViewModel = this.viewModel;
        switch (i) {
            case 0: {
                ItemMetadataSubject it = (ItemMetadataSubject) obj;
                MetadataViewModel metadataViewModel = parcelSuccessfulItemMetadataViewModel.getMetadataViewModel();
                // Clearing first drops the previous subject's values before the new feature and
                // initial values are applied.
                metadataViewModel.clearAllValues();
                ParcelSuccessfulDeliverySharedViewModel parcelSuccessfulDeliverySharedViewModel = parcelSuccessfulItemMetadataViewModel.getSharedViewModel();
                ParcelDeliveryRouterFragment.UserType userType = parcelSuccessfulDeliverySharedViewModel.getUserType();
                Boolean bool = (Boolean) parcelSuccessfulDeliverySharedViewModel.getItemDeliveryLiveData().getValue();
                // A missing item delivery flag counts as false; only the two driver feature types
                // use it.
                boolean itemDelivery = bool != null ? bool.booleanValue() : false;
                MetadataFeatureType featureType;
                // Four feature types can result: a manager item takes the item id and the
                // manager's parcel id, and a manager service takes only the service id. A driver
                // item or service takes the round id, that id and the item delivery flag.
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    if (it instanceof ItemMetadataSubject.Item) {
                        featureType = new MetadataFeatureType.ItemMetadata.SuccessfulDeliveryItemMetadataCollectionPointManager(((ItemMetadataSubject.Item) it).getItem().getId(),
                                ((ParcelDeliveryRouterFragment.UserType.CollectionPointManager) userType).getParcelId());
                    } else {
                        if (!(it instanceof ItemMetadataSubject.Service)) {
                            // A subject that is neither Item nor Service reaches
                            // throwNoWhenBranchMatched before the null return.
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                            return null;
                        }
                        featureType = new MetadataFeatureType.ServiceMetadata.SuccessfulDeliveryServiceMetadataCollectionPointManager(((ItemMetadataSubject.Service) it).getService().getId());
                    }
                } else {
                    // Only the CollectionPointManager and Driver user types are handled; any other
                    // user type reaches throwNoWhenBranchMatched.
                    if (!(userType instanceof ParcelDeliveryRouterFragment.UserType.Driver)) {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        return null;
                    }
                    if (it instanceof ItemMetadataSubject.Item) {
                        featureType = new MetadataFeatureType.ItemMetadata.SuccessfulDeliveryItemMetadata(((ParcelDeliveryRouterFragment.UserType.Driver) userType).getRoundId(),
                                ((ItemMetadataSubject.Item) it).getItem().getId(), itemDelivery);
                    } else {
                        if (!(it instanceof ItemMetadataSubject.Service)) {
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                            return null;
                        }
                        featureType = new MetadataFeatureType.ServiceMetadata.SuccessfulDeliveryServiceMetadata(((ParcelDeliveryRouterFragment.UserType.Driver) userType).getRoundId(),
                                ((ItemMetadataSubject.Service) it).getService().getId(), itemDelivery);
                    }
                }
                // The feature is selected before setInitialValues below, so the initial values are
                // set once the form already holds this feature.
                metadataViewModel.onFeatureSelected(featureType);
                Map map;
                if (it instanceof ItemMetadataSubject.Item) {
                    // Stored item metadata maps an item id to that item's own value map; a null
                    // outer map or a missing id leaves map null.
                    Map itemMetadataMap = parcelSuccessfulDeliverySharedViewModel.getItemMetadata();
                    if (itemMetadataMap != null) {
                        map = (Map) itemMetadataMap.get(((ItemMetadataSubject.Item) it).getItem().getId());
                    } else {
                        map = null;
                    }
                } else {
                    if (!(it instanceof ItemMetadataSubject.Service)) {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        return null;
                    }
                    // Service metadata follows the same rule, keyed by service id, with null when
                    // the map or the entry is absent.
                    Map serviceMetadataMap = parcelSuccessfulDeliverySharedViewModel.getServiceMetadata();
                    if (serviceMetadataMap != null) {
                        map = (Map) serviceMetadataMap.get(((ItemMetadataSubject.Service) it).getService().getId());
                    } else {
                        map = null;
                    }
                }
                // Restored state takes precedence over the metadata kept in the shared view model
                LinkedHashMap linkedHashMap = parcelSuccessfulItemMetadataViewModel.getSnapshot();
                if (linkedHashMap != null) {
                    map = linkedHashMap;
                } else if (map == null) {
                    map = MapsKt.emptyMap();
                }
                metadataViewModel.setInitialValues(map);
                // Clearing the snapshot means it is applied only once; the next subject change
                // reads the shared view model's metadata instead.
                parcelSuccessfulItemMetadataViewModel.setSnapshot(null);
                return unit;
            }
            default: {
                Parcel parcel = (Parcel) obj;
                // Null parcels are ignored, and onParcelScanned is not called.
                if (parcel != null) {
                    parcelSuccessfulItemMetadataViewModel.getMetadataViewModel().onParcelScanned(parcel);
                }
                return unit;
            }
        }
    }
}
