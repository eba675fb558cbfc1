/*
 * Groups three callbacks over the parcel check items view model, selected by actionId. Id 0 loads
 * the items and scanned ids for a parcel. It prefers pending values kept in the view model, and
 * otherwise uses the in-memory scanned items source, which is reset first when it belongs to
 * another delivery. Id 1 decides whether NFC control parameter reading applies. Any other id picks
 * the parcel items the current user type may check.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import android.nfc.NfcAdapter;

import androidx.lifecycle.MutableLiveData;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.api.models.ServiceType;
import com.fenratro.core.model.ControlParameters;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.repository.parcel.DeliveryScannedItemsMemorySource;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;
import com.fenratro.mobile.controlparameters.nfc.ControlParameterNfcAvailabilityImpl;
import com.fenratro.mobile.controlparameters.nfc.adapter.NfcScannerImpl;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class ParcelCheckItemsSwitchAction implements Function1 {
    public final int actionId;
    public final ParcelCheckItemsViewModel viewModel;

    public ParcelCheckItemsSwitchAction(ParcelCheckItemsViewModel parcelCheckItemsViewModel, int i) {
        this.actionId = i;
        this.viewModel = parcelCheckItemsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        boolean z = true;
        List list = null;
        EmptyList emptyList = EmptyList.INSTANCE;
        ParcelCheckItemsViewModel parcelCheckItemsViewModel = this.viewModel;
        // actionId selects which callback this instance stands for
        switch (i) {
            case 0:
                Parcel parcel = (Parcel) obj;
                // A null parcel leaves both live data values untouched.
                if (parcel != null) {
                    String str = parcel.getId();
                    MutableLiveData liveData = parcelCheckItemsViewModel.getItemsLiveData();
                    List items = parcelCheckItemsViewModel.getPendingItems();
                    // Pending items take priority and are cleared right after they are published,
                    // so later parcel updates fall back to the memory source.
                    if (items == null) {
                        DeliveryScannedItemsMemorySource deliveryScannedItemsMemorySource = parcelCheckItemsViewModel.scannedItemsSource;
                        deliveryScannedItemsMemorySource.getClass();
                        // If the memory source holds data for another delivery id, its items and
                        // scanned ids are emptied so this parcel does not show them; for a
                        // matching id its stored items are reused.
                        if (!str.equals(deliveryScannedItemsMemorySource.getDeliveryId())) {
                            deliveryScannedItemsMemorySource.setItems(emptyList);
                            deliveryScannedItemsMemorySource.setScannedItemIds(EmptySet.INSTANCE);
                        }
                        items = deliveryScannedItemsMemorySource.getItems();
                    }
                    liveData.setValue(items);
                    parcelCheckItemsViewModel.setPendingItems(null);
                    MutableLiveData liveData2 = parcelCheckItemsViewModel.getScannedIdsLiveData();
                    Set scannedIds = parcelCheckItemsViewModel.getPendingScannedIds();
                    // Scanned ids follow the same rule as items: pending ids first, otherwise the
                    // memory source after the same delivery id check.
                    if (scannedIds == null) {
                        DeliveryScannedItemsMemorySource deliveryScannedItemsMemorySource2 = parcelCheckItemsViewModel.scannedItemsSource;
                        deliveryScannedItemsMemorySource2.getClass();
                        if (!str.equals(deliveryScannedItemsMemorySource2.getDeliveryId())) {
                            deliveryScannedItemsMemorySource2.setItems(emptyList);
                            deliveryScannedItemsMemorySource2.setScannedItemIds(EmptySet.INSTANCE);
                        }
                        scannedIds = deliveryScannedItemsMemorySource2.getScannedItemIds();
                    }
                    liveData2.setValue(scannedIds);
                    parcelCheckItemsViewModel.setPendingScannedIds(null);
                }
                return Unit.INSTANCE;
            case 1:
                ControlParameters controlParameters = (ControlParameters) obj;
                ControlParameterNfcAvailabilityImpl controlParameterNfcAvailabilityImpl = (ControlParameterNfcAvailabilityImpl) parcelCheckItemsViewModel.nfcAvailability;
                // Returns true only when the NFC scanner has an adapter and the control parameters
                // hold at least one entry; no adapter, or an empty entry list, gives false.
                if (!((NfcAdapter) ((NfcScannerImpl) controlParameterNfcAvailabilityImpl.getNfcScanner()).getAdapter() != null) || controlParameters.getEntries().isEmpty()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                Parcel parcel2 = (Parcel) obj;
                ParcelDeliveryRouterFragment.UserType userType = parcelCheckItemsViewModel.parcelDeliveryViewModel.getUserType();
                // Collection point managers get only items that are ready to collect; a null
                // parcel yields an empty list.
                if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                    if (parcel2 != null) {
                        Iterable iterable = parcel2.getItems();
                        list = new ArrayList();
                        for (Object next : iterable) {
                            if (((ParcelItem) next).getStatus() == DeliveryStatus.READY_TO_COLLECT) {
                                list.add(next);
                            }
                        }
                    }
                    if (list == null) {
                        return emptyList;
                    }
                    return list;
                } else if (userType instanceof ParcelDeliveryRouterFragment.UserType.Driver) {
                    if (parcel2 != null) {
                        Iterable iterable2 = parcel2.getItems();
                        list = new ArrayList();
                        for (Object next2 : iterable2) {
                            ParcelItem parcelItem = (ParcelItem) next2;
                            // For a driver, an item is dropped in three cases: it is pending on a
                            // delivery-type parcel, its status counts as missing, or it is already
                            // delivered, picked up or ready to collect.
                            boolean z2 = parcel2.getServiceType() == ServiceType.DELIVERY && parcelItem.getStatus() == DeliveryStatus.PENDING;
                            boolean isMissingStatus = DeliveryStatusExtKt.isMissingStatus(parcelItem.getStatus());
                            if (!z2 && !isMissingStatus) {
                                DeliveryStatus deliveryStatus = parcelItem.getStatus();
                                // Example: a delivery parcel has three items, one pending, one
                                // delivered and one in a status that is neither missing nor in
                                // this list; only the last one is kept.
                                if (!CollectionsKt.contains(CollectionsKt.listOf(new DeliveryStatus[]{DeliveryStatus.DELIVERED, DeliveryStatus.PICKED_UP, DeliveryStatus.READY_TO_COLLECT}), deliveryStatus)) {
                                    list.add(next2);
                                }
                            }
                        }
                    }
                    // With a null parcel the list was never built, so an empty list is returned
                    // instead.
                    if (list == null) {
                        return emptyList;
                    }
                    return list;
                } else {
                    com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                    return list;
                }
        }
    }
}
