/*
 * Routes a scanned barcode from a fragment result: onHubScanned while a hub scan is pending,
 * otherwise onScannedCode.
 */
package com.fenratro.mobile.feature.rounds.close.end

import android.os.Bundle

class RoundEndScanResultHandler(
    private val fragment: RoundEndAdditionalInfoFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        // Results without a scannedBarcode string are ignored.
        result.getString("scannedBarcode")?.let { barcode ->
            with(fragment) {
                if (scanHubPending) {
                    viewModel.onHubScanned(barcode)
                } else {
                    viewModel.onScannedCode(barcode)
                }
            }
        }
    }
}
