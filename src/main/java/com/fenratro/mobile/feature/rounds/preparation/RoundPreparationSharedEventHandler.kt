/*
 * Turns each shared round-preparation event into a visible reaction on one fragment: navigation,
 * Material dialogs, snackbars or a loading toggle. The class itself implements the function type
 * `(Consumable<SharedEvent>) -> Unit`, so an instance can be handed straight to an observer, and
 * each call handles at most one event. Answers come back to the view model by two routes. Buttons
 * on dialogs built here call it directly, while screens opened through navigation reply through
 * fragment result listeners that are registered right after navigating. Every dialog built here is
 * tinted with the view model's current `primaryColor` value.
 */
package com.fenratro.mobile.feature.rounds.preparation

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationDirections
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.DisplayCantStartRoundDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.DisplayDispatcherScanConfirmationDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.DisplayErrorDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.DisplayRoundStartTooLateDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.DisplayRoundUpdatedDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.DisplayTransportDocumentBlockedDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.GoToDispatcherList
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.GoToVehicleInfo
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.HideRemoveItemLoadingDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.NavigateBackToMyMission
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.RoundStarted
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.SharedError
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowIncompleteConfirmation
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowNoPreparedItemsError
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowRemoveItemConfirmationDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowRemoveItemLoadingDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowRemovePlaceholderConfirmationDialog
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowStartWithoutTransportDocumentsConfirmation
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.SharedEvent.ShowTaskWithoutItemsError
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.displayErrorDialog
import com.fenratro.mobile.shared.extensions.displayRoundEditedDialog
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Reacts to the shared round preparation events on behalf of the given fragment.
 */
class RoundPreparationSharedEventHandler(
    private val fragment: Fragment,
    private val viewModel: RoundPreparationSharedViewModel,
    private val loadingCallback: (Boolean) -> Unit
) : (Consumable<SharedEvent>) -> Unit {

    /**
     * Runs once per emitted `Consumable`. The fragment and view model are the ones given to the
     * constructor, so the handler must not outlive that fragment's view.
     */
    override fun invoke(event: Consumable<SharedEvent>) {
        // Only a non-null result of `consume()` is dispatched. When it yields null, nothing at all
        // happens for that emission.
        event.consume()?.let {
            // Payload-free events are matched as objects. Events that carry data are matched with
            // `is`, so their fields, such as `roundId`, `date`, `documents` or `message`, can be
            // read through the smart cast.
            when (it) {
                is SharedError -> fragment.showError(it.error)
                // Confirming an incomplete round opens a dialog destination rather than a local
                // dialog, so the user's answer comes back as a fragment result.
                ShowIncompleteConfirmation -> {
                    val title =
                        fragment.resources.getString(R.string.incomplete_round_confirmation_title)
                    // The warning string is formatted into the placeholder of the description
                    // resource, so both strings must keep a matching format argument.
                    val description = fragment.resources
                        .getString(
                            R.string.incomplete_round_confirmation_description,
                            fragment.getString(R.string.incomplete_round_confirmation_warning)
                        )
                    // `safeNavigate` is used for the navigation-based branches, while
                    // `GoToVehicleInfo` calls `navigate` directly.
                    fragment.findNavController().safeNavigate(
                        MainDirections.openIncompleteRoundConfirmationDialog(
                            title,
                            description
                        )
                    )
                    // The key `"startRoundConfirmationResult"` must equal the key the confirmation
                    // dialog sets its result under. The Fragment Result API keeps one listener per
                    // key, so each new event replaces the listener left by the previous one.
                    fragment.setFragmentResultListener(
                        "startRoundConfirmationResult",
                        SharedEventHandler(fragment, viewModel, 1)
                    )
                }
                is RoundStarted -> fragment.findNavController()
                    .safeNavigate(MainDirections.openRoundMap(it.roundId))
                is GoToDispatcherList -> {
                    // The dispatcher list receives only the round id.
                    fragment.findNavController()
                        .safeNavigate(RoundPreparationDirections.actionGlobalDispatcherList(it.roundId))
                    // The dispatcher list reports back under `"shouldNavigateToNextStepKey"`. The
                    // listener is registered on every event, so only the latest one is active.
                    fragment.setFragmentResultListener(
                        "shouldNavigateToNextStepKey",
                        SharedEventHandler(fragment, viewModel, 0)
                    )
                }
                is DisplayCantStartRoundDialog -> {
                    // Only day and month are shown; for example, the seventh of March renders as
                    // `07/03`. The formatter uses the device's default zone, so the day shown
                    // follows the local calendar.
                    val message = fragment.getString(
                        R.string.round_start_time_error,
                        it.date.format(
                            DateTimeFormatter.ofPattern("dd/MM")
                                .withZone(ZoneId.systemDefault())
                        )
                    )
                    // The OK button has an empty listener, so it only dismisses. The tint is
                    // applied to the dialog instance that `show()` returns.
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setPositiveButton(R.string.ok) { _, _ -> }
                        .setTitle(fragment.getString(R.string.error))
                        .setMessage(message)
                        .show().also { dialog ->
                            dialog.applyDialogTint(viewModel.primaryColor.value)
                        }
                }
                // Built the same way as the start-time dialog, but with a fixed message and no
                // date argument.
                DisplayRoundStartTooLateDialog -> {
                    val message = fragment.getString(R.string.round_start_too_late_error)
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setPositiveButton(R.string.ok) { _, _ -> }
                        .setTitle(fragment.getString(R.string.error))
                        .setMessage(message)
                        .show().also { dialog ->
                            dialog.applyDialogTint(viewModel.primaryColor.value)
                        }
                }
                is ShowStartWithoutTransportDocumentsConfirmation -> {
                    // The user's choice is routed to the view model through
                    // `RoundPreparationCallback(viewModel, 1)`.
                    fragment.displayStartWithoutTransportDocumentsConfirmation(
                        viewModel.primaryColor.value,
                        it.documents,
                        RoundPreparationCallback(viewModel, 1)
                    )
                }
                is DisplayTransportDocumentBlockedDialog -> {
                    // Receives no callback, so this dialog only informs the user and leads to no
                    // further action here.
                    fragment.displayTransportDocumentBlockedDialog(
                        viewModel.primaryColor.value, it.documents
                    )
                }
                is DisplayErrorDialog -> fragment.displayErrorDialog(
                    it.message,
                    SharedEventAction(viewModel, fragment, 1),
                    viewModel.primaryColor.value
                )
                // Navigates by a global action id, with no arguments.
                GoToVehicleInfo -> fragment.findNavController()
                    .navigate(R.id.action_global_vehicleInfoFragment)
                // Both item errors are shown as snackbars rather than dialogs.
                ShowNoPreparedItemsError ->
                    fragment.showSnackBarFromResource(R.string.round_preparation_no_items_prepared_error)
                ShowTaskWithoutItemsError ->
                    fragment.showSnackBarFromResource(R.string.round_preparation_task_without_items_error)
                // Of the two buttons, only the negative one ("start round") acts, by calling
                // `viewModel.startRound()`. The positive "yes" button just dismisses the dialog.
                DisplayDispatcherScanConfirmationDialog -> {
                    val message = fragment.getString(R.string.pending_dispatch_alert_message)
                    val title = fragment.getString(R.string.pending_dispatch_alert_title)
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setPositiveButton(R.string.yes) { _, _ -> }
                        .setNegativeButton(R.string.start_round) { _, _ -> viewModel.startRound() }
                        .setTitle(title)
                        .setMessage(message)
                        .show().also { dialog ->
                            dialog.applyDialogTint(viewModel.primaryColor.value)
                        }
                }
                NavigateBackToMyMission -> {
                    // Passing `inclusive = false` pops everything above `myMissionFragment` and
                    // leaves that fragment on top. If it is not on the back stack, nothing is
                    // popped.
                    fragment.findNavController().popBackStack(R.id.myMissionFragment, false)
                }
                DisplayRoundUpdatedDialog -> {
                    // `refreshData` is passed as a function reference, so the dialog triggers the
                    // reload itself.
                    fragment.displayRoundEditedDialog(
                        viewModel.primaryColor.value,
                        viewModel::refreshData
                    )
                }
                is ShowRemoveItemConfirmationDialog -> fragment.displayRemoveItemConfirmationDialog(
                    viewModel,
                    SharedEventAction(viewModel, it, 0)
                )
                is ShowRemovePlaceholderConfirmationDialog -> fragment.displayRemoveItemConfirmationDialog(
                    viewModel,
                    SharedEventAction(viewModel, it, 2)
                )
                // The loading UI belongs to the fragment that supplied `loadingCallback`. Show and
                // hide arrive as separate events, so every true should be followed by a false.
                ShowRemoveItemLoadingDialog -> loadingCallback(true)
                HideRemoveItemLoadingDialog -> loadingCallback(false)
            }
        }
    }
}
