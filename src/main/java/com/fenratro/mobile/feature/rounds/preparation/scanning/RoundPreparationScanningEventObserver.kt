/*
 * Turns each one-shot event from the round-preparation scanning view model into a reaction on the
 * scanning fragment: sound and vibration, displayed and spoken feedback, alert dialogs,
 * navigation, or edits to the scanner input. The observer is itself a function value that receives
 * a Consumable wrapper and acts only when consume() yields an event. Most feedback goes through
 * the fragment's displayUserFeedback with the shared text-to-speech wrapper. Most dialogs are
 * built with the Material builder, tinted with the scanner's current primary color after show(),
 * and wired to listener objects that get the fragment or event data they need. Navigation uses the
 * fragment's nav controller, the shared view model's round id and, for the round step picker, the
 * fragment result API.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.media.MediaPlayer
import android.os.Vibrator
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.RoundPreparationScanningBinding
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.AddBarcode
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.AlreadyAssignedToRound
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.BarcodeNotInTheRound
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.BarcodeScanned
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ControlParameterSubmitFailed
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.DisplayMissingMetadata
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.DisplayRoundStepPicker
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.HideKeyboardAndClearFocus
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.HidePrepareItemsInBulkLoadingDialog
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemMarkedAsMissing
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.AlreadyBelongsToRound
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.AlreadyPreparedFailure
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.AssignItemWithBarcode
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.GroupAlreadyPreparedFailure
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.IsMissingItem
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.NotForRound
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.PrepareItemsInBatch
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.PreparedSuccessfully
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ItemScanned.RequiresDispatcherScanBefore
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.NavigateBack
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.NavigateToSummaryOverlay
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.NfcRebindConfirmation
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.OnGroupScanned
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.OpenItemDetails
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.OpenLastScannedItem
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.PickupItemScanned
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.RequireControlParameterCaptureBeforeNextScan
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ShowAssignBarcodeDialog
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ShowBarcodeAlreadyScannedDialog
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ShowError
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ShowFinishScanningConfirmationDialog
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel.Event.ShowPrepareItemsInBulkLoadingDialog
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.TextToSpeechWrapper
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.vibrate
import com.fenratro.mobile.shared.extensions.safeNavigate
import com.fenratro.mobile.shared.extensions.showError

/**
 * Holds the fragment, its view binding and the feedback devices; mediaPlayer and vibrator are
 * nullable, and a null one just skips that cue when a barcode scan is acknowledged.
 */
class RoundPreparationScanningEventObserver(
   private val fragment: RoundPreparationScanningFragment,
    private val mediaPlayer: MediaPlayer?,
    private val vibrator: Vibrator?,
    private val textToSpeech: TextToSpeechWrapper,
   private val binding: RoundPreparationScanningBinding
) : (Consumable<Event>) -> Unit {
    override fun invoke(consumableEvent: Consumable<Event>) {
        // A null result from consume() ends the call with no effect; a non-null event is handled
        // by at most one branch below.
        val event = consumableEvent.consume() ?: return

        // Branches are tested top to bottom and the first match wins; events without data are
        // matched with ==, events carrying data with is, and an event matching no branch is
        // ignored.
        when {
            event == BarcodeScanned -> {
                // Sound and vibration only; no text or speech is produced for a plain scan
                // acknowledgement.
                mediaPlayer?.start()
                vibrator?.vibrate()
            }
            event == PickupItemScanned -> {
                // Like the other displayUserFeedback calls, this passes a string resource and the
                // shared textToSpeech wrapper, with any format arguments placed between them.
                fragment.displayUserFeedback(
                    R.string.parcel_is_pickup,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event == ItemScanned.BarcodeNotRecognized -> {
                fragment.displayUserFeedback(
                    R.string.parcel_not_recognized,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event == HideKeyboardAndClearFocus -> {
                // Works on the binding root rather than one field, so whichever child currently
                // holds focus loses it.
                binding.root.hideKeyboard()
                binding.root.clearFocus()
            }
            event == DisplayMissingMetadata -> {
                // Any earlier dialog kept in removeItemLoadingDialog is dismissed first, so the
                // field ends up referring only to the dialog created below.
                fragment.removeItemLoadingDialog?.dismiss()
                val colorResource =
                    fragment.scannerViewModel.primaryColor.value
                val removeItemDialogTitle = fragment.getString(R.string.empty)
                val removeItemDialogDescription =
                    fragment.getString(R.string.previously_scanned_item_is_not_complete)
                // The shown dialog is stored on the fragment, which is what lets the next
                // DisplayMissingMetadata event dismiss it; the !! further down relies on this
                // assignment having just run.
                fragment.removeItemLoadingDialog = MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setPositiveButton(R.string.ok, DismissDialogListener1())
                    setTitle(removeItemDialogTitle)
                    setMessage(removeItemDialogDescription)
                }.show().apply { applyDialogTint(colorResource) }
                fragment.removeItemLoadingDialog!!.show()
            }
            event == RequireControlParameterCaptureBeforeNextScan -> {
                fragment.displayUserFeedback(
                    R.string.complete_control_parameters_before_next_scan,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event == ControlParameterSubmitFailed -> {
                fragment.displayUserFeedback(
                    R.string.control_parameter_submit_failed,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event is NfcRebindConfirmation -> {
                // A tag already on another item selects the "tag already scanned" wording. Null
                // selects the "item already linked" wording.
                val (titleRes, bodyRes) = if (event.tagAlreadyOnOther != null) {
                    R.string.nfc_rebind_tag_already_scanned_title to
                        R.string.nfc_rebind_tag_already_scanned_body
                } else {
                    R.string.nfc_rebind_item_already_linked_title to
                        R.string.nfc_rebind_item_already_linked_body
                }
                // Unlike most dialogs here this one is not tinted; both buttons share one listener
                // class told apart by its second argument, and a cancel such as a back press goes
                // to ReassignDialogCancelListener instead.
                MaterialAlertDialogBuilder(fragment.requireContext()).apply {
                    setTitle(titleRes)
                    setMessage(bodyRes)
                    setPositiveButton(R.string.yes, NfcRebindDialogClickListener(fragment, 0))
                    setNegativeButton(R.string.cancel, NfcRebindDialogClickListener(fragment, 1))
                    setOnCancelListener(ReassignDialogCancelListener(fragment))
                }.show()
            }
            event is OnGroupScanned -> {
                fragment.scannedItemCardViewModel.apply {
                    // Logs the group code and its round step id first, then stores both on the
                    // scanned item card view model in that order.
                    crashReportService.log("scanned group: ${event.groupCode}, roundStepIdOfGroup: ${event.roundStepIdOfGroup}")
                    scannedGroupId.setValue(event.groupCode)
                    roundStepIdForGroup.setValue(event.roundStepIdOfGroup)
                }
            }
            event is OpenLastScannedItem -> {
                // Opens item details as a Driver for the event's round and item, honouring its
                // read-only flag; the OpenItemDetails branch builds the same action from the same
                // fields.
                val action = MainDirections.openItemDetailFragment(
                    ItemDetailViewModel.UserType.Driver(event.roundId, event.itemId),
                    readOnly = event.isReadOnly
                )
                fragment.findNavController().safeNavigate(action)
            }
            // Errors and the bulk loading dialog are handed to fragment helpers; showing and
            // hiding arrive as two separate events mapped to true and false.
            event is ShowError -> fragment.showError(event.error)
            event is ShowPrepareItemsInBulkLoadingDialog -> fragment.toggleBulkLoadingDialog(true)
            event is HidePrepareItemsInBulkLoadingDialog -> fragment.toggleBulkLoadingDialog(false)
            event is PreparedSuccessfully -> {
                // The manual input is cleared before the feedback, and event.sequence fills the
                // message's placeholder.
                binding.scannerPreparation.inputEditText.text?.clear()
                fragment.displayUserFeedback(
                    R.string.parcel_scanned_with_sequence,
                    event.sequence,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event is ItemScanned.PendingControlParameterCapture -> {
                // Only the input is cleared here; no sound, text or speech is produced for this
                // event.
                binding.scannerPreparation.inputEditText.text?.clear()
            }
            event == AlreadyPreparedFailure -> {
                fragment.displayUserFeedback(
                    R.string.parcel_already_scanned,
                    textToSpeechWrapper = textToSpeech
                )
            }
            // Item and group repeats are separate events with separate messages, so a repeated
            // group scan is reported as a group.
            event == GroupAlreadyPreparedFailure -> {
                fragment.displayUserFeedback(
                    R.string.group_already_scanned,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event is AssignItemWithBarcode -> {
                // Each dialog branch reads the primary color when its event is handled and tints
                // only after show(), because the tint is applied to the returned dialog; this
                // listener gets the barcode and round id rather than the whole event.
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val assignBarcodeDialogTitle = fragment.getString(R.string.assign_barcode_alert_title)
                val assignBarcodeDialogDescription = fragment.getString(R.string.assign_barcode_alert_message)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.assign_barcode,AssignBarcodeToTaskPositiveListener(fragment, event.barcode, event.roundId))
                    .setNegativeButton(R.string.cancel, AssignBarcodeToTaskNegativeListener())
                    .setTitle(assignBarcodeDialogTitle)
                    .setMessage(assignBarcodeDialogDescription)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event is RequiresDispatcherScanBefore -> {
                fragment.displayUserFeedback(
                    R.string.parcel_not_ready,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event is AlreadyBelongsToRound -> {
                // The name of the round the item already belongs to fills the placeholder; the
                // AlreadyAssignedToRound branch shows the same text in a dialog instead.
                fragment.displayUserFeedback(
                    R.string.item_belongs_to_round,
                    event.roundName,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event is NotForRound -> {
                fragment.displayUserFeedback(
                    R.string.parcel_not_in_the_round,
                    textToSpeechWrapper = textToSpeech
                )
            }
            event is IsMissingItem -> {
                // The event's undoCallback becomes the snackbar action, offering undo inline; the
                // ItemMarkedAsMissing branch offers undo from a dialog button instead.
                fragment.displayUserFeedback(
                    R.string.parcel_previously_removed_from_round,
                    textToSpeechWrapper = textToSpeech,
                    snackbarAction = event.undoCallback
                )
            }
            // The count of the pending batch is formatted into the message, so the user sees how
            // many items the confirmation covers.
            event is PrepareItemsInBatch -> {
                // A null batch or null item list counts as 0; for example a batch holding 5 parcel
                // items yields 5, and no pending batch yields 0.
                val dialogDescription = fragment.getString(
                    R.string.round_preparation_batch_scan_dialog_description,
                    fragment.scannerViewModel.batchScanItems?.parcelItems?.size ?: 0
                )
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogTitle =
                    fragment.getString(R.string.round_preparation_batch_scan_dialog_title)
                // Confirm and cancel each get a listener holding the fragment, so either choice is
                // handled by the fragment side rather than just closing the dialog.
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(
                        R.string.confirm,
                        PrepareItemsInBatchPositiveListener(fragment)
                    )
                    .setNegativeButton(R.string.cancel, PrepareItemsInBatchNegativeListener(fragment))
                    .setTitle(dialogTitle)
                    .setMessage(dialogDescription)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event is DisplayRoundStepPicker -> {
                // The step id list is turned into an array for the navigation argument, and the
                // scanned code travels with it as barcode.
                val action = RoundPreparationScanningFragmentDirections.actionRoundPreparationScanningFragmentToRoundStepPickerFragment(roundStepIds = event.roundStepIds.toTypedArray(), barcode = event.scannedCode)
                fragment.findNavController().safeNavigate(action)
                // The result listener is registered right after navigating and also gets the
                // event, so it knows the scanned code; the picker must publish under this exact
                // key on the same fragment manager, and a later registration for the key replaces
                // this one.
                fragment.setFragmentResultListener("selectedRoundStepIdKey", ScanningStepAction(fragment, event, 0))
            }

            // The remaining count and the round name fill the message placeholders in that order.
            event is ShowFinishScanningConfirmationDialog -> {
                // A missing round or name becomes empty text through orEmpty; with 3 remaining and
                // no round loaded, the message gets 3 and an empty name.
                val dialogDescription = fragment.getString(
                    R.string.round_preparation_finish_scanning_confirmation_message,
                    event.remainingCount,
                    fragment.scannerViewModel.round.value?.name.orEmpty()
                )
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogTitle = fragment.getString(R.string.warning)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(
                        R.string.yes,
                        FinishScanningConfirmationPositiveListener(fragment)
                    )
                    .setNegativeButton(R.string.no, FinishScanningConfirmationNegativeListener())
                    .setTitle(dialogTitle)
                    .setMessage(dialogDescription)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event == AddBarcode -> {
                // This acts as a toggle on the toolbar background's current visibility: visible
                // closes the search input, anything else opens it.
                if (binding.scannerPreparation.inputLayoutToolbarBg.visibility == View.VISIBLE) {
                    fragment.setSearchInputVisible(false)
                } else {
                    fragment.setSearchInputVisible(true)
                }
            }
            event is OpenItemDetails -> {
                fragment.findNavController().safeNavigate(
                    MainDirections.openItemDetailFragment(
                        ItemDetailViewModel.UserType.Driver(event.roundId, event.itemId),
                        readOnly = event.isReadOnly
                    )
                )
            }
            event == NavigateBack -> {
                // Pops back to myMissionFragment and keeps it on the stack because inclusive is
                // false; the Boolean result is ignored, so nothing else happens when that
                // destination is absent.
                fragment.findNavController().popBackStack(R.id.myMissionFragment, false)
            }
            event == NavigateToSummaryOverlay -> {
                // The round id comes from the shared preparation view model, not from the event,
                // and this navigation goes through fragment.a() rather than findNavController and
                // safeNavigate as the other branches do.
                val roundId = fragment.roundPreparationSharedViewModel.roundId
                RoundPreparationScanningFragmentDirections.actionRoundPreparationScanningFragmentToRoundPreparationOverlaySummaryFragment(
                    roundId
                ).let { fragment.a().navigate(it) }
            }
            event is AlreadyAssignedToRound -> {
                // Reuses item_belongs_to_round with the event's round name, but as an error dialog
                // rather than the transient feedback used for AlreadyBelongsToRound.
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogMessage =
                    fragment.getString(R.string.item_belongs_to_round, event.roundName)
                val dialogTitle = fragment.getString(R.string.error)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok, DismissDialogListener3())
                    .setNegativeButton(R.string.empty, DismissDialogListener4())
                    .setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event == BarcodeNotInTheRound -> {
                // Same message as the NotForRound feedback, shown as an error dialog whose buttons
                // only acknowledge it.
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogTitle = fragment.getString(R.string.error)
                val dialogDescription = fragment.getString(R.string.parcel_not_in_the_round)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok, DismissDialogListener5())
                    .setNegativeButton(R.string.empty, DismissDialogListener6())
                    .setTitle(dialogTitle)
                    .setMessage(dialogDescription)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event is ItemMarkedAsMissing -> {
                // The undo choice sits on the negative button slot and its listener receives the
                // whole event, while OK only closes the dialog.
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogTitle = fragment.getString(R.string.error)
                val dialogDescription =
                    fragment.getString(R.string.parcel_previously_removed_from_round)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok, DismissDialogListener7())
                    .setNegativeButton(
                        R.string.round_preparation_undo_rejection,
                        ItemMarkedAsMissingPositiveListener(event)
                    )
                    .setTitle(dialogTitle)
                    .setMessage(dialogDescription)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event is ShowAssignBarcodeDialog -> {
                // Same title and text as the AssignItemWithBarcode dialog, but here the listener
                // receives the whole event instead of just the barcode and round id.
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogTitle = fragment.getString(R.string.assign_barcode_alert_title)
                val dialogMessage = fragment.getString(R.string.assign_barcode_alert_message)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(
                        R.string.assign_barcode,
                        ShowAssignBarcodeListener(fragment, event)
                    )
                    .setNegativeButton(R.string.cancel, DismissDialogListener10())
                    .setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .show()
                    .applyDialogTint(colorResource)
            }
            event == ShowBarcodeAlreadyScannedDialog -> {
                // Reports a barcode that is already assigned; the dialog offers acknowledgement
                // only and triggers no further action.
                val colorResource = fragment.scannerViewModel.primaryColor.value
                val dialogTitle = fragment.getString(R.string.empty)
                val dialogMessage = fragment.getString(R.string.barcode_already_assigned)
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setPositiveButton(R.string.ok, DismissDialogListener11())
                    .setNegativeButton(R.string.empty, DismissDialogListener12())
                    .setTitle(dialogTitle)
                    .setMessage(dialogMessage)
                    .show()
                    .applyDialogTint(colorResource)
            }
        }
    }
}
