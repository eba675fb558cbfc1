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

/**
 * Action 0 reloads the metadata form for a new item or service subject; any other action passes a
 * parcel to the delegate.
 */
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
                MetadataViewModel metadataViewModel = parcelSuccessfulItemMetadataViewModel.delegate;
                // Reset first so values from the previous subject do not carry over to the next
                // one.
                metadataViewModel.resetState();
                ParcelSuccessfulDeliverySharedViewModel parcelSuccessfulDeliverySharedViewModel = parcelSuccessfulItemMetadataViewModel.sharedViewModel;
                ParcelDeliveryRouterFragment.UserType userType = parcelSuccessfulDeliverySharedViewModel.userType;
                Boolean bool = (Boolean) parcelSuccessfulDeliverySharedViewModel.itemDeliveryLiveData.getValue();
                // A missing itemDelivery value counts as false.
                boolean itemDelivery = bool != null ? bool.booleanValue() : false;
                MetadataFeatureType featureType;
                // The feature type depends on user type and subject kind. Collection point
                // managers get the item id plus their own id, or only the service id. Drivers get
                // their id, the subject id and the itemDelivery flag.
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    if (it instanceof ItemMetadataSubject.Item) {
                        featureType = new MetadataFeatureType.ItemMetadata.SuccessfulDeliveryItemMetadataCollectionPointManager(((ItemMetadataSubject.Item) it).item.id,
                                ((ParcelDeliveryRouterFragment.UserType.CollectionPointManager) userType).id);
                    } else {
                        if (!(it instanceof ItemMetadataSubject.Service)) {
                            com.google.gson.internal.c.r();
                            return null;
                        }
                        featureType = new MetadataFeatureType.ServiceMetadata.SuccessfulDeliveryServiceMetadataCollectionPointManager(((ItemMetadataSubject.Service) it).service.id);
                    }
                } else {
                    // Any user type other than these two stops here and sets no metadata.
                    if (!(userType instanceof ParcelDeliveryRouterFragment.UserType.Driver)) {
                        com.google.gson.internal.c.r();
                        return null;
                    }
                    if (it instanceof ItemMetadataSubject.Item) {
                        featureType = new MetadataFeatureType.ItemMetadata.SuccessfulDeliveryItemMetadata(((ParcelDeliveryRouterFragment.UserType.Driver) userType).id,
                                ((ItemMetadataSubject.Item) it).item.id, itemDelivery);
                    } else {
                        if (!(it instanceof ItemMetadataSubject.Service)) {
                            com.google.gson.internal.c.r();
                            return null;
                        }
                        featureType = new MetadataFeatureType.ServiceMetadata.SuccessfulDeliveryServiceMetadata(((ParcelDeliveryRouterFragment.UserType.Driver) userType).id,
                                ((ItemMetadataSubject.Service) it).service.id, itemDelivery);
                    }
                }
                // The feature type is set before restoreMetadata runs, so restored values are
                // applied to a form that already has its type.
                metadataViewModel.setInitialMetadata(featureType);
                Map map;
                // Saved values come from the shared view model, keyed by item or service id; a
                // missing outer map or key yields null.
                if (it instanceof ItemMetadataSubject.Item) {
                    Map itemMetadataMap = parcelSuccessfulDeliverySharedViewModel.itemMetadata;
                    if (itemMetadataMap != null) {
                        map = (Map) itemMetadataMap.get(((ItemMetadataSubject.Item) it).item.id);
                    } else {
                        map = null;
                    }
                } else {
                    // A subject that is neither an item nor a service stops here, after the
                    // delegate was already reset and typed.
                    if (!(it instanceof ItemMetadataSubject.Service)) {
                        com.google.gson.internal.c.r();
                        return null;
                    }
                    Map serviceMetadataMap = parcelSuccessfulDeliverySharedViewModel.serviceMetadata;
                    if (serviceMetadataMap != null) {
                        map = (Map) serviceMetadataMap.get(((ItemMetadataSubject.Service) it).service.id);
                    } else {
                        map = null;
                    }
                }
                // Restored state takes precedence over the metadata kept in the shared view model
                LinkedHashMap linkedHashMap = parcelSuccessfulItemMetadataViewModel.restoredMetadata;
                if (linkedHashMap != null) {
                    map = linkedHashMap;
                } else if (map == null) {
                    map = MapsKt.b();
                }
                metadataViewModel.restoreMetadata(map);
                // Restored state is used once; clearing it makes the next subject read the shared
                // view model values.
                parcelSuccessfulItemMetadataViewModel.restoredMetadata = null;
                return unit;
            }
            default: {
                Parcel parcel = (Parcel) obj;
                // A null parcel leaves the delegate's current parcel unchanged.
                if (parcel != null) {
                    parcelSuccessfulItemMetadataViewModel.delegate.setParcel(parcel);
                }
                return unit;
            }
        }
    }
}
