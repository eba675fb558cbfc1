/*
 * Handles a click on a row of the round preparation item list, receiving the clicked adapter
 * position as an Integer. Case 0 resolves the row as a parcel item, logs the click and opens the
 * item detail screen as a driver. Any other case resolves the row as a service item and opens the
 * service detail screen. Both paths read the round id from the fragment's shared view model,
 * ignore rows of the wrong type and return Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.list;

import androidx.navigation.fragment.FragmentKt;

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter;
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem;
import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel;
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem;
import com.fenratro.mobile.feature.rounds.preparation.list.items.ServiceRecyclerItem;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemListClickHandler implements Function1 {
    // 0 opens a parcel item, any other value opens a service item
    public final int caseId;
    public final RecyclerAdapter adapter;
    public final RoundPreparationItemListFragment fragment;

    public ItemListClickHandler(RecyclerAdapter recyclerAdapter, RoundPreparationItemListFragment roundPreparationItemListFragment, int i) {
        this.caseId = i;
        this.adapter = recyclerAdapter;
        this.fragment = roundPreparationItemListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        RoundPreparationItemListFragment roundPreparationItemListFragment = this.fragment;
        RecyclerAdapter recyclerAdapter = this.adapter;
        switch (i) {
            case 0:
                RoundPreparationSharedViewModel sharedViewModel = roundPreparationItemListFragment.getSharedViewModel();
                // The argument must be an Integer position valid for the adapter. A row of any
                // other type falls through with no logging and no navigation.
                RecyclerItem recyclerItem = recyclerAdapter.getItem(((Integer) obj).intValue());
                if (recyclerItem instanceof ParcelItemRecyclerItem) {
                    // The log line carries the parcel item's id, e.g. "onItemClicked, itemId: 42"
                    // for an item with id 42.
                    roundPreparationItemListFragment.getLogService().logUserAction("RoundPreparationItemListFragment", "onItemClicked, itemId: " + ((ParcelItemRecyclerItem) recyclerItem).getUiModel().getItem().getId());
                    ParcelItem parcelItem = ((ParcelItemRecyclerItem) recyclerItem).getUiModel().getItem();
                    // The destination gets the round id and the parcel id wrapped in a Driver user
                    // type, plus the shared view model's isReadOnly flag.
                    NavigationExtKt.safeNavigate(FragmentKt.findNavController(roundPreparationItemListFragment), MainDirections.Companion.openItemDetailFragment(new ItemDetailViewModel.UserType.Driver(sharedViewModel.roundId, parcelItem.getId()), sharedViewModel.isReadOnly));
                }
                return unit;
            default:
                RecyclerItem recyclerItem2 = recyclerAdapter.getItem(((Integer) obj).intValue());
                ServiceRecyclerItem serviceRecyclerItem = recyclerItem2 instanceof ServiceRecyclerItem ? (ServiceRecyclerItem) recyclerItem2 : null;
                if (serviceRecyclerItem != null) {
                    // Service navigation passes the parcel id held by the row, the service item's
                    // id and the round id, in that order, and carries no read-only flag.
                    NavigationExtKt.safeNavigate(FragmentKt.findNavController(roundPreparationItemListFragment), MainDirections.Companion.openServiceDetailFragment(serviceRecyclerItem.getParcelId(), serviceRecyclerItem.getServiceItem().getId(), roundPreparationItemListFragment.getSharedViewModel().roundId));
                }
                return unit;
        }
    }
}
