/*
 * Creates each hardware scanner on the Robolectric application and feeds it a read the way its
 * device delivers one. The C71 laser and the M3 receive barcode broadcasts, and the C71 RFID
 * receives a tag read through RFIDWithUHFUART. Each of these tests then takes the first ScanResult
 * from getResults within two seconds. The last test calls publishResult directly and checks,
 * through lastScan, that a repeated code or a NoResult leaves the stored scan in place, while a
 * new code replaces it.
 */
package com.fenratro.rfidscanner

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.crashreporting.services.CompositeCrashReportService
import com.fenratro.scannercommon.BarcodeCommon
import com.fenratro.scannercommon.ScanResult
import com.rscja.deviceapi.RFIDWithUHFUART
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The hardware scanners the user can choose (C71 laser, C71 RFID, M3), created as the embedded
 * scanner creates them, each reading a code from its device stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// The scanners don't need the app's own start; the app is not in the build yet
@Config(application = android.app.Application::class)
class HardwareScannersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A log service whose crash reporting has an empty list of reporters, built without the app's
     * start.
     */
    private val logService = FenratroLogService(CompositeCrashReportService(emptyList()))

    /**
     * withTimeout turns a scanner that never publishes into a failure after two seconds instead of
     * a hang.
     */
    private fun firstResult(results: kotlinx.coroutines.flow.Flow<ScanResult>): ScanResult =
        runBlocking { withTimeout(2_000) { results.first() } }

    @Test
    fun c71LaserPublishesTheScannedBarcode() {
        val scanner = C71LaserScanner(context, logService)
        // Scanning is started before the broadcast is sent, so the decode reaches a scanner that
        // is running.
        scanner.startScanning()

        // The device's scanner service broadcasts each decode to the decoder.
        context.sendBroadcast(Intent("com.scanner.broadcast").putExtra("data", "3760123456789"), "com.rscja.scanner.barcode")
        // Idling the main looper delivers the broadcast to its receiver before the result is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ScanResult.Single(BarcodeCommon("3760123456789")), firstResult(scanner.getResults()))
    }

    @Test
    fun c71RfidPublishesTheReadTag() {
        val scanner = C71Scanner(context, logService)
        assertTrue(scanner.uhfReader!!.d())

        RFIDWithUHFUART.h().readTag("E2801160600002084D1B3C4F")

        assertEquals(ScanResult.Single(BarcodeCommon("E2801160600002084D1B3C4F")), firstResult(scanner.getResults()))
    }

    @Test
    fun m3PublishesTheScannedBarcode() {
        val scanner = M3Scanner(context, logService)
        scanner.startScanner()

        context.sendBroadcast(
            Intent("com.android.server.scannerservice.broadcast").putExtra("barcodeString", "PKG-0042").putExtra("codeId", "j")
        )
        // As for the C71 laser, the broadcast is only delivered once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ScanResult.Single(BarcodeCommon("PKG-0042")), firstResult(scanner.getResults()))
    }

    @Test
    fun aRepeatOrAnEmptyReadWithinFiveSecondsKeepsTheLastBarcode() {
        val scanner = C71Scanner(context, logService)
        scanner.publishResult(ScanResult.Single(BarcodeCommon("A1")))
        // lastScan's current value is kept so that identity can be compared after the next two
        // publishes.
        val published = scanner.lastScan.value

        scanner.publishResult(ScanResult.Single(BarcodeCommon("A1")))
        scanner.publishResult(ScanResult.NoResult)
        // assertSame checks identity, so even an equal re-publish of A1 must not replace the
        // stored value.
        assertSame(published, scanner.lastScan.value)

        scanner.publishResult(ScanResult.Single(BarcodeCommon("B2")))
        // The stored value is a pair whose first part is the result; a different code replaces it.
        assertEquals(ScanResult.Single(BarcodeCommon("B2")), scanner.lastScan.value!!.first)
    }
}
