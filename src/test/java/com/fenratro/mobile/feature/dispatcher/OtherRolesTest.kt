package com.fenratro.mobile.feature.dispatcher

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsFragment
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.scannercommon.ScanResult
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The roles besides drivers: the hub dispatcher's scanner, the collection-point task list, the crate scanner. */
@RunWith(AppTestRunner::class)
class OtherRolesTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** The scanners let a scan settle 350 ms (debounce) on the main looper's clock before they act. */
    private fun AppScreen.settleScan() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }

    @Test
    fun dispatcherScansAnArrivingParcelAndFindsItDispatched() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("paula.dispatch@example.com", "secret123")
        val scanner = screen.fragment as ParcelScannerFragment
        // The host has no hardware reader: the scanner's listener gets the reader's result as initC71Scanner hands it.
        val embedded = scanner.embeddedScanner!!
        embedded.embeddedFragmentInterface!!.observeFlow(flowOf(BarcodeResult.CameraScanner(ScanResult.C71Single("BC201"))), embedded.lifecycleScope)
        screen.settleScan()
        assertEquals("user-3", backend.store.find("tasks", "task-2")!!["scanned"])
        assertTrue(screen.visibleTexts().containsAll(listOf("T1002", "BC201", "Round Brussels Morning")))

        screen.perform("tap:task_list")
        assertTrue(screen.fragment is DispatchedParcelsFragment)
        assertEquals(listOf("Delivery", "T1002", "Round", "Brussels Morning"), screen.visibleTexts().take(4))
    }
}
