package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.ControlParameters
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.controlparameters.capture.CapturedReading
import com.fenratro.mobile.feature.rounds.preparation.checklist.ChecklistItemUiModel
import com.fenratro.mobile.feature.rounds.preparation.list.items.buildControlParameterRows
import kotlin.jvm.functions.Function6

/**
 * Maps the selection-mode item rows: determines selected/selectable state and builds
 * control-parameter entries.
 */
class SelectableItemsMapper(
    val viewModel: ParcelCheckItemsViewModel
) : Function6<List<ParcelItem>, Boolean, List<ItemDeliveryInfo>, String, ControlParameters, Pair<Map<String, Map<String, CapturedReading>>, Set<String>>, List<ChecklistItemUiModel.SelectableParcelItemUiModel>> {

    override fun invoke(
        items: List<ParcelItem>,
        scanningRequired: Boolean,
        deliveryInfos: List<ItemDeliveryInfo>,
        primaryColor: String,
        controlParameters: ControlParameters,
        readingsAndSelectedIds: Pair<Map<String, Map<String, CapturedReading>>, Set<String>>
    ): List<ChecklistItemUiModel.SelectableParcelItemUiModel> {
        val (readings, selectedIds) = readingsAndSelectedIds
        // Empty id while no parcel is loaded.
        val parcelId = viewModel.parcelLiveData.value?.id.orEmpty()
        // Keeps only each reading's value under the same two-level keys, the form passed as
        // fallbackValues.
        val convertedReadings = readings.mapValues { (_, params) ->
            params.mapValues { (_, reading) -> reading.value }
        }
        return items.map { item ->
            val deliveryInfo = deliveryInfos.firstOrNull { it.itemId == item.id }
            val selected = deliveryInfo?.isSelected == true
            val deliveredQty = deliveryInfo?.deliveredQuantity ?: 0
            // A row counts as scanned once its delivered quantity is above zero; no delivery info
            // means 0, so not scanned.
            val barcodeScanned = deliveredQty > 0
            val currentlyChecked = selectedIds.contains(item.id)
            // The delivery has no pending preparation; the captured readings fill the rows, which
            // stay open for capture.
            val controlParameterEntries = buildControlParameterRows(
                itemId = item.id,
                rangeName = item.type,
                parameters = controlParameters,
                pendingPreps = emptyList(),
                fallbackValues = convertedReadings,
                forceInteractive = true,
            )
            // isSelectable receives the full CapturedReading map, not the converted values, and
            // the parameters the row offers for capture (those of the item's type), as the rows do.
            val selectable = ParcelCheckItemsViewModel.isSelectable(
                item, item.type?.let(controlParameters::filterByRangeName) ?: ControlParameters.EMPTY, readings
            )
            // Scanning-required rows start unselectable unless already selected in delivery info
            // or currently checked; otherwise isSelectable decides.
            ChecklistItemUiModel.SelectableParcelItemUiModel(
                selected = selected,
                selectable = if (scanningRequired && !selected && !currentlyChecked) false else selectable,
                parcelItem = item,
                parcelId = parcelId,
                primaryColor = primaryColor,
                currentlyEditedQuantity = deliveredQty,
                scanningRequired = scanningRequired,
                isPreparation = false,
                controlParameterEntries = controlParameterEntries,
                barcodeScanned = barcodeScanned,
            )
        }
    }
}
