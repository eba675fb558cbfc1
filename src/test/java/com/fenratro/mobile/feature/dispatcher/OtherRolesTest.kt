package com.fenratro.mobile.feature.dispatcher

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.provider.MediaStore
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.ParcelScannerFragmentBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.openFromDrawer
import com.fenratro.mobile.feature.crate.CrateScannerFragment
import com.fenratro.mobile.feature.dispatcher.dispatchedparcels.DispatchedParcelsFragment
import com.fenratro.mobile.feature.parcel.detail.TaskDetailFragment
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailFragment
import com.fenratro.mobile.feature.scanner.BarcodeResult
import com.fenratro.mobile.feature.scanner.answerAsDataWedge
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.feature.scanner.m3Scan
import com.fenratro.mobile.feature.scanner.zebraScan
import com.fenratro.scannercommon.ScanResult
import java.io.File
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowTextToSpeech
import standin.backend.BackendStandIn

/** The roles besides drivers: the hub dispatcher's scanner, the collection-point task list, the crate scanner. */
@RunWith(AppTestRunner::class)
class OtherRolesTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /**
     * The host has no hardware reader: the embedded scanner's listener gets a reader's result as initC71Scanner
     * hands it, then the scan settles (350 ms debounce on the main looper's clock).
     */
    private fun AppScreen.scan(scanner: EmbeddedScannerFragment, barcode: String) {
        scanner.embeddedFragmentInterface!!.observeFlow(flowOf(BarcodeResult.CameraScanner(ScanResult.C71Single(barcode))), scanner.lifecycleScope)
        settle()
    }

    @Test
    fun dispatcherScansAnArrivingParcelAndFindsItDispatched() {
        val screen = AppScreen(backend.baseUrl)
        // The device's permission dialog: the dispatcher allows the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen.signIn("paula.dispatch@example.com", "secret123")
        screen.scan((screen.fragment as ParcelScannerFragment).embeddedScanner!!, "BC201")
        assertEquals("user-3", backend.store.find("tasks", "task-2")!!["scanned"])
        // The scan's feedback (80): a short vibration, and the round shown in a snackbar and spoken.
        assertTrue(screen.visibleTexts().containsAll(listOf("T1002", "BC201", "Round Brussels Morning")))
        assertEquals(100L, shadowOf(screen.activity.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals("Round Brussels Morning", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)

        // Mark as damaged (62): the card's damage button asks to confirm, then opens the camera for the damage photo.
        val card = DataBindingUtil.findBinding<ParcelScannerFragmentBinding>(screen.fragment.requireView())!!.parcelCard.refuseToWorkOnView
        screen.tap(card.refuseButton)
        screen.perform("tap:OK")
        val camera = generateSequence { shadowOf(screen.activity).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The camera app writes its photo where the app asked and reports it saved; the photo is uploaded and the item marked.
        val output = BundleCompat.getParcelable(camera.intent.extras!!, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        File(output.path!!).writeBytes(ByteArray(2048) { it.toByte() })
        shadowOf(screen.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        @Suppress("UNCHECKED_CAST")
        val damaged = { ((backend.store.find("tasks", "task-2")!!["items"] as List<Map<String, Any?>>).single()["damaged"] as Map<String, Any?>) }
        screen.awaitBackend { damaged()["confirmed"] == true }
        // The item's card stays on the screen after the photo.
        screen.settle()
        assertTrue(card.root.isShown)

        screen.perform("tap:task_list")
        assertTrue(screen.fragment is DispatchedParcelsFragment)
        assertEquals(listOf("Delivery", "T1002", "Round", "Brussels Morning"), screen.visibleTexts().take(4))
    }

    @Test
    fun dispatcherIsToldAnUnknownParcelIsNotFound() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("paula.dispatch@example.com", "secret123")
        screen.scan((screen.fragment as ParcelScannerFragment).embeddedScanner!!, "ZZ999")
        assertTrue("Parcel not found." in screen.visibleTexts())
        // The toolbar's Profile is the dispatcher's way to the profile and logout.
        screen.perform("tap:Profile")
        assertEquals(R.id.profileFragment, screen.destination)
    }

    @Test
    fun collectionPointManagerFindsATaskToHandOverByClient() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("colette.point@example.com", "secret123")
        assertTrue(screen.visibleTexts().containsAll(listOf("T2001", "Hanne Wouters")))

        // A search by client information (63): the backend looks the text up in the tasks' contacts and addresses.
        screen.perform("type:searchEditText=Peeters")
        screen.perform("tap:clientInformationOption")
        screen.perform("tap:filterButton")
        val texts = screen.visibleTexts()
        assertTrue(texts.contains("Ilse Peeters"))
        assertFalse(texts.contains("T2001"))
    }

    @Test
    fun collectionPointManagerOpensAnItemOfATask() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("colette.point@example.com", "secret123")
        screen.perform("tap:T2001")
        assertTrue(screen.fragment is TaskDetailFragment)
        // The task's item row opens the item's detail.
        screen.perform("tap:CP101")
        assertTrue(screen.fragment is ItemDetailFragment)
        assertTrue(screen.visibleTexts().containsAll(listOf("Box 1", "CP101")))
        // The platform's weight has no value on this item: its row shows no "null kg".
        assertTrue(screen.visibleTexts().toString(), "Weight" in screen.visibleTexts())
        assertFalse(screen.visibleTexts().toString(), "null kg" in screen.visibleTexts())
    }

    @Test
    fun crateScannerIdentifiesACrate() {
        val screen = AppScreen(backend.baseUrl)
        // The side navigation is for users of several roles: a hub lead, at work as a driver.
        screen.signIn("hugo.lead@example.com", "secret123")
        screen.perform("tap:driverCard")
        screen.openFromDrawer("Crates")
        // On a Zebra device DataWedge answers the app's version request, then broadcasts each decode.
        screen.answerAsDataWedge()
        screen.zebraScan("CR001")
        assertNotNull(backend.store.all("crates").single()["scannedAt"])
        assertTrue(screen.visibleTexts().containsAll(listOf("Crate scanned", "T1001", "Dana Driver", "1/2")))
        // A crate the backend doesn't know is told as not found (64).
        screen.scan((screen.fragment as CrateScannerFragment).scannerFragment!!, "ZZ1")
        assertTrue(screen.activity.getString(R.string.crate_cannot_be_found_and_scanned) in screen.visibleTexts())
    }

    @Test
    fun crateScannerHearsTheM3LaserOnceChosen() {
        ShadowBuild.setManufacturer("M3")
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("hugo.lead@example.com", "secret123")
        screen.perform("tap:driverCard")
        screen.openFromDrawer("Crates")
        // The screen asks for a method at its start; the laser starts the device's reader.
        screen.perform("tap:Scan with laser scanner")
        screen.m3Scan("CR001")
        screen.settle()
        assertNotNull(backend.store.all("crates").single()["scannedAt"])
    }
}
