/*
 * Turns broadcasts from the device's scanner service into a stream of ScanResult values.
 * startScanner sets up the SDK manager, a broadcast receiver for the service's action and a
 * listener that maps each event map to a Single or NoResult, then triggers a scan. Each mapped
 * result goes through postResult, which drops repeats within 5 seconds and stores the accepted one
 * with its arrival time in a state flow. getResults exposes that flow without the time. Triggers
 * do nothing until startScanner has run once.
 */
package com.fenratro.rfidscanner

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.m3.sdk.scannerlib.Barcode
import com.m3.sdk.scannerlib.BarcodeBroadcast
import com.m3.sdk.scannerlib.BarcodeListener
import com.m3.sdk.scannerlib.BarcodeManager
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.scannercommon.BarcodeCommon
import com.fenratro.scannercommon.ScanResult
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class M3Scanner(
    private val context: Context,
    logService: LogService
) {
    private val tag = M3Scanner::class.simpleName

    /**
     * barcode and manager stay null until the first startScanner call, and a non-null manager
     * marks setup as done.
     */
    private var barcode: Barcode? = null
    private var manager: BarcodeManager? = null
    private var listener: BarcodeListener? = null

    /**
     * Last accepted result with its arrival time in milliseconds; null until the first result
     * arrives, and getResults filters that null out.
     */
    private val lastResult = MutableStateFlow<Pair<ScanResult, Long>?>(null)

    fun postResult(result: ScanResult) {
        val time = System.currentTimeMillis()

        // Example: a Single "ABC" stored at t=1000 makes another "ABC" at t=5500 be dropped (4500
        // ≤ 5000), while one at t=6001 is stored again. NoResult after NoResult is stored, which
        // refreshes the time.
        val lastRes = lastResult.value?.first
        val lastRecv = lastResult.value?.second

        // Drop duplicates and empty results that follow a real one within 5 seconds
        if (lastRecv != null
            && time - lastRecv <= 5_000
            && lastRes != null) {
            when {
                lastRes is ScanResult.Single && result is ScanResult.Single
                        && lastRes.barcode.value == result.barcode.value -> return

                // Multiple results match only when their value lists are equal in the same order.
                lastRes is ScanResult.Multiple && result is ScanResult.Multiple
                        && lastRes.barcodes.map { (it as BarcodeCommon).value } == result.barcodes.map { (it as BarcodeCommon).value } -> return

                lastRes !is ScanResult.NoResult && result is ScanResult.NoResult -> return
            }
        }

        // Anything not dropped, including a different barcode inside the window, replaces the last
        // result and restarts the 5-second window.
        lastResult.value = result to time
    }

    fun startScanner(): Unit {
        // The service's receiver is registered once; a later start only triggers a scan.
        if (manager != null) {
            sendScanTrigger()
            return
        }
        val barcodeInstance = Barcode()
        barcodeInstance.a = context

        barcode = barcodeInstance

        val barcodeManager = BarcodeManager()
        barcodeManager.a = context

        val receiver = BarcodeBroadcast()
        receiver.d = "BarcodeBroadcast"
        receiver.c = barcodeManager

        barcodeManager.c = receiver

        // Register receiver
        val filter = IntentFilter()
        filter.addAction("com.android.server.scannerservice.broadcast")
        context.registerReceiver(receiver, filter)

        manager = barcodeManager
        // Runs once for each event from the service and maps the event to a result before handing
        // it to postResult.
        val listenerInstance = BarcodeListener { eventMap ->
            val result = when {
                // barcodeString wins over barcodeDatabyte. The codeId (symbology) is not kept,
                // since BarcodeCommon carries the value only.
                eventMap["barcodeString"] != null -> ScanResult.Single(
                    BarcodeCommon(
                        eventMap["barcodeString"] as String
                    )
                )
                eventMap["barcodeDatabyte"] != null -> {
                    val rawBytes = eventMap["barcodeDatabyte"] as ByteArray
                    // Bytes are decoded as ASCII, so any byte above 127 becomes a replacement
                    // character.
                    val values = String(rawBytes, Charset.forName("ASCII"))
                    ScanResult.Single(BarcodeCommon(values))
                }
                else -> ScanResult.NoResult
            }

            postResult(result)
        }
        listener = listenerInstance
        if (barcodeManager.b == null) {
            barcodeManager.b = HashSet()
        }
        barcodeManager.b.add(listenerInstance)
        // The first start also triggers a scan, after the receiver and listener are in place, so
        // its result can be received.
        sendScanTrigger()
    }

    /** Switches the scanner on and presses its button, so the service decodes and broadcasts. */
    private fun sendScanTrigger() {
        // Sends nothing until startScanner has created barcode. The switch-on broadcast is sent
        // before the button-down one.
        barcode?.let {
            val intent = Intent("com.android.server.scannerservice.m3onoff", null)
            intent.putExtra("scanneronoff", 1)
            it.a.sendOrderedBroadcast(intent, null)
        }


        barcode?.let {
            val intent = Intent("android.intent.action.M3SCANNER_BUTTON_DOWN", null)
            it.a.sendOrderedBroadcast(intent, null)
        }
    }

    /**
     * A new collector first receives the last stored result, if there is one, because a StateFlow
     * replays its current value.
     */
    fun getResults(): Flow<ScanResult> = lastResult.filterNotNull().map { it.first }
}
