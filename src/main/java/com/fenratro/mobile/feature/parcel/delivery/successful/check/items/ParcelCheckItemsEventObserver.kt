/*
 * Reacts to one-shot events from the check-items view model with sound, vibration, speech, snack
 * bars and dialogs on the fragment. Each event comes wrapped in a Consumable and is consumed
 * before matching. A null result matches no event and falls to the empty else branch. Scan errors
 * share one sequence: play scan feedback, show a snack bar, then speak the same text. Dialog
 * buttons are wired to separate listener and action classes that take the fragment.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.PartialDeliveryWarningDialog
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.TextToSpeechWrapper
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import com.fenratro.mobile.shared.extensions.handleTapAction
import com.fenratro.mobile.shared.extensions.showSnackBar
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import kotlinx.coroutines.launch

/**
 * Handles the events of [ParcelCheckItemsViewModel] in [ParcelCheckItemsFragment].
 */
class ParcelCheckItemsEventObserver(
  private val fragment: ParcelCheckItemsFragment,
  mediaPlayer1: MediaPlayer?,
  vibrator1: Vibrator?,
  textToSpeechWrapper1: TextToSpeechWrapper
) : Function1<Any, Unit> {
  /**
   * The player and vibrator may be null. They are passed unchanged to playScanFeedback.
   */
  private val mediaPlayer: MediaPlayer? = mediaPlayer1
  private val vibrator: Vibrator? = vibrator1
  private val textToSpeech: TextToSpeechWrapper = textToSpeechWrapper1

  override fun invoke(obj: Any) {
      val event = obj as Consumable<*>
    // The cast allows null, which matches no branch below.
    when (event.consume() as ParcelCheckItemsViewModel.Event?) {
      ParcelCheckItemsViewModel.Event.BarcodeScanned -> {
          ParcelCheckItemsFragment.playScanFeedback(
          this@ParcelCheckItemsEventObserver.mediaPlayer,
          this@ParcelCheckItemsEventObserver.vibrator
        )
      }
      ParcelCheckItemsViewModel.Event.BarcodeScannedForBatchingItems -> {
        // The theme is read once, when the dialog opens. It is used to tint the dialog after show
        // and may be null.
        val resolveColor =
            fragment.scannerViewModel.parcelDeliveryViewModel.themeLiveData.value
        val string = this@ParcelCheckItemsEventObserver.fragment.getString(R.string.checklist_batch_scan_dialog_title)
        val string2 = this@ParcelCheckItemsEventObserver.fragment.getString(R.string.checklist_batch_scan_dialog_description)
        // Confirm, cancel and a cancel without a button (back press or outside touch) each get
        // their own listener. Dismissing the dialog without a button is therefore handled apart
        // from the negative button.
        MaterialAlertDialogBuilder(this@ParcelCheckItemsEventObserver.fragment.requireContext())
            .setPositiveButton(
              R.string.confirm,
              BatchScanConfirmListener(
                this@ParcelCheckItemsEventObserver.fragment))
            .setNegativeButton(
              R.string.cancel,
              BatchScanNegativeListener(
                this@ParcelCheckItemsEventObserver.fragment)
            )
            .setTitle(string as CharSequence)
            .setMessage(string2 as CharSequence)
            .setOnCancelListener(BatchScanCancelListener(this@ParcelCheckItemsEventObserver.fragment))
            .show().applyDialogTint(resolveColor)
      }
      // Plays the same feedback as a good scan, then tells the user by snack bar and by speech
      // that the item is not in the task.
      ParcelCheckItemsViewModel.Event.BarcodeNotInParcel -> {
        ParcelCheckItemsFragment.playScanFeedback(
          this@ParcelCheckItemsEventObserver.mediaPlayer,
          this@ParcelCheckItemsEventObserver.vibrator
        )
        val string3 = this@ParcelCheckItemsEventObserver.fragment.getString(R.string.checklist_item_not_in_task)
        this@ParcelCheckItemsEventObserver.fragment.showSnackBar(string3)
        // speak runs in the view lifecycle scope, so destroying the view cancels it.
        this@ParcelCheckItemsEventObserver.fragment.viewLifecycleOwner.lifecycleScope.launch {
          this@ParcelCheckItemsEventObserver.textToSpeech.speak(string3)
        }
      }
      ParcelCheckItemsViewModel.Event.AddBarcode -> {
        val embeddedScannerFragment = this@ParcelCheckItemsEventObserver.fragment.embeddedScanner
        // The embedded scanner stops while the manual entry dialog is open. An entered barcode
        // goes to onBarcodeEntered. Cancelling runs action kind 2, which scans again with the
        // current scanner.
        if (embeddedScannerFragment != null) {
            embeddedScannerFragment.stopCurrentScanner()
        }
        this@ParcelCheckItemsEventObserver.fragment.displayBarcodeInputDialog(
          fragment.scannerViewModel.parcelDeliveryViewModel.themeLiveData.value.orEmpty(),
          this@ParcelCheckItemsEventObserver.fragment.scannerViewModel::onBarcodeEntered,
          onCancel = {
            ParcelCheckItemsFragmentAction(
              this@ParcelCheckItemsEventObserver.fragment, 2
            ).invoke()
          }
        )
      }
      ParcelCheckItemsViewModel.Event.PartialDeliveryWarning -> {
        // Inflates a custom warning view instead of a plain message dialog.
        val parcelInfoDialogCount =
            PartialDeliveryWarningDialog.inflate(
                this@ParcelCheckItemsEventObserver.fragment.getLayoutInflater(), null,
                false as Boolean
        )
          // With a lifecycle owner set, the layout's bindings can update while the view lives.
          parcelInfoDialogCount.lifecycleOwner = this@ParcelCheckItemsEventObserver.fragment.viewLifecycleOwner
        // Theme changes are passed to menu action kind 1 with this binding, for as long as the
        // view lifecycle lasts.
        fragment.scannerViewModel.parcelDeliveryViewModel.themeLiveData.observe(
          this@ParcelCheckItemsEventObserver.fragment.viewLifecycleOwner,
          ParcelCheckItemsFragmentKtSamObserver(
            { ParcelCheckItemsMenuAction(parcelInfoDialogCount, 1).invoke(it) }
          )
        )
        // The shown dialog is kept so that the tap-and-hold action and the button's click listener
        // can both act on it.
        val show =
            MaterialAlertDialogBuilder(this@ParcelCheckItemsEventObserver.fragment.requireContext())
            .setView(parcelInfoDialogCount.root).show()
          parcelInfoDialogCount.tapAndHold.handleTapAction { ForceConfirmParcelItemsAction(show, this@ParcelCheckItemsEventObserver.fragment).invoke() }
          parcelInfoDialogCount.button.setOnClickListener(DismissDialogClickListener(show))
      }
      // Follows the same feedback, snack bar and speech sequence as BarcodeNotInParcel.
      ParcelCheckItemsViewModel.Event.GroupUnScanNotSupported -> {
        ParcelCheckItemsFragment.playScanFeedback(
          this@ParcelCheckItemsEventObserver.mediaPlayer,
          this@ParcelCheckItemsEventObserver.vibrator
        )
        val string4 = this@ParcelCheckItemsEventObserver.fragment.getString(R.string.group_unscan_not_supported)
        this@ParcelCheckItemsEventObserver.fragment.showSnackBar(string4)
        this@ParcelCheckItemsEventObserver.fragment.viewLifecycleOwner.lifecycleScope.launch {
          this@ParcelCheckItemsEventObserver.textToSpeech.speak(string4)
        }
      }
      // Shows only a snack bar, with no sound, vibration or speech.
      ParcelCheckItemsViewModel.Event.ItemCantBeUnscaned -> this@ParcelCheckItemsEventObserver.fragment.showSnackBarFromResource(
        R.string.item_unscan_not_available
      )
      ParcelCheckItemsViewModel.Event.WrongNfcTag -> {
        ParcelCheckItemsFragment.playScanFeedback(
          this@ParcelCheckItemsEventObserver.mediaPlayer,
          this@ParcelCheckItemsEventObserver.vibrator
        )
        // OK has a null listener, so the button only closes the dialog.
        MaterialAlertDialogBuilder(this@ParcelCheckItemsEventObserver.fragment.requireContext()).apply {
          setTitle(R.string.wrong_nfc_tag_title)
          setMessage(R.string.wrong_nfc_tag_message)
          setPositiveButton(android.R.string.ok, null as DialogInterface.OnClickListener?)
        }.show()
      }
      else -> {}
    }
  }
}
