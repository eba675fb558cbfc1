/*
 * Tests the scanner library under Robolectric in two ways. A DefaultScannerController built with a
 * camera source shows the camera method waiting on permission once its viewport is started,
 * resumed and visible. A DeliveryGate on its own is fed spotted codes under a fake clock and a
 * host flag. It shows one-at-a-time delivery and the dropping of codes offered while the host
 * doesn't accept. Delivered codes are read back from the gate's events replay cache.
 */
package com.fenratro.library.scanner

import android.content.Context
import android.content.pm.PackageManager
import com.fenratro.library.scanner.camera.CameraScanSource
import com.fenratro.library.scanner.controller.DefaultScannerController
import com.fenratro.library.scanner.controller.DeliveryGate
import com.fenratro.library.scanner.controller.SourceConfig
import com.fenratro.library.scanner.controller.ViewportConditions
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.crashreporting.services.CompositeCrashReportService
import com.fenratro.scannercommon.CodeFormat
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.scannercommon.SpottedCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The scanner library doesn't need the app's own start; the app is not in the build yet
@Config(application = android.app.Application::class)
class ScannerControllerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val logService = FenratroLogService(CompositeCrashReportService(emptyList()))

    @Test
    fun theCameraMethodWaitsForTheCameraPermissionBeforeOpening() {
        // Declares a camera on the shadow device so the camera method is available; the test
        // grants no camera permission, which is what gives PermissionMissing.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // Unconfined runs the controller's coroutines at once on the calling thread, so state is
        // current when read right after the inputs update.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Built as the contactless QR screen builds it.
        val controller = DefaultScannerController(
            ScannerRequest(setOf(ScanMethod.CAMERA), deliveryMode = DeliveryMode.ONE_AT_A_TIME),
            listOf(CameraScanSource(context, logService)),
            scope,
            logService,
        )

        controller.attach(context)
        controller.inputs.update { it.copy(viewport = ViewportConditions(started = true, resumed = true, visible = true)) }

        assertEquals(ScanMethod.CAMERA, controller.state.value.currentMethod)
        assertEquals(ScannerStatus.PermissionMissing, controller.state.value.status)
        scope.cancel()
    }

    @Test
    fun codesAreDeliveredOneAtATimeAndARepeatWithinTheWindowIsDropped() {
        // accepting stands for the host's readiness: onDelivered clears it after each delivery and
        // the test sets it again, as a host would after handling a code.
        var accepting = true
        var now = 0L
        val gate = DeliveryGate(
            methods = listOf(ScanMethod.CAMERA),
            deduplicationWindow = SourceConfig(),
            mode = DeliveryMode.ONE_AT_A_TIME,
            canDeliver = { accepting },
            onDelivered = { accepting = false },
            timeSource = { now },
        )
        val code = SpottedCode("PARCEL-7", CodeFormat.QR_CODE)

        gate.offerSpotted(ScanMethod.CAMERA, code)
        // Offered after onDelivered cleared accepting, so it is not delivered even though its
        // value differs.
        gate.offerSpotted(ScanMethod.CAMERA, SpottedCode("PARCEL-8", CodeFormat.QR_CODE))
        accepting = true
        // Of the offers at 800 and 1 900 ms, exactly one more PARCEL-7 must come through for the
        // two-entry assertion, and its delivery clears accepting again, as the last assertion
        // checks.
        now = 800
        gate.offerSpotted(ScanMethod.CAMERA, code)
        now = 1_900
        gate.offerSpotted(ScanMethod.CAMERA, code)

        // PARCEL-8 came while the host wasn't accepting; the repeat at 800 ms kept the window open.
        assertEquals(listOf("PARCEL-7", "PARCEL-7"), gate.events.replayCache.map { it.value })
        assertEquals(false, accepting)
    }
}
