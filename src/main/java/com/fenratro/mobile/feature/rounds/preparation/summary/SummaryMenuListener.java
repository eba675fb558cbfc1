/*
 * Handles speed dial actions and toolbar menu items of the round preparation summary and overlay
 * summary screens. Speed dial choices are matched by item id and forwarded to the summary fragment
 * or its scanner view model. Toolbar clicks branch on the mode given at construction: mode 1
 * expects a RoundPreparationSummaryFragment, and any other mode expects a
 * RoundPreparationOverlaySummaryFragment, since each branch casts the stored fragment.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListViewModel;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

// Speed dial and toolbar menu handling for the summary and overlay summary screens.
public final class SummaryMenuListener implements SpeedDialView.OnActionSelectedListener, Toolbar.OnMenuItemClickListener {
    /**
     * Read only by onMenuItemClick: 1 selects the summary toolbar, and any other value selects the
     * overlay toolbar.
     */
    public final int mode;
    public final Fragment fragment;

    public SummaryMenuListener(int i, Fragment fragment) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public boolean onActionSelected(SpeedDialActionItem speedDialActionItem) {
        // The cast ignores mode, so any instance registered as a speed dial listener must wrap a
        // RoundPreparationSummaryFragment, or it throws ClassCastException.
        RoundPreparationSummaryFragment roundPreparationSummaryFragment = (RoundPreparationSummaryFragment) this.fragment;
        // An id that matches none of the five options does nothing.
        int i = speedDialActionItem.getId();
        if (i == R.id.fab_option_round_preparation_summary_edit) {
            roundPreparationSummaryFragment.onManualBarcodeEntrySelected();
        } else if (i == R.id.fab_option_round_preparation_summary_camera) {
            roundPreparationSummaryFragment.getScannerViewModel().onOpenScannerClicked();
        } else if (i == R.id.fab_option_round_preparation_summary_scanner) {
            roundPreparationSummaryFragment.getScannerViewModel().onBarcodeScanClicked();
        } else if (i == R.id.fab_option_round_preparation_summary_laser_scanner) {
            roundPreparationSummaryFragment.getScannerViewModel().onLaserScannerClicked();
        } else if (i == R.id.fab_option_round_preparation_summary_check) {
            roundPreparationSummaryFragment.getScannerViewModel().onChecklistClicked();
        }
        // Returns false for every action, matched or not.
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                RoundPreparationSummaryFragment roundPreparationSummaryFragment = (RoundPreparationSummaryFragment) fragment;
                int itemId = menuItem.getItemId();
                // Info tracks the summary button in analytics and then posts a
                // NavigateToSummaryOverlay event, leaving navigation to the event's observer. Edit
                // opens manual barcode entry, like the speed dial edit option. Scan navigates to
                // the global bottom sheet action.
                if (itemId == R.id.info) {
                    RoundPreparationSummaryViewModel scannerViewModel = roundPreparationSummaryFragment.getScannerViewModel();
                    AnalyticsService.trackEvent(scannerViewModel.getAnalyticsService(), "RoundPreparationSummaryViewModel", "round_preparation_round_summary_button_action");
                    scannerViewModel.events.setValue(new Consumable<>(RoundPreparationSummaryViewModel.Event.NavigateToSummaryOverlay.INSTANCE));
                } else if (itemId == R.id.edit) {
                    roundPreparationSummaryFragment.onManualBarcodeEntrySelected();
                } else if (itemId == R.id.scan) {
                    FragmentKt.findNavController(roundPreparationSummaryFragment).navigate(R.id.action_global_roundPreparationSummaryBottomSheet);
                }
                // Reports every menu item as handled, including ids that match no branch.
                return true;
            default:
                RoundPreparationOverlaySummaryFragment roundPreparationOverlaySummaryFragment = (RoundPreparationOverlaySummaryFragment) fragment;
                // Only item_list is acted on in the overlay toolbar; other ids only return true.
                if (menuItem.getItemId() == R.id.item_list) {
                    ((FenratroLogService) roundPreparationOverlaySummaryFragment.getLogService()).logUserAction("RoundPreparationOverlaySummaryFragment", "onShowItemListClicked");
                    // Opens the item list in PREPARATION_ITEM_LIST mode for the shared round
                    // through NavigationExtKt.safeNavigate, passing the literal string "null" as
                    // the label argument.
                    NavigationExtKt.safeNavigate(FragmentKt.findNavController(roundPreparationOverlaySummaryFragment), new RoundPreparationOverlaySummaryFragmentDirections.ActionRoundPreparationOverlaySummaryFragmentToRoundPreparationItemListFragment(roundPreparationOverlaySummaryFragment.getSharedViewModel().roundId, RoundPreparationItemListViewModel.FeatureType.PREPARATION_ITEM_LIST, "null"));
                }
                return true;
        }
    }
}
