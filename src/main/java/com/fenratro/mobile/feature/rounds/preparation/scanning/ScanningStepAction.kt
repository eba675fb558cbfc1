/*
 * A two-argument callback for the scanning fragment whose work depends on mode. Mode 0 handles the
 * result of the round step picker. It reads the selected step id from the bundle, finds that
 * step's parcel and scans either the whole group or the single item for the picked barcode,
 * setting or posting each outcome as an event. Any other mode takes a tapped control parameter row
 * and asks the view model to start capturing it for the scanned item.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel
import com.fenratro.mobile.feature.authentication.pin.getBundleString
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.isDispatcherScanRequired
import com.fenratro.mobile.shared.util.ItemBarcodeFormatter
import kotlinx.coroutines.launch

class ScanningStepAction(
    val fragment: RoundPreparationScanningFragment,
    val value: Any?,
    val mode: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // Result of the round step picker
                val picker = value as RoundPreparationScanningViewModel.Event.DisplayRoundStepPicker
                // p1 is the result key and p2 the bundle; when no step id comes back, nothing
                // happens.
                val roundStepId = getBundleString(p1 as String, "selectedRoundStepId", p2 as Bundle)
                if (roundStepId != null) {
                    val viewModel = fragment.scannerViewModel
                    val barcode = picker.scannedCode
                    val isGroup = picker.isGroupCode
                    val events = viewModel.events
                    val round = viewModel.round
                    // An unknown step id, a null round or a step without a parcel ends the
                    // callback quietly.
                    val step = round.value?.stops?.firstOrNull { it.id == roundStepId } ?: return
                    val parcel = step.parcel ?: return
                    val items = parcel.items
                    if (isGroup) {
                        // Resolves the group barcode through the round and falls back to the raw
                        // scanned code when nothing matches.
                        val groupBarcode = ItemBarcodeFormatter.findBarcode(round.value, barcode) ?: barcode
                        val groupItems = items.filter { it.group == groupBarcode }
                        // The dispatcher has to scan these items before they can be prepared
                        if (step.isDispatcherScanRequired() && groupItems.any { it.isPendingOrReceived() }) {
                            // Group items that are still pending or received block the whole group
                            // scan, and nothing else below runs.
                            events.value = Consumable(
                                RoundPreparationScanningViewModel.Event.ItemScanned.RequiresDispatcherScanBefore
                            )
                            return
                        }
                        // The group event is posted, so it is delivered later on the main thread,
                        // while the scan result inside the coroutine is set directly.
                        events.postValue(
                            Consumable(
                                RoundPreparationScanningViewModel.Event.OnGroupScanned(groupBarcode, roundStepId)
                            )
                        )
                        // The refuse view model's parcel id is cleared before the group scan
                        // starts.
                        viewModel.refuseToWorkOnItemViewModel.onParcelIdChanged(null)
                        viewModel.viewModelScope.launch {
                            events.value = Consumable(viewModel.scanGroupOfItems(groupBarcode, parcel.id))
                        }
                        return
                    }
                    // The single-item path resolves the barcode the same way and takes the first
                    // item with a matching barcode; with no match, nothing is scanned and no event
                    // is sent.
                    val itemBarcode = ItemBarcodeFormatter.resolveBarcode(round.value, barcode) ?: barcode
                    val item = items.firstOrNull { it.barcode == itemBarcode }
                    if (item != null) {
                        viewModel.viewModelScope.launch {
                            // Reads the round again inside the coroutine and stops if it has
                            // become null meanwhile.
                            val currentRound = round.value ?: return@launch
                            events.value = Consumable(viewModel.scanSingleItem(currentRound, step, item))
                        }
                    }
                }
            }
            else -> {
                // A control parameter row of the scanned item was tapped: its capture starts.
                val itemUiModel = value as RoundScanningItemUiModel
                val row = p1 as ControlParameterRowUiModel
                // Sends the scanned item's id together with the tapped row's cpId.
                fragment.scannerViewModel.requestControlParameterCapture(
                    (itemUiModel as RoundScanningItemUiModel.ScannedItemUiModel).parcelItem.id,
                    row.cpId
                )
            }
        }
    }
}
