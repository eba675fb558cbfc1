package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.CaptureMode
import com.fenratro.mobile.feature.authentication.pin.PinHelpers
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
                val roundStepId = PinHelpers.getBundleString(p1 as String, "selectedRoundStepId", p2 as Bundle)
                if (roundStepId != null) {
                    val viewModel = fragment.scannerViewModel
                    val barcode = picker.barcode
                    val isGroup = picker.isGroup
                    val events = viewModel.events
                    val round = viewModel.round
                    val step = round.value?.stops?.firstOrNull { it.id == roundStepId } ?: return
                    val parcel = step.parcel ?: return
                    val items = parcel.items
                    if (isGroup) {
                        val groupBarcode = ItemBarcodeFormatter.formatGroupBarcode(round.value, barcode) ?: barcode
                        val groupItems = items.filter { it.groupBarcode == groupBarcode }
                        // The dispatcher has to scan these items before they can be prepared
                        if (step.isDispatcherScanRequired() && groupItems.any { it.needsDispatcherScan() }) {
                            events.value = Consumable(
                                RoundPreparationScanningViewModel.Event.ItemScanned.RequiresDispatcherScanBefore
                            )
                            return
                        }
                        events.postValue(
                            Consumable(
                                RoundPreparationScanningViewModel.Event.OnGroupScanned(groupBarcode, roundStepId)
                            )
                        )
                        viewModel.setPendingScan(null)
                        viewModel.viewModelScope.launch {
                            viewModel.prepareGroup(groupBarcode, parcel)
                        }
                        return
                    }
                    val itemBarcode = ItemBarcodeFormatter.formatItemBarcode(round.value, barcode)
                    val item = items.firstOrNull { it.barcode == itemBarcode }
                    if (item != null) {
                        viewModel.viewModelScope.launch {
                            viewModel.prepareScannedItem(item, itemBarcode)
                        }
                    }
                }
            }
            else -> {
                // Control parameter value captured for the scanned item
                val itemUiModel = value as RoundScanningItemUiModel
                val capturedValue = p1 as String
                val captureMode = p2 as CaptureMode
                fragment.scannerViewModel.onControlParameterCaptured(
                    (itemUiModel as RoundScanningItemUiModel.ScannedItemUiModel).parcelItem.id,
                    capturedValue
                )
            }
        }
    }
}
