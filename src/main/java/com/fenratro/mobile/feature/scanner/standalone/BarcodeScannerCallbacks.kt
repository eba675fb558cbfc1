/*
 * Extension callbacks let BarcodeScannerFragment react to view-model events and scanner-type
 * changes. An AddBarcode event stops the embedded scanner, then opens the manual barcode input
 * dialog, tinted with the theme colour. Text typed into the dialog goes to BarcodeEnteredHandler
 * with the view model. The negative button goes to the dismissal callback.
 */
package com.fenratro.mobile.feature.scanner.standalone

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.displayBarcodeInputDialog
import timber.log.Timber

internal fun BarcodeScannerFragment.displayBarcodeInputDialogCallback(consumable: Consumable<BarcodeScannerViewModel.Event>) {
    val event = consumable.consume()

    when (event) {
        // A null from consume() is ignored, so no dialog opens.
        null -> Unit
        BarcodeScannerViewModel.Event.AddBarcode -> {
            // The scanner is stopped before the dialog opens. If embeddedScanner is null, the stop
            // is skipped and the dialog still opens.
            embeddedScanner?.stopCurrentScanner()
            // Cancelling the dialog posts an empty Bundle under REQUEST_KEY_SCANNER, so the
            // listener learns it closed.
            val onDismissed = {
                setFragmentResult(
                    requestKey = BarcodeScannerFragment.REQUEST_KEY_SCANNER,
                    result = Bundle(),
                )
            }
            // If the theme LiveData holds no value yet, the tint falls back through orEmpty().
            this.displayBarcodeInputDialog(
                tintColor = viewModel.theme.value.orEmpty(),
                onBarcodeReceived = BarcodeEnteredHandler(viewModel),
                onNegativeButtonClick = onDismissed,
            )
        }
    }
}

internal fun BarcodeScannerFragment.onScannerTypeChangedCallback(scannerType: EScannerType) {
    Timber.d("SCANNER_LOGS init scanner, scanner typ changed: $scannerType")
    // This does nothing while embeddedScanner is null.
    embeddedScanner?.scannerTypeChanged(scannerType)
}
