/*
 * Combines a scanned barcode with the current parcel items into the Pair shape that
 * handleScannedBarcode accepts. It does not actually suspend.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.feature.scanner.ScannedBarcode

internal suspend fun pairScannedBarcode(
    scannedBarcode: ScannedBarcode,
    parcelItems: List<ParcelItem>
): Pair<ScannedBarcode, List<ParcelItem>> = Pair(scannedBarcode, parcelItems)
