/*
 * Writes the parcel check items screen state into a Bundle when the saved state registry asks for
 * it, reading each value from the view model's live data at that moment. Items become
 * ItemDeliveryInfoUiModel entries. The NFC identified items and the scanned ids are stored as
 * lists under fixed keys.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import com.fenratro.core.model.ItemDeliveryInfo;
import com.fenratro.mobile.feature.rounds.roundstep.detail.ItemDeliveryInfoUiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

public final class ParcelCheckItemsStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final ParcelCheckItemsViewModel viewModel;

    public ParcelCheckItemsStateSaver(ParcelCheckItemsViewModel parcelCheckItemsViewModel) {
        this.viewModel = parcelCheckItemsViewModel;
    }

    @Override
    public final Bundle saveState() {
        ParcelCheckItemsViewModel parcelCheckItemsViewModel = this.viewModel;
        // Stays null when the items live data has no value, so the selectedItems entry is then
        // null rather than an empty list.
        ArrayList arrayList = null;
        List list = (List) parcelCheckItemsViewModel.getItemsLiveData().getValue();
        if (list != null) {
            Iterable<ItemDeliveryInfo> iterable = list;
            // collectionSizeOrDefault presizes the list to the item count; it falls back to 10
            // only for an iterable with no known size.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ItemDeliveryInfo itemDeliveryInfo : iterable) {
                String itemId = itemDeliveryInfo.getItemId();
                boolean isSelected = itemDeliveryInfo.isSelected();
                int totalQuantity = itemDeliveryInfo.getTotalQuantity();
                Integer processedQuantity = itemDeliveryInfo.getProcessedQuantity();
                arrayList2.add(new ItemDeliveryInfoUiModel(itemId, isSelected, totalQuantity, processedQuantity, itemDeliveryInfo.getDeliveredQuantity()));
            }
            arrayList = arrayList2;
        }
        Pair pair = new Pair("selectedItems", arrayList);
        // Unlike isNfcMode, the unscan mode value is stored as read, so a missing value is saved
        // as null.
        Pair pair2 = new Pair("isUnscanMode", parcelCheckItemsViewModel.getUnscanModeLiveData().getValue());
        Boolean bool = (Boolean) parcelCheckItemsViewModel.getNfcModeLiveData().getValue();
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        Pair pair3 = new Pair("isNfcMode", Boolean.valueOf(booleanValue));
        Set identifiedItems = (Set) parcelCheckItemsViewModel.getNfcIdentifiedItemsLiveData().getValue();
        if (identifiedItems == null) {
            identifiedItems = EmptySet.INSTANCE;
        }
        Set selectedServices = (Set) parcelCheckItemsViewModel.getScannedIdsLiveData().getValue();
        if (selectedServices == null) {
            selectedServices = EmptySet.INSTANCE;
        }
        // Both sets fall back to empty and are copied into ArrayLists before going into the
        // bundle; a set of two ids becomes a two-element list under its key.
        return BundleKt.bundleOf(new Pair[]{pair, pair2, pair3, new Pair("nfcIdentifiedItems", new ArrayList((Collection) identifiedItems)), new Pair("selectedServices", new ArrayList((Collection) selectedServices))});
    }
}
