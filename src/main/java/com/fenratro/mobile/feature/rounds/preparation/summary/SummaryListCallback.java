/*
 * Adapts summary item list work to a Kotlin one-argument function that returns Unit in every mode.
 * In mode 0 a click position is resolved through the adapter to a parcel item, tracked in
 * analytics by the current checklist type, and turned into an OpenItemDetails event on the summary
 * view model. The other modes refresh the list through the fragment's updateItemList. The
 * two-argument constructor always builds a refresh instance (mode 1), while the three-argument one
 * takes the mode explicitly.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter;
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem;
import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.ui.HasStringResId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Item list callbacks: item clicks (mode 0) and list refreshes on state or unit type changes.
public final class SummaryListCallback implements Function1 {
    /**
     * 0 handles item clicks with an Integer position argument, 1 refreshes the list, and any other
     * value clears the list and then refreshes it. The argument is ignored outside mode 0.
     */
    public final int mode;
    public final RoundPreparationSummaryFragment fragment;
    public final RecyclerAdapter adapter;

    public SummaryListCallback(RoundPreparationSummaryFragment fragment, RecyclerAdapter recyclerAdapter) {
        this.mode = 1;
        this.fragment = fragment;
        this.adapter = recyclerAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        RecyclerAdapter recyclerAdapter = this.adapter;
        RoundPreparationSummaryFragment roundPreparationSummaryFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The argument is cast to Integer, so mode 0 must be invoked with an adapter
                // position.
                RecyclerItem item = recyclerAdapter.getItem((Integer) obj);
                // Rows of any other type are ignored, with no analytics and no event.
                if (item instanceof ParcelItemRecyclerItem) {
                    RoundPreparationSummaryViewModel scannerViewModel = roundPreparationSummaryFragment.getScannerViewModel();
                    String parcelId = ((ParcelItemRecyclerItem) item).getId();
                    scannerViewModel.getClass();
                    parcelId.getClass();
                    HasStringResId hasStringResId = scannerViewModel.getChecklistData().getValue();
                    String str = null;
                    // The event name follows the checklist type; for example, a ToScanType value
                    // yields "round_preparation_to_scan_list_item_select". For any other type, or
                    // null, the name stays null and no analytics event is sent, but the details
                    // event below is still posted.
                    String str2 = hasStringResId instanceof PreparationUnitType.PrepareType ? "round_preparation_prepare_list_item_select" : hasStringResId instanceof PreparationUnitType.ToScanType ? "round_preparation_to_scan_list_item_select" : hasStringResId instanceof PreparationUnitType.PreparedType ? "round_preparation_prepared_list_item_select" : str;
                    if (str2 != null) {
                        AnalyticsService.trackEvent(scannerViewModel.getAnalyticsService(), "RoundPreparationSummaryViewModel", str2);
                    }
                    RoundPreparationSharedViewModel roundPreparationSharedViewModel = scannerViewModel.getSharedViewModel();
                    // The item details event carries the shared round id, the clicked parcel id
                    // and the read-only flag, and the observer of events opens the screen.
                    scannerViewModel.events.setValue(new Consumable<>(new RoundPreparationSummaryViewModel.Event.OpenItemDetails(roundPreparationSharedViewModel.roundId, parcelId, roundPreparationSharedViewModel.isReadOnly)));
                }
                return unit;
            case 1:
                roundPreparationSummaryFragment.updateItemList(recyclerAdapter);
                return unit;
            default:
                // Clears the current rows before updateItemList fills the adapter again.
                recyclerAdapter.submitList(null);
                roundPreparationSummaryFragment.updateItemList(recyclerAdapter);
                return unit;
        }
    }

    /**
     * The argument order differs from the refresh-only constructor: adapter first, then fragment,
     * then mode.
     */
    public SummaryListCallback(RecyclerAdapter recyclerAdapter, RoundPreparationSummaryFragment roundPreparationSummaryFragment, int i) {
        this.mode = i;
        this.adapter = recyclerAdapter;
        this.fragment = roundPreparationSummaryFragment;
    }
}
