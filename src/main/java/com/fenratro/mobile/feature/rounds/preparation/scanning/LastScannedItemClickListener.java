package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.view.View;

import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.shared.Consumable;

/**
 * Opens the last scanned item when the card is tapped.
 */
public final class LastScannedItemClickListener implements View.OnClickListener {
    public final RoundPreparationScanningFragment fragment;

    public LastScannedItemClickListener(RoundPreparationScanningFragment roundPreparationScanningFragment) {
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final void onClick(View view) {
        RoundPreparationScanningFragment roundPreparationScanningFragment = this.fragment;
        RoundPreparationScanningViewModel scannerViewModel = roundPreparationScanningFragment.getScannerViewModel();
        ScannedItemCardViewModel.LastScannedItem lastScannedItem = (ScannedItemCardViewModel.LastScannedItem) roundPreparationScanningFragment.getScannedItemCardViewModel().itemCard.d();
        scannerViewModel.getClass();
        // Only an Item card opens anything. A null card or any other card state ignores the click.
        // The event carries the shared round and step ids with the item id.
        if (lastScannedItem instanceof ScannedItemCardViewModel.LastScannedItem.Item) {
            String str = ((ScannedItemCardViewModel.LastScannedItem.Item) lastScannedItem).parcelItem.id;
            RoundPreparationSharedViewModel sharedViewModel = scannerViewModel.sharedViewModel;
            scannerViewModel.events.j(new Consumable<>(new RoundPreparationScanningViewModel.Event.OpenLastScannedItem(sharedViewModel.roundId, str, sharedViewModel.stepId)));
        }
    }
}
