/*
 * Turns fragment inputs into UI actions for the round map screen. Shared view model events become
 * error displays, dialogs, snackbars or navigation. Step list clicks become map view model events,
 * and a back press closes a Koin scope and navigates up. Each instance reads and writes the
 * fragment's view models, syncLoadingDialog and isScanHubShown directly. The fragment must
 * therefore be attached when a value arrives, because requireContext and findNavController are
 * called on it.
 */
package com.fenratro.mobile.feature.rounds.map

import androidx.activity.OnBackPressedCallback
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundMapDirections
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.displayErrorDialog
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.extensions.showSnackBar
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import org.koin.android.ext.android.getKoin

/**
 * Callbacks of [RoundMapFragment]; [action] selects which one this instance runs:
 * 0 handles shared events, 1 handles round step clicks, anything else handles back presses.
 */
class RoundMapEventHandler(
    private val fragment: RoundMapFragment,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The value is cast to the type the action code expects, so a value of any other type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                onSharedEvent(value as Consumable<RoundSharedViewModel.SharedEvent>)
            }
            1 -> onRoundStepClicked(value as RoundStepUiModel)
            else -> onBackPressed(value as OnBackPressedCallback)
        }
    }

    private fun onSharedEvent(it: Consumable<RoundSharedViewModel.SharedEvent>) {
        // The event is consumed before any branch runs, so an event skipped below is still spent
        // and never replayed.
        when (val event = it.consume()) {
            is RoundSharedViewModel.SharedEvent.ShowError -> {
                fragment.showError(error = event.error)
            }
            is RoundSharedViewModel.SharedEvent.DisplayTransitionErrorDialog -> {
                // When the fragment's state is already saved, the dialog is skipped and the error
                // is dropped.
                if (!fragment.isStateSaved) {
                    // Refresh reloads the round and returns to My Mission.
                    fragment.displayErrorDialog(
                        event.message,
                        {
                            // The round is refreshed first, then the stack pops to My Mission,
                            // keeping that destination on the stack because inclusive is false.
                            fragment.roundSharedViewModel.refreshRound()
                            fragment.findNavController().popBackStack(R.id.myMissionFragment, false)
                        },
                        fragment.roundMapViewModel.primaryColor.value.orEmpty()
                    )
                }
            }
            // Object events like this one are matched by equality, while data-carrying events use
            // is checks and read their fields.
            RoundSharedViewModel.SharedEvent.NavigateToRoundCloseConfirmationDialog -> {
                val action = ActionOnlyNavDirections(R.id.action_roundStepDetail_to_closeRoundConfirmationDialog)
                fragment.a().navigate(action)
            }
            RoundSharedViewModel.SharedEvent.NavigateToSuccessfulComplete -> {
                val action = ActionOnlyNavDirections(R.id.action_global_successfulCompleteFragment)
                fragment.a().navigate(action)
            }
            is RoundSharedViewModel.SharedEvent.NavigateToAdditionalInformation -> {
                val action = MainDirections.openEmptyRoundEndAdditionalInfoFragment()
                fragment.a().navigate(action)
            }
            is RoundSharedViewModel.SharedEvent.NavigateToReturnToHub -> {
                val action = RoundMapDirections.actionGlobalReturnToHubScanFragment(event.roundId)
                fragment.a().navigate(action)
            }
            RoundSharedViewModel.SharedEvent.ScanHub -> {
                // The flag is set on the fragment before it is passed into the scanner directions,
                // so the fragment and the navigation argument agree.
                fragment.isScanHubShown = true
                val action = MainDirections.openBarcodeScannerFragment(
                    fragment.getString(R.string.scan_hub),
                    fragment.isScanHubShown
                )
                fragment.a().navigate(action)
            }
            RoundSharedViewModel.SharedEvent.WrongScannedHubError -> {
                fragment.showSnackBarFromResource(R.string.wrong_hub_error)
            }
            RoundSharedViewModel.SharedEvent.NavigateBackToMyMission -> {
                fragment.findNavController().popBackStack(R.id.myMissionFragment, false)
            }
            RoundSharedViewModel.SharedEvent.ShowPendingRequestsMessage -> {
                val message = fragment.requireContext().getString(R.string.complete_round_sync_message)
                fragment.showSnackBar(
                    message = message,
                    actionTitle = R.string.try_again,
                    onActionClicked = { fragment.roundSharedViewModel.handleNavigationOnComplete() }
                )
            }
            RoundSharedViewModel.SharedEvent.NoInternetError -> {
                // Unlike the loading and error dialogs, this branch passes the raw color, which
                // can be null, straight to applyDialogTint.
                val primaryColor = fragment.roundMapViewModel.primaryColor.value
                val title = fragment.getString(R.string.empty)
                val message = fragment.getString(R.string.error_no_connection)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok) { _, _ -> }
                    .setTitle(title)
                    .setMessage(message)
                    .show()
                    .applyDialogTint(primaryColor)
            }
            RoundSharedViewModel.SharedEvent.ShowSyncFailedDialog -> {
                val title = fragment.requireContext().getString(R.string.complete_round_sync_failed_title)
                val message = fragment.requireContext().getString(R.string.complete_round_sync_failed_message)
                val primaryColor = fragment.roundMapViewModel.primaryColor.value
                // A method reference is taken up front, so the retry button calls the shared view
                // model each time it is pressed.
                val onRetry = fragment.roundSharedViewModel::onSyncRetryButtonClicked
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.complete_round_sync_failed_retry) { _, _ -> onRetry() }
                    .setNegativeButton(R.string.complete_round_sync_failed_cancel) { _, _ -> }
                    .setTitle(title)
                    .setMessage(message)
                    .show()
                    .applyDialogTint(primaryColor)
            }
            RoundSharedViewModel.SharedEvent.ShowSyncLoadingDialog -> {
                val message = fragment.requireContext().getString(R.string.complete_round_sync_loading)
                // The dialog is kept on the fragment so that a later HideSyncLoadingDialog can
                // dismiss it.
                fragment.syncLoadingDialog = fragment.showLoadingDialog(
                    message,
                    fragment.roundMapViewModel.primaryColor.value.orEmpty(),
                    null
                )
            }
            RoundSharedViewModel.SharedEvent.HideSyncLoadingDialog -> {
                // If no loading dialog was shown, the safe call makes this a no-op.
                fragment.syncLoadingDialog?.dismiss()
            }
            else -> Unit
        }
    }

    /**
     * Clicks are forwarded by emitting Consumable events on the map view model rather than
     * navigating here. Kotlin's when takes the first match, so the Charging branch is tried before
     * the general Stop branch.
     */
    private fun onRoundStepClicked(model: RoundStepUiModel) {
        val events = fragment.roundMapViewModel.events
        when (model) {
            is RoundStepUiModel.Complete ->
                events.value = Consumable(RoundMapViewModel.Event.ShowCompleteRoundConfirmation)
            is RoundStepUiModel.Stop.Charging ->
                events.value = Consumable(RoundMapViewModel.Event.OpenChargingStopDetail(model.roundStep.id))
            is RoundStepUiModel.Stop -> {
                // A stop whose round step has no parcel, or no parcel id, emits no event.
                model.roundStep.parcel?.id?.let { parcelId ->
                    events.value = Consumable(RoundMapViewModel.Event.OpenRoundStepDetail(parcelId))
                }
            }
            is RoundStepUiModel.Break ->
                events.value = Consumable(RoundMapViewModel.Event.ShowEndBreakConfirmation(model))
        }
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        // Closes the scanned-items Koin scope if it exists, before leaving the screen.
        fragment.getKoin().getScopeOrNull("scannedItemsMemorySourceScopeId")?.close()
        fragment.findNavController().navigateUp()
    }
}
