/*
 * Drives a platform-specific laser barcode decoder and turns its reads into a stream of scan
 * results. Construction picks a decoder from a device platform value, opens it and registers a
 * callback. Each decoded barcode becomes a ScanResult.Single and goes to publishResult, which
 * drops repeats and stores the rest with a timestamp in lastScan. getResults exposes that state to
 * collectors, and startScanning asks the chosen decoder for a read.
 */
package com.fenratro.rfidscanner

import android.content.Context
import android.util.Log
import com.rscja.CWDeviceInfo
import com.rscja.barcode.BarcodeDecoder
import com.rscja.barcode.BarcodeUtility
import com.rscja.team.mtk.barcode.decoder.MtkBarcodeDecoder
import com.rscja.team.qcom.barcode.decoder.QcomBarcodeDecoder
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.BarcodeCommon
import com.fenratro.scannercommon.ScanResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class C71LaserScanner(val context: Context, val logService: LogService) {

    private val logTag = C71Scanner::class.simpleName

    /**
     * Holds the last published result with its publish time in milliseconds. It is null until the
     * first publish, and publishResult reads it for the repeat check.
     */
    val lastScan = MutableStateFlow<Pair<ScanResult, Long>?>(null)
    var decoder: BarcodeDecoder? = null

    /**
     * Every exception here is logged and swallowed, so construction never throws and the object
     * can exist with a null decoder.
     */
    init {
        try {
            // Pick the barcode decoder matching the device platform
            if (CWDeviceInfo.a().b == 2) {
                decoder =
                    QcomBarcodeDecoder.INSTANCE
            } else if (CWDeviceInfo.a().b == 1) {
                decoder =
                    MtkBarcodeDecoder.INSTANCE
            }
            if (decoder != null) {
                openScanner()
            } else {
                Log.d(
                    logTag,
                    "SCANNER_LOGS Failed to initialize C71 laser scanner"
                )
                (logService as FenratroLogService).crashReportService.log("Failed to initialize C71 laser scanner")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            (logService as FenratroLogService).logException(ex)
            Log.e(logTag, "C71 laser scanner initialization failed: ${ex.message}", ex)
        }
    }

    /**
     * Requires a non-null decoder, because the callback registration below uses !! and throws
     * NullPointerException otherwise.
     */
    fun openScanner() {
        decoder?.b(context)
        Log.d(logTag , "SCANNER_LOGS C71 laser scanner openScanner")
        BarcodeUtility.v().r(context, true)
        BarcodeUtility.v().p(context, true)
        BarcodeUtility.v().q(context, true)
        // Every callback yields a ScanResult.Single, so this path never reaches the Multiple or
        // NoResult branches of publishResult.
        decoder!!.c { barcodeEntity ->
            var result: ScanResult?

            val barcodeData = barcodeEntity?.barcodeData
            // A null entity or null barcode data is still published, with an empty value.
            result = ScanResult.Single(
                barcode = BarcodeCommon(
                    value = barcodeData ?: "",
                )
            )

            result?.let { publishResult(it) }
        }
    }


    fun startScanning() {
        Log.d(logTag, "SCANNER_LOGS C71 laser scanner start")
        try {
            decoder?.let { decoder ->
                decoder.d()
                Log.d(logTag , "SCANNER_LOGS C71 laser startScanning")
            } ?: run {
                Log.d(logTag, "SCANNER_LOGS C71 laser scanner not initialized")
                (logService as FenratroLogService).crashReportService.log("C71 laser scanner not initialized")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            (logService as FenratroLogService).logException(ex)
            Log.e(logTag, "Error starting C71 laser scanner: ${ex.message}", ex)
        }
    }

    /**
     * The initial null is skipped, so collectors see nothing until the first publish. Being a
     * StateFlow, a slow collector may see only the latest of several rapid results.
     */
    fun getResults(): Flow<ScanResult> = lastScan.filterNotNull().map { it.first }


    /**
     * The window counts from the last published result, since dropped results leave the stored
     * time unchanged. For example, "ABC" published at 0 ms and read again every 1000 ms is dropped
     * up to 5000 ms (5000 - 0 <= 5000) and published again at 6000 ms.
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

                // Lists are compared in order, so a reordering counts as new. The casts throw
                // ClassCastException for any element that isn't a BarcodeCommon.
                lastResult is ScanResult.Multiple && result is ScanResult.Multiple -> {
                    val lastBarcodes = lastResult.barcodes.map { (it as BarcodeCommon).value }
                    val resultBarcodes = result.barcodes.map { (it as BarcodeCommon).value }
                    lastBarcodes == resultBarcodes
                }

                lastResult is ScanResult.NoResult && result is ScanResult.NoResult -> {
                    false
                }

                // Inside the window, a NoResult cannot replace a real read.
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
