/*
 * Provides two-argument callbacks for the item detail screen, selected by mode. Modes 0 and 1 take
 * a request key and a result Bundle. They apply a picked item type or an entered processed
 * quantity to the view model. Any other mode combines a Platform and a ParcelItem into the list of
 * DimensionRecyclerItem rows that the dimension list shows.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.fenratro.core.model.Dimension;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.core.model.Platform;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionRecyclerItem;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ItemDetailBundleFunction implements Function2 {
    public final int mode;
    /**
     * This holds an ItemDetailFragment in modes 0 and 1 and an ItemDetailViewModel otherwise.
     */
    public final Object source;

    public ItemDetailBundleFunction(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ItemDetailFragment itemDetailFragment = (ItemDetailFragment) this.source;
                // The type is read under "selectedItemType" from the result bundle. A null result
                // skips the update.
                String itemType = PinHelpers.readString((String) obj, "selectedItemType", (Bundle) obj2);
                if (itemType != null) {
                    ItemDetailViewModel viewModel = itemDetailFragment.getViewModel();
                    // This starts the same update as ItemDetailActionFunction mode 0. Its retry
                    // action repeats the update with the same type.
                    viewModel.launchWithRetry(new ItemDetailViewModel$updateItemType$1(viewModel, itemType, null), new ItemDetailActionFunction(viewModel, itemType, 0));
                }
                return Unit.INSTANCE;
            case 1:
                ItemDetailFragment itemDetailFragment2 = (ItemDetailFragment) this.source;
                Bundle bundle = (Bundle) obj2;
                bundle.getClass();
                // The amount comes back as a parcelable EntityInput under "entityWithAmount". If
                // none is present, the processed quantity stays unchanged.
                AmountInputViewModel.EntityInput entityInput = (AmountInputViewModel.EntityInput) BundleCompat.getParcelable(bundle, "entityWithAmount", AmountInputViewModel.EntityInput.class);
                if (entityInput != null) {
                    itemDetailFragment2.getViewModel().updateProcessedQuantity(entityInput.getCurrentAmount());
                }
                return Unit.INSTANCE;
            default:
                ItemDetailViewModel itemDetailViewModel = (ItemDetailViewModel) this.source;
                Platform platform = (Platform) obj;
                ParcelItem parcelItem = (ParcelItem) obj2;
                platform.getClass();
                // The platform's dimensions fix both the rows and their order. The item supplies
                // only the values.
                ArrayList arrayList = platform.dimensions;
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Dimension dimension = (Dimension) it.next();
                    Map map = parcelItem != null ? parcelItem.dimensions : null;
                    // The value is looked up by dimension name in the item's dimension map. It is
                    // null when there is no item or the name is missing. For example, platform
                    // dimensions [width, height] with item values {width: 1.2} give rows width 1.2
                    // and height null. Every row takes the view model's readOnly flag.
                    arrayList2.add(new DimensionRecyclerItem(dimension, map != null ? (Double) map.get(dimension.name) : null, itemDetailViewModel.readOnly));
                }
                return arrayList2;
        }
    }
}
