/*
 * Matches a scanned barcode against the group barcodes of the parcel items in a round. Both public
 * methods share one two-pass search and differ only in which barcodes count as candidates. The
 * first pass looks for a group equal to the scan, or equal to the scan with a leading zero. The
 * second pass looks for an item whose own barcode equals the scan and returns that item's group.
 */
package com.fenratro.mobile.shared.util

import com.fenratro.core.model.Round

object ItemBarcodeFormatter {

    /**
     * Accepts any non-blank group or item barcode. When neither pass finds a match, the scanned
     * barcode itself is returned.
     */
    fun resolveBarcode(round: Round?, dispatcherBarcode: String): String? {
        return findMatchingBarcode(
            dispatcherBarcode = dispatcherBarcode,
            round = round,
            isParcelBarcode = { it.isNotBlank() },
            isTaskBarcode = { it.isNotBlank() }
        ) ?: dispatcherBarcode
    }

    /**
     * Only barcodes made entirely of digits are candidates, and null is returned when nothing
     * matches.
     */
    fun findBarcode(round: Round?, dispatcherBarcode: String): String? {
        return findMatchingBarcode(
            dispatcherBarcode = dispatcherBarcode,
            round = round,
            isParcelBarcode = { barcode -> barcode.all { it.isDigit() } },
            isTaskBarcode = { barcode -> barcode.all { it.isDigit() } }
        )
    }

    private fun findMatchingBarcode(
        dispatcherBarcode: String,
        round: Round?,
        isParcelBarcode: (String) -> Boolean,
        isTaskBarcode: (String) -> Boolean
    ): String? {
        // Stops without a parcel are skipped, and a null round yields no parcels, so both passes
        // find nothing.
        val parcels = round?.stops.orEmpty().mapNotNull { it.parcel }

        parcels.asSequence()
            .flatMap { it.items }
            .mapNotNull { it.group }
            .filter { isParcelBarcode(it) }
            .forEach { parcelBarcode ->
                if (parcelBarcode == dispatcherBarcode || parcelBarcode == "0$dispatcherBarcode") {
                    return parcelBarcode
                }
            }

        // No direct match: look for the group whose item carries the scanned barcode
        return parcels.asSequence()
            .flatMap { it.items }
            .mapNotNull { item ->
                item.group
                    ?.takeIf { isParcelBarcode(it) }
                    ?.takeIf {
                        // This second pass returns the group barcode, not the item barcode that
                        // matched.
                        val itemBarcode = item.barcode.orEmpty()
                        // Items without a barcode are compared as an empty string.
                        isTaskBarcode(itemBarcode) && itemBarcode == dispatcherBarcode
                    }
            }
            .firstOrNull()
    }
}
