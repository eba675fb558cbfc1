package com.fenratro.mobile.feature.scanner

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.view.descendants
import androidx.core.view.isVisible
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskFragment
import com.fenratro.mobile.feature.dispatcher.ParcelScannerFragment
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.select.EScanningMethod
import com.fenratro.mobile.feature.scanner.standalone.BarcodeScannerFragment
import com.fenratro.scannercommon.BarcodeCommon
import com.fenratro.scannercommon.ScanResult
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import com.rscja.deviceapi.RFIDWithUHFUART
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import standin.backend.BackendStandIn

/** The scanning screens: the standalone scanner and the scanner embedded in a screen, typed and DataWedge barcodes. */
@RunWith(AppTestRunner::class)
class ScanningJobsTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** A driver without a round opens the scanner from My Mission's round menu (its plus item) to receive a round. */
    private fun openStandaloneScanner(): AppScreen {
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["features"] as MutableMap<String, Any?>)["driverRoundTransfer"] = true
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("nick.newcomer@example.com", "secret123")
        screen.tapMenuItem("Create round")
        screen.perform("tap:Receive a round")
        assertTrue(screen.fragment is BarcodeScannerFragment)
        return screen
    }

    @Test
    fun aBarcodeTypedInTheStandaloneScannerGoesBackToTheCaller() {
        val screen = openStandaloneScanner()
        screen.perform("tap:primaryFab")
        screen.perform("type:input=RND001")
        screen.perform("tap:OK")
        screen.perform("tap:image")

        assertEquals("RND001", (screen.fragment as ReceiveTaskFragment).args.pairedRoundId)
    }

    @Test
    fun aZebraScanReachesTheScannerOnceDataWedgeAnswers() {
        val screen = openStandaloneScanner()
        screen.answerAsDataWedge()
        assertEquals(EScannerType.ZEBRA, (screen.fragment as BarcodeScannerFragment).viewModel.observeScannerStatus().value)

        screen.zebraScan("RND001")
        screen.perform("tap:image")

        assertEquals("RND001", (screen.fragment as ReceiveTaskFragment).args.pairedRoundId)
    }

    @Test
    fun theChosenScanningMethodIsTheOneTheScannerReads() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        val screen = openStandaloneScanner()
        // The scanner asks for a method at its start; DataWedge answers meanwhile and the laser is taken.
        assertEquals(R.id.selectScannerTypeBottomSheet, screen.destination)
        screen.answerAsDataWedge()
        val scanner = (screen.fragment as BarcodeScannerFragment).viewModel
        assertEquals(EScanningMethod.SCAN_WITH_LASER_SCANNER, scanner.observeScanningMethod().value)

        screen.perform("tap:Scan with camera")

        assertTrue(screen.fragment is BarcodeScannerFragment)
        assertEquals(EScanningMethod.SCAN_WITH_CAMERA, scanner.observeScanningMethod().value)
    }

    /** On a device of [maker], the standalone scanner asks for a method at its start and the driver picks the laser. */
    private fun openStandaloneScannerWithLaser(maker: String): AppScreen {
        ShadowBuild.setManufacturer(maker)
        val screen = openStandaloneScanner()
        screen.perform("tap:Scan with laser scanner")
        return screen
    }

    @Test
    fun aC71LaserScanReachesTheScannerEmbeddedInTheScreen() {
        val screen = openStandaloneScannerWithLaser("Chainway")
        // The Chainway scanner service broadcasts each decode.
        screen.activity.application.sendBroadcast(Intent("com.scanner.broadcast").putExtra("data", "RND001"), "com.rscja.scanner.barcode")
        screen.settle()
        screen.perform("tap:image")

        assertEquals("RND001", (screen.fragment as ReceiveTaskFragment).args.pairedRoundId)
    }

    @Test
    fun anM3ScanReachesTheScannerEmbeddedInTheScreen() {
        val screen = openStandaloneScannerWithLaser("M3")
        screen.m3Scan("RND001")
        screen.perform("tap:image")

        assertEquals("RND001", (screen.fragment as ReceiveTaskFragment).args.pairedRoundId)
    }

    @Test
    fun aBarcodeTypedOnTheDispatcherScannerIsLookedUp() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("paula.dispatch@example.com", "secret123")
        assertTrue(screen.fragment is ParcelScannerFragment)

        screen.perform("tap:manualBarcodeFab")
        screen.perform("type:input=BC201")
        screen.perform("tap:OK")
        // The embedded scanner's view model passes a barcode after 350 ms without another.
        screen.settle()

        assertEquals("user-3", backend.store.find("tasks", "task-2")!!["scanned"])

        // Back from the task list, the typed barcode isn't looked up again.
        backend.store.find("tasks", "task-2")!!.remove("scanned")
        screen.perform("tap:task_list")
        screen.perform("back")
        screen.settle()
        assertTrue(screen.fragment is ParcelScannerFragment)
        assertEquals(null, backend.store.find("tasks", "task-2")!!["scanned"])
    }

    @Test
    fun theCameraScannerStartsWhenTheCameraIsTheMethodAndItsResultsReachTheScreen() {
        val screen = openStandaloneScanner()
        val fragment = screen.fragment as BarcodeScannerFragment
        // This device offers the camera alone: the screen takes it at its start.
        val camera = fragment.embeddedScanner!!.barcodeCamera!!
        // The host has no camera to bind and ML Kit's native decoder doesn't run here, so the analyzer's
        // frame ends as processScannedBarcodes ends a frame with one barcode in the overlay's box.
        camera.postResult(ScanResult.Single(BarcodeCommon("RND001")))
        screen.settle()
        screen.perform("tap:image")

        assertEquals("RND001", (screen.fragment as ReceiveTaskFragment).args.pairedRoundId)
    }

    @Test
    fun theCameraStartsOnTheDispatcherScannerWithItsPreviewShownAndItsScanIsLookedUp() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("paula.dispatch@example.com", "secret123")
        // The screen asks for a method at its start; this device offers the camera alone, which is taken at once.
        val fragment = screen.fragment as ParcelScannerFragment
        assertTrue((fragment.requireView() as ViewGroup).descendants.filterIsInstance<PreviewView>().single().isVisible)
        val scanner = fragment.childFragmentManager.findFragmentByTag(EmbeddedScannerFragment.TAG) as EmbeddedScannerFragment
        // As in the standalone camera test: the frame's end, one barcode in the overlay's box.
        scanner.barcodeCamera!!.postResult(ScanResult.Single(BarcodeCommon("BC201")))
        screen.settle()

        assertEquals("user-3", backend.store.find("tasks", "task-2")!!["scanned"])
    }

    @Test
    fun anRfidTagReachesThePreparationOnceTheDriverChoosesRfidOnAC71() {
        ShadowBuild.setManufacturer("Chainway")
        @Suppress("UNCHECKED_CAST")
        val requires = backend.store.find("rounds", "round-1")!!["stopRequires"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST")
        (requires["driver"] as MutableMap<String, Any?>)["prepScan"] = true
        val screen = AppScreen(backend.baseUrl)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        screen.signIn("dana.driver@example.com", "secret123")
        screen.perform("tap:Start your day")
        screen.perform("tap:Brussels Morning")
        // The summary's speed dial: its RFID action.
        val dial = (screen.fragment.requireView() as ViewGroup).descendants.filterIsInstance<SpeedDialView>().single()
        screen.tap(dial.mainFab)
        screen.tap(dial.findViewById<FabWithLabelView>(R.id.fab_option_round_preparation_summary_scanner)!!.fab)

        // The device's scan key starts an inventory and a tag comes into the reader's field.
        screen.activity.onKeyDown(KeyEvent.KEYCODE_F9, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F9))
        RFIDWithUHFUART.h().readTag("BC101")
        screen.settle()

        @Suppress("UNCHECKED_CAST")
        val items = backend.store.find("tasks", "task-1")!!["items"] as List<Map<String, Any?>>
        assertEquals("PREPARED", items.first { it["_id"] == "item-1-1" }["status"])
    }

    @Test
    fun aZebraScanOnTheDispatcherScannerIsLookedUp() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("paula.dispatch@example.com", "secret123")
        screen.answerAsDataWedge()
        screen.zebraScan("BC201")
        screen.settle()

        assertEquals("user-3", backend.store.find("tasks", "task-2")!!["scanned"])
    }
}
