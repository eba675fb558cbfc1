/*
 * Handles each ZebraScannerCommandResult for the delegate: the first support report switches to
 * laser scanning, marks the scanner active with type ZEBRA and sends ConfigureApp, while failed
 * commands and unknown results are only logged.
 */
package com.fenratro.mobile.feature.scanner

import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.scanner.ZebraScannerCommand
import com.fenratro.scanner.ZebraScannerCommandResult
import com.fenratro.scanner.internal.ZebraScanner
import timber.log.Timber

suspend fun ScannerViewModelDelegate.handleZebraScannerEvent(zebraResult: ZebraScannerCommandResult) {
    when (zebraResult) {
        is ZebraScannerCommandResult.DeviceSupportsScannerResult -> {
            // zebraConfigured makes this run once, so repeated support reports do not resend the
            // configuration command.
            if (zebraConfigured) return

            scanningMethod.value = EScanningMethod.SCAN_WITH_LASER_SCANNER
            zebraConfigured = true
            scannerActive.value = true
            scannerType.value = EScannerType.ZEBRA

            (zebraScanner as ZebraScanner).executeCommand(ZebraScannerCommand.ConfigureApp)
        }

        is ZebraScannerCommandResult.CommandExecutedResult -> {
        }

        is ZebraScannerCommandResult.CommandExecutionFailed ->
            Timber.e(Exception("Scanner command failed, code: ${zebraResult.command}"))

        ZebraScannerCommandResult.UnknownResult ->
            Timber.e(RuntimeException("Unable to perform Scanner action because of unknown event."))
    }
}
