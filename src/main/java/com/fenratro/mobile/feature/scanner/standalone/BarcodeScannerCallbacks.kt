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
        BarcodeScannerViewModel.Event.AddBarcode -> {
            // The scanner is stopped before the input dialog opens, so it does not keep scanning
            // behind it.
            embeddedScanner?.stopCurrentScanner()
            // Dismissing the dialog posts an empty Bundle under REQUEST_KEY_SCANNER, so the
            // listener learns it closed.
            this.displayBarcodeInputDialog(
                stringToken = scannerViewModel.theme.value,
                onBarcodeEnteredCallback = scannerViewModel::onBarcodeEntered,
                onFragmentDismissedCallback = {
                    setFragmentResult(
                        requestKey = BarcodeScannerFragment.REQUEST_KEY_SCANNER,
                        result = Bundle(),
                    )
                },
                initialBarcode = null,
            )
        }
    }
}

internal fun BarcodeScannerFragment.onScannerTypeChangedCallback(scannerType: EScannerType) {
    Timber.a.a("SCANNER_LOGS init scanner, scanner typ changed: $scannerType")
    // When embeddedScanner is null, the change is only logged.
    embeddedScanner?.scannerTypeChanged(scannerType)
}
