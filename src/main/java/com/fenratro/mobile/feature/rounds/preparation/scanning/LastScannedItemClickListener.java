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
        ScannedItemCardViewModel.LastScannedItem lastScannedItem = roundPreparationScanningFragment.getScannedItemCardViewModel().itemCard.getValue();
        scannerViewModel.getClass();
        // Only an Item card opens anything. A null card or any other card state ignores the click.
        // The event carries the shared round id, the item id and the read-only flag.
        if (lastScannedItem instanceof ScannedItemCardViewModel.LastScannedItem.Item) {
            String str = ((ScannedItemCardViewModel.LastScannedItem.Item) lastScannedItem).getParcelItem().getId();
            RoundPreparationSharedViewModel sharedViewModel = scannerViewModel.sharedViewModel;
            scannerViewModel.events.setValue(new Consumable<>(new RoundPreparationScanningViewModel.Event.OpenLastScannedItem(sharedViewModel.roundId, str, sharedViewModel.isReadOnly)));
        }
    }
}
