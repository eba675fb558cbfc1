/*
 * Holds three callbacks of the item metadata view model, chosen by kind. Kind 0 maps an
 * ItemMetadataSubject, an item or a service, to the ParcelItemUiModel shown on screen. Kind 1
 * resets the metadata view model for a newly selected subject, picks the metadata feature from the
 * user type and the subject, and loads the feature's starting values. Any other kind passes a
 * scanned parcel to the metadata view model. The shared failure view model, and the parcel
 * delivery shared view model it wraps, supply the user type, the restored parameters and the saved
 * metadata maps these branches read.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure.items;

import com.fenratro.core.model.ItemDeliveryInfo;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.feature.metadata.MetadataFeatureType;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliverySharedViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ItemMetadataViewModelCallback implements Function1 {
    public final int kind;
    public final ParcelFailureItemMetadataViewModel viewModel;

    public ItemMetadataViewModelCallback(ParcelFailureItemMetadataViewModel parcelFailureItemMetadataViewModel, int i) {
        this.kind = i;
        this.viewModel = parcelFailureItemMetadataViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer failedQuantity;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ParcelFailureItemMetadataViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                ItemMetadataSubject itemMetadataSubject = (ItemMetadataSubject) obj;
                ParcelItemUiModel parcelItemUiModel = null;
                itemMetadataSubject.getClass();
                // Only Item and Service subjects are mapped. Any other subtype calls
                // com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched(), and if that returns, null is returned.
                if (itemMetadataSubject instanceof ItemMetadataSubject.Item) {
                    ItemMetadataSubject.Item item = (ItemMetadataSubject.Item) itemMetadataSubject;
                    ParcelItem parcelItem = item.getItem();
                    ItemDeliveryInfo itemDeliveryInfo = item.getDeliveryInfo();
                    String name = parcelItem.getName();
                    String barcode = parcelItem.getBarcode();
                    int quantity = parcelItem.getQuantity();
                    Integer processedQuantity = itemDeliveryInfo.getProcessedQuantity();
                    // With restored successful params, the failed count is recomputed as total
                    // minus delivered, so a total of 5 with 3 delivered gives 2. Without them, the
                    // processed quantity is used as the failed count.
                    if (viewModel.getSharedViewModel().getDeliverySharedViewModel().getRestoredSuccessfulParamsSavable() != null) {
                        failedQuantity = Integer.valueOf(itemDeliveryInfo.getTotalQuantity() - itemDeliveryInfo.getDeliveredQuantity());
                    } else {
                        failedQuantity = itemDeliveryInfo.getProcessedQuantity();
                    }
                    // processedQuantity and failedQuantity go in as separate arguments even when
                    // they hold the same value. The last argument is null.
                    parcelItemUiModel = new ParcelItemUiModel(name, barcode, quantity, processedQuantity, failedQuantity, parcelItem.getType(), null);
                } else if (itemMetadataSubject instanceof ItemMetadataSubject.Service) {
                    // Services are mapped by the companion's fromService and read no delivery info
                    // here.
                    parcelItemUiModel = ParcelItemUiModel.Companion.fromService(((ItemMetadataSubject.Service) itemMetadataSubject).getService());
                } else {
                    com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                }
                return parcelItemUiModel;
            case 1:
                ItemMetadataSubject itemMetadataSubject2 = (ItemMetadataSubject) obj;
                itemMetadataSubject2.getClass();
                MetadataViewModel metadataViewModel = viewModel.getMetadataViewModel();
                // Values of the previous subject are cleared before the new feature is selected,
                // so they do not carry over into it.
                metadataViewModel.clearAllValues();
                ParcelFailureDeliverySharedViewModel parcelFailureDeliverySharedViewModel = viewModel.getSharedViewModel();
                ParcelDeliveryRouterFragment.UserType userType = parcelFailureDeliverySharedViewModel.getUserType();
                ParcelDeliverySharedViewModel parcelDeliverySharedViewModel = parcelFailureDeliverySharedViewModel.getDeliverySharedViewModel();
                MetadataFeatureType failedDeliveryServiceMetadataCollectionPointManager = null;
                // Collection point managers get per-parcel types: the item type takes the item id
                // and the parcel id, and the service type takes only the service id. Drivers get
                // round-scoped types with the round id first. Any other user type or subject
                // returns null once throwNoWhenBranchMatched returns, and no feature is selected.
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    if (itemMetadataSubject2 instanceof ItemMetadataSubject.Item) {
                        failedDeliveryServiceMetadataCollectionPointManager = new MetadataFeatureType.ItemMetadata.FailedDeliveryItemMetadataCollectionPointManager(((ItemMetadataSubject.Item) itemMetadataSubject2).getItem().getId(), ((ParcelDeliveryRouterFragment.UserType.CollectionPointManager) userType).getParcelId());
                    } else if (itemMetadataSubject2 instanceof ItemMetadataSubject.Service) {
                        failedDeliveryServiceMetadataCollectionPointManager = new MetadataFeatureType.ServiceMetadata.FailedDeliveryServiceMetadataCollectionPointManager(((ItemMetadataSubject.Service) itemMetadataSubject2).getService().getId());
                    } else {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        return null;
                    }
                } else if (userType instanceof ParcelDeliveryRouterFragment.UserType.Driver) {
                    if (itemMetadataSubject2 instanceof ItemMetadataSubject.Item) {
                        failedDeliveryServiceMetadataCollectionPointManager = new MetadataFeatureType.ItemMetadata.FailedDeliveryItemMetadata(((ParcelDeliveryRouterFragment.UserType.Driver) userType).getRoundId(), ((ItemMetadataSubject.Item) itemMetadataSubject2).getItem().getId());
                    } else if (itemMetadataSubject2 instanceof ItemMetadataSubject.Service) {
                        failedDeliveryServiceMetadataCollectionPointManager = new MetadataFeatureType.ServiceMetadata.FailedDeliveryServiceMetadata(((ParcelDeliveryRouterFragment.UserType.Driver) userType).getRoundId(), ((ItemMetadataSubject.Service) itemMetadataSubject2).getService().getId());
                    } else {
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        return null;
                    }
                } else {
                    com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                    return null;
                }
                // The feature is non-null here, because every path that leaves it null has already
                // returned.
                metadataViewModel.onFeatureSelected(failedDeliveryServiceMetadataCollectionPointManager);
                Map metadata = null;
                // Saved metadata is looked up by item id or service id in the delivery shared view
                // model's failure maps. An id with no entry gives null.
                if (itemMetadataSubject2 instanceof ItemMetadataSubject.Item) {
                    metadata = (Map) parcelDeliverySharedViewModel.getFailureParcelItemMetadata().get(((ItemMetadataSubject.Item) itemMetadataSubject2).getItem().getId());
                } else if (itemMetadataSubject2 instanceof ItemMetadataSubject.Service) {
                    metadata = (Map) parcelDeliverySharedViewModel.getFailureServiceMetadata().get(((ItemMetadataSubject.Service) itemMetadataSubject2).getService().getId());
                } else {
                    com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                    return null;
                }
                // A snapshot held by the view model wins over the saved map. With neither, an
                // empty map is used, so setInitialValues never receives null.
                LinkedHashMap linkedHashMap = viewModel.getSnapshot();
                if (linkedHashMap == null) {
                    if (metadata == null) {
                        metadata = MapsKt.emptyMap();
                    }
                    metadataViewModel.setInitialValues(metadata);
                } else {
                    metadataViewModel.setInitialValues(linkedHashMap);
                }
                // The snapshot is used once. Clearing it here makes the next selection load from
                // the saved maps unless a new snapshot is set first.
                viewModel.setSnapshot(null);
                return unit;
            default:
                Parcel parcel = (Parcel) obj;
                // A null parcel is ignored and the metadata view model is left unchanged.
                if (parcel != null) {
                    viewModel.getMetadataViewModel().onParcelScanned(parcel);
                }
                return unit;
        }
    }
}
