/*
 * Resolves a scanned barcode against the parcel's items, selects the matching items and then
 * publishes a scan event. Group barcodes are tried first, and a group match selects every item of
 * that group. Otherwise the formatted barcode is compared with item barcodes, with or without a
 * leading zero, and selects one item. A scan that matches nothing yields BarcodeNotInParcel.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.feature.scanner.ScannedBarcode
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.util.ItemBarcodeFormatter

internal fun ParcelCheckItemsViewModel.handleScannedBarcode(pair: Pair<ScannedBarcode, List<ParcelItem>>) {
    val (scannedBarcode, parcelItems) = pair

    val parcel = this.parcelLiveData.value
    // Scanning is skipped for a service-only parcel (services and no items).
    if (parcel != null && parcel.items.isEmpty() && !parcel.services.isNullOrEmpty()) return

    val scannedSideValue = scannedBarcode.value
    crashReportService.log("scanned barcode: $scannedSideValue")

    // isBarcode is false only for a group match, and id then holds the group barcode rather than
    // an item id. A null scanned value gives (null, true), which is reported as
    // BarcodeNotInParcel.
    val (id, isBarcode) =
        scannedSideValue
            ?.let { value ->

                // Case 1: try matching an item group first
                val parentBarcode = ItemBarcodeFormatter.findBarcode(roundLiveData.value, value)

                val parentId = parentBarcode
                    ?.let { resolvedBarcode ->
                        if (parcelItems.isEmpty()) {
                            return@let null
                        }
                        return@let parcelItems
                            .find { it.group == resolvedBarcode }
                            ?.let {
                                // The formatted barcode is returned rather than the scanned one.
                                resolvedBarcode
                            }
                    }

                if (parentId != null) {
                    return@let Pair(parentId, false)
                }

                val formattedBarcode = ItemBarcodeFormatter.resolveBarcode(roundLiveData.value, value)

                // Case 2: if group matching failed, try direct barcode matching
                val directMatchId = parcelItems
                    .find {
                        // For example, a formatted value of 12345 matches an item barcode of
                        // either 12345 or 012345.
                        it.barcode == formattedBarcode || it.barcode == "0$formattedBarcode"
                    }
                    ?.id

                // A null id means that no item matched
                Pair(directMatchId, true)
            }
            ?: Pair(null, true)


    val event = when {
        id == null && isBarcode -> ParcelCheckItemsViewModel.Event.BarcodeNotInParcel
        id != null && isBarcode -> {
            // While the scan lock is set, a direct match is ignored silently, with no selection
            // and no event. Group matches below do not check the lock.
            if (isScanLocked) {
                return
            }
            parcelItems.find { it.id == id }?.let { onParcelItemSelected(it, true, false) }
            ParcelCheckItemsViewModel.Event.BarcodeScanned
        }
        id != null && !isBarcode -> {
            // Every item in the matched group is selected with the group flag set. The direct
            // match above selects a single item with that flag unset.
            parcelItems.filter { it.group == id }.forEach { onParcelItemSelected(it, true, true) }
            ParcelCheckItemsViewModel.Event.BarcodeScanned
        }
        else -> return
    }

    events.value = Consumable(event)
}
