/*
 * A one-argument callback tied to the scanning fragment and its list adapter, with kind choosing
 * one of three roles. Kind 0 handles a tap on a list position. For a parcel row, it logs an
 * analytics event named after the current unit type and posts an OpenItemDetails event through the
 * scanning view model's events. Kind 1 resubmits the preparation items for each PreparationState
 * value. Any other kind empties the adapter first and then resubmits, on each unit type value.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter;
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.list.items.ParcelItemRecyclerItem;
import com.fenratro.mobile.feature.rounds.preparation.model.PreparationState;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.ui.HasStringResId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanningListObserver implements Function1 {
    public final RecyclerAdapter adapter;
    public final int kind;
    public final RoundPreparationScanningFragment scanningFragment;

    /**
     * This two-argument constructor always sets kind 1.
     */
    public ScanningListObserver(RoundPreparationScanningFragment scanningFragment, RecyclerAdapter recyclerAdapter) {
        this.kind = 1;
        this.scanningFragment = scanningFragment;
        this.adapter = recyclerAdapter;
    }

    public ScanningListObserver(RecyclerAdapter recyclerAdapter, RoundPreparationScanningFragment scanningFragment, int value) {
        this.kind = value;
        this.adapter = recyclerAdapter;
        this.scanningFragment = scanningFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.kind) {
            case 0:
                // Rows that are not ParcelItemRecyclerItem are ignored: nothing is logged and no
                // details screen opens.
                RecyclerItem u = this.adapter.getItem((Integer) obj);
                if (u instanceof ParcelItemRecyclerItem) {
                    RoundPreparationScanningViewModel scannerViewModel = this.scanningFragment.getScannerViewModel();
                    String id = ((ParcelItemRecyclerItem) u).getId();
                    HasStringResId hasStringResId = (HasStringResId) scannerViewModel.unitType.getValue();
                    // The event name follows the unit type held now. An unknown or null type gives
                    // no name, so nothing is logged, but the details screen still opens.
                    if (hasStringResId instanceof PreparationUnitType.PrepareType) {
                        str = "round_preparation_prepare_list_item_select";
                    } else if (hasStringResId instanceof PreparationUnitType.ToScanType) {
                        str = "round_preparation_to_scan_list_item_select";
                    } else {
                        str = hasStringResId instanceof PreparationUnitType.PreparedType ? "round_preparation_prepared_list_item_select" : null;
                    }
                    if (str != null) {
                        scannerViewModel.analyticsService.logEvent("RoundPreparationScanningViewModel", str, null);
                    }
                    RoundPreparationSharedViewModel sharedViewModel = scannerViewModel.sharedViewModel;
                    // The round id and the read-only flag come from the shared view model, so the
                    // details screen opens with the same read-only setting as this screen.
                    scannerViewModel.events.setValue(new Consumable(new RoundPreparationScanningViewModel.Event.OpenItemDetails(sharedViewModel.roundId, id, sharedViewModel.isReadOnly)));
                }
                return Unit.INSTANCE;
            case 1:
                PreparationState preparationState = (PreparationState) obj;
                // The PreparationState value itself is unused; each emission simply triggers a
                // fresh submit from the fragment.
                this.scanningFragment.submitPreparationItems(this.adapter);
                return Unit.INSTANCE;
            default:
                HasStringResId hasStringResId2 = (HasStringResId) obj;
                // Submitting null empties the list before the fragment submits rows for the new
                // unit type.
                this.adapter.submitList(null);
                this.scanningFragment.submitPreparationItems(this.adapter);
                return Unit.INSTANCE;
        }
    }
}
