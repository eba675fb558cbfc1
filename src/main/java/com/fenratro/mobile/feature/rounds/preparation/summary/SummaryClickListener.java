/*
 * Turns clicks on the round preparation summary and overlay summary screens into logging,
 * navigation or view model events, with one listener class serving several buttons. The int given
 * at construction fixes which button an instance serves. Each branch casts the stored fragment to
 * the screen it expects, so pairing a mode with the wrong fragment type throws ClassCastException
 * on the first click. Modes 0 to 2 expect RoundPreparationSummaryFragment, and any other value
 * expects RoundPreparationOverlaySummaryFragment.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.halcyonmobile.android.common.extensions.navigation.CurrentDestinationCheckingNavController;
import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.RoundPrepSummaryBinding;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel;
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;

// Click handling for the summary and overlay summary screens; mode selects the clicked element.
public final class SummaryClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click and never changed after construction. 0 opens the last
     * scanned group's item list, 1 navigates up, 2 opens the manually entered item, and any other
     * value logs the overlay back click and navigates up.
     */
    public final int mode;
    public final Fragment fragment;

    public SummaryClickListener(int i, Fragment fragment) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                RoundPreparationSummaryFragment roundPreparationSummaryFragment = (RoundPreparationSummaryFragment) fragment;
                roundPreparationSummaryFragment.getLogService().logUserAction("RoundPreparationSummaryFragment", "onLastScannedGroupItemClicked");
                CurrentDestinationCheckingNavController navController = FragmentExtensionsKt.currentDestinationCheckingNavController(roundPreparationSummaryFragment);
                String str = roundPreparationSummaryFragment.getRoundPreparationViewModel().roundId;
                RoundPreparationItemListViewModel.FeatureType featureType = RoundPreparationItemListViewModel.FeatureType.GROUP_ITEM_LIST;
                RoundPrepSummaryBinding roundPrepSummaryBinding = roundPreparationSummaryFragment.getBinding();
                // getClass throws NullPointerException if the binding is gone, before its scanned
                // group card is read.
                roundPrepSummaryBinding.getClass();
                // The group card's label value is converted with String.valueOf and passed as the
                // item list's label argument, together with the current round id and
                // GROUP_ITEM_LIST mode.
                navController.navigate(new RoundPreparationSummaryFragmentDirections.ActionRoundPreparationSummaryFragmentToRoundPreparationItemListFragment(str, featureType, String.valueOf(roundPrepSummaryBinding.scannedGroupCard.groupLabel.value)));
                return;
            case 1:
                // Plain back navigation from the summary screen, with no logging, unlike the
                // overlay's back branch.
                FragmentKt.findNavController((RoundPreparationSummaryFragment) fragment).navigateUp();
                return;
            case 2:
                RoundPreparationSummaryFragment roundPreparationSummaryFragment2 = (RoundPreparationSummaryFragment) fragment;
                Object lastScannedItem = roundPreparationSummaryFragment2.getScannedItemCardViewModel().itemCard.getValue();
                // Only an Item entry can be opened. Any other kind of last scanned entry, or null,
                // leaves the click without effect and unlogged.
                ScannedItemCardViewModel.LastScannedItem.Item item = lastScannedItem instanceof ScannedItemCardViewModel.LastScannedItem.Item ? (ScannedItemCardViewModel.LastScannedItem.Item) lastScannedItem : null;
                if (item != null) {
                    roundPreparationSummaryFragment2.getLogService().logUserAction("RoundPreparationSummaryFragment", "onOpenManuallyInputtedItemClicked");
                    RoundPreparationSummaryViewModel scannerViewModel = roundPreparationSummaryFragment2.getScannerViewModel();
                    String itemId = item.getParcelItem().getId();
                    RoundPreparationSharedViewModel roundPreparationSharedViewModel = scannerViewModel.getSharedViewModel();
                    // The click does not navigate here. It posts an OpenManuallyInputtedItem event
                    // on the summary view model's events, carrying the shared round id, the parcel
                    // item id and the read-only flag, and the event's observer handles what
                    // follows.
                    scannerViewModel.events.setValue(new Consumable<>(new RoundPreparationSummaryViewModel.Event.OpenManuallyInputtedItem(roundPreparationSharedViewModel.roundId, itemId, roundPreparationSharedViewModel.isReadOnly)));
                    return;
                }
                return;
            default:
                // The default mode belongs to the overlay summary: it logs the back click under
                // the overlay's tag, then navigates up.
                RoundPreparationOverlaySummaryFragment roundPreparationOverlaySummaryFragment = (RoundPreparationOverlaySummaryFragment) fragment;
                roundPreparationOverlaySummaryFragment.getLogService().logUserAction("RoundPreparationOverlaySummaryFragment", "onBackClicked");
                FragmentKt.findNavController(roundPreparationOverlaySummaryFragment).navigateUp();
                return;
        }
    }
}
