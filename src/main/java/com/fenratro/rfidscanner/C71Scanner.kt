/*
 * Connects to a UHF RFID reader and republishes each tag it reports as a single-barcode ScanResult
 * through a state flow that drops repeats. Construction obtains the reader instance and
 * initialises it with the context. Only if that succeeds does it register the tag callback, which
 * feeds publishResult. publishResult applies a 5000 ms repeat filter before updating lastScan, and
 * getResults exposes that state.
 */
package com.fenratro.rfidscanner

import android.content.Context
import android.util.Log
import com.rscja.deviceapi.RFIDWithUHFUART
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.BarcodeCommon
import com.fenratro.scannercommon.ScanResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class C71Scanner(context: Context, val logService: LogService) {

    private val logTag = C71Scanner::class.simpleName
    var uhfReader: RFIDWithUHFUART? = null
    var initialized = false
    val lastScan = MutableStateFlow<Pair<ScanResult, Long>?>(null)

    init {
        try {
            // If no instance comes back, the run branch below only logs, no callback is registered
            // and getResults never emits.
            uhfReader = RFIDWithUHFUART.h()

            // The callback is attached only when this initialisation call returns true. On false,
            // only a log is written.
            uhfReader?.let { reader ->
                if (reader.e(context)) {
                    Log.d(logTag, "SCANNER_LOGS RFID Reader initialized")

                    uhfReader?.a { tag ->
                        val strUII = tag.p
                        val scanResult = ScanResult.Single(
                            barcode = BarcodeCommon(
                                value = strUII,
                            )
                        )
                        // A tag that keeps being reported while in range is republished once each
                        // time the 5000 ms window expires, because dropped repeats do not refresh
                        // the stored time.
                        publishResult(scanResult)

                    }
                } else {
                    Log.d(logTag, "SCANNER_LOGS Failed to initialize RFID reader")
                    (logService as FenratroLogService).crashReportService.log("Failed to initialize RFID reader")
                }
            } ?: run {
                Log.d(logTag, "SCANNER_LOGS Failed to get RFID reader instance")
                (logService as FenratroLogService).crashReportService.log("Failed to get RFID reader instance")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (logService as FenratroLogService).logException(e)
            Log.e(logTag, "SCANNER_LOGS RFID initialization failed: ${e.message}", e)
        }
    }

    fun getResults(): Flow<ScanResult> = lastScan.filterNotNull().map { it.first }

    /**
     * A result is inside the window when now minus the stored time is at most 5000. With a result
     * stored at 10000 ms, a repeat at 15000 is dropped and one at 15001 is published.
     */
    fun publishResult(result: ScanResult) {

        val now = System.currentTimeMillis()
        val lastResult = lastScan.value?.first
        val lastResultTime = lastScan.value?.second

        // Verificar se a leitura atual deve ser filtrada devido a  filtragem por tempo
        if (lastResultTime != null && (now - lastResultTime) <= 5000 && lastResult != null) {
            // Verificar se o novo resultado deve ser filtrado comparando com o resultado anterior
            val shouldFilterResult = when {
                lastResult is ScanResult.Single && result is ScanResult.Single -> {
                    lastResult.barcode.value == result.barcode.value
                }

                lastResult is ScanResult.Multiple && result is ScanResult.Multiple -> {
                    val lastBarcodes = lastResult.barcodes.map { (it as BarcodeCommon).value }
                    val resultBarcodes = result.barcodes.map { (it as BarcodeCommon).value }
                    lastBarcodes == resultBarcodes
                }

                // Consecutive NoResult values are all published. The new timestamp makes the
                // stored pair differ, so the state flow still emits.
                lastResult is ScanResult.NoResult && result is ScanResult.NoResult -> {
                    false
                }

                lastResult !is ScanResult.NoResult && result is ScanResult.NoResult -> {
                    true
                }

                else -> {
                    false
                }
            }


            if (shouldFilterResult) {
                return
            }
        }

        // Atualizar o valor e o timestamp
        lastScan.value = result to now
    }
}
