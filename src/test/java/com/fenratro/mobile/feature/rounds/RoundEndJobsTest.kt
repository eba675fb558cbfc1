/*
 * Robolectric tests that drive the app's end-of-round screens through AppScreen against an
 * in-process backend, then check both what the screen shows and what the backend stored. Each test
 * first edits records in backend.store (tasks, rounds, platform features and metadata, control
 * parameters) and only then opens the round, so the app loads the seeded state. The private
 * helpers build on one another: openReturnToHubScan seeds a failed frozen item, starts the round
 * and goes through tapCompleteRoundCard to the hub scan, and typeTemperature then fills the manual
 * capture dialog that screen offers.
 */
package com.fenratro.mobile.feature.rounds

import com.fenratro.feature.transportdocument.presentation.TransportDocumentsViewModel
import com.fenratro.feature.transportdocument.presentation.UiDocumentsState
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.transportdocument.TransportDocumentsFragment
import com.fenratro.mobile.feature.rounds.close.SuccessfulCompleteFragment
import com.fenratro.mobile.feature.driver.mission.MyMissionFragment
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailFragment
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanFragment
import com.fenratro.mobile.controlparameters.capture.ManualCaptureControlParameterDialog
import com.fenratro.mobile.controlparameters.databinding.DialogManualCaptureControlParameterBinding
import com.fenratro.mobile.AppScreen
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.RoundMapBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn

/** The end of the road: the round's transport documents, closing the round. */
@RunWith(AppTestRunner::class)
class RoundEndJobsTest {
    /**
     * JUnit 4 creates a new instance of the class for each test method, so every test gets its own
     * freshly started backend and an unshared store.
     */
    private val backend = BackendStandIn.start(0)

    /**
     * Stopping after every test keeps one test's server and store from reaching the next.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun transportDocumentsListTheRoundsDocumentWithItsQrCode() {
        // The platform has digital transport documents; the backend has generated the round's document for its sender.
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["features"] as MutableMap<String, Any?>)["digitalTransportDocument"] = true
        // One sender document with a single GENERATED version; its qrUrl is built on the backend's
        // base URL, and the test expects the list to expose exactly this string as documentUrl.
        backend.store.add("transportDocuments", linkedMapOf("round" to "round-1", "senderId" to "sender-1", "reference" to "DTD-round-1-sender-1",
            "versions" to mutableListOf(linkedMapOf("version" to 1, "status" to "GENERATED", "generatedAt" to OffsetDateTime.now().toString(),
                "displayName" to "Fresh Foods", "qrUrl" to "${backend.baseUrl}documents/DTD-round-1-sender-1.pdf"))))
        // The feature flag and the document are put in place before the map opens, since the app
        // reads them when the round loads.
        val screen = openRoundMap(backend)
        screen.tapMenuItem("Transport documents")
        val fragment = screen.fragment as TransportDocumentsFragment
        val store = fragment.viewModelStore
        // The view model is found by scanning every key of the fragment's ViewModelStore; single()
        // fails if there are none or more than one of this type.
        val model = store.keys().map { store[it] }.filterIsInstance<TransportDocumentsViewModel>().single()
        // The cast throws unless the documents have finished loading, so reaching the next line
        // proves the Loaded state.
        val documents = (model.screenState.value.documents as UiDocumentsState.Loaded).documents
        assertEquals("${backend.baseUrl}documents/DTD-round-1-sender-1.pdf", documents.single().documentUrl)
        // The QR code must be present and non-empty, not just declared.
        assertTrue(documents.single().qrCode!!.size > 0)
    }

    @Test
    fun deliveredRoundIsClosedWithItsEndOfRoundInformation() {
        // Every stop delivered: the round can close; the platform asks the odometer at its end.
        listOf("task-1", "task-2", "task-3").forEach {
            // With all three stops delivered, the pager's last card can complete the round instead
            // of being blocked by open stops.
            backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") }
        }
        // A required text field provided on round.end makes the close flow ask for it; its English
        // description is the label that the type step below targets.
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>) += mutableMapOf(
            "_id" to "md-rend-km", "scope" to "round", "name" to "endKm", "providedOn" to "round.end", "type" to "text",
            "description" to listOf(mapOf("text" to "Odometer at return", "lang" to "en-001")), "visible" to listOf("driver"), "required" to true)
        val screen = openRoundMap(backend)
        tapCompleteRoundCard(screen)
        screen.perform("tap:Sure")
        // The value is typed as text, so the backend keeps it as the string "12480", not a number.
        screen.perform("type:Odometer at return=12480")
        screen.tapMenuItem("Confirm")
        assertTrue(screen.fragment is SuccessfulCompleteFragment)
        assertEquals("COMPLETED", backend.store.find("rounds", "round-1")!!["status"])
        // The end-of-round answer is stored under the metadata's name, endKm, inside the round's
        // roundMetadata map.
        assertEquals("12480", (backend.store.find("rounds", "round-1")!!["roundMetadata"] as Map<*, *>)["endKm"])
        // The closed round's page leads back to My Mission.
        assertTrue(screen.visibleTexts().toString(), "Round completed" in screen.visibleTexts())
        screen.perform("tap:Back to My Mission")
        assertTrue(screen.fragment is MyMissionFragment)
    }

    @Test
    fun roundThatEndsWithAHubScanIsClosedWithTheHubsBarcode() {
        listOf("task-1", "task-2", "task-3").forEach {
            backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") }
        }
        @Suppress("UNCHECKED_CAST")
        ((backend.store.find("rounds", "round-1")!!["requires"] as MutableMap<String, Any?>)["scanHub"] as MutableMap<String, Any?>)["end"] = true
        val screen = openRoundMap(backend)
        tapCompleteRoundCard(screen)
        screen.perform("tap:Sure")
        // The hub's barcode typed into the scanner the close flow opens.
        screen.perform("tap:primaryFab")
        // The typed code "hub-1" stands for the hub's barcode in place of a camera scan.
        screen.perform("type:input=hub-1")
        screen.perform("tap:OK")
        screen.perform("tap:image")
        assertTrue(screen.fragment is SuccessfulCompleteFragment)
        assertEquals("COMPLETED", backend.store.find("rounds", "round-1")!!["status"])
        // Back from the completion page lands on My Mission, like the explicit button in the
        // previous test.
        screen.perform("back")
        assertTrue(screen.fragment is MyMissionFragment)
    }

    @Test
    fun returnedItemIsPickedUpAtTheStop() {
        val screen = openRoundMap(backend)
        screen.perform("tap:Alice Martin") // task-1's stop on the map, then its return-items button
        screen.perform("tap:returnItemsButton")
        // The list's bar names it; its buttons are told apart by their word and descriptions.
        assertTrue("Return items" in screen.visibleTexts())
        screen.perform("tap:Scan barcode")
        scanTyped(screen, "RET-2")
        screen.perform("tap:Add item manually")
        // The manually added item fills four fields; fourthInputLayout carries the value that ends
        // up under the "type" key.
        screen.perform("type:Barcode=RET-1")
        screen.perform("type:Item name=Empty crate")
        screen.perform("type:Description=Customer return")
        screen.perform("type:fourthInputLayout=box")
        screen.perform("tap:fab")
        screen.perform("tap:Return all")
        // Two settle passes let the return and the screen change both run before the backend is
        // polled.
        repeat(2) { screen.settle() }
        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["returnedItems"] != null }
        val returned = backend.store.find("tasks", "task-1")!!["returnedItems"] as List<*>
        // List equality checks order and exact keys: the scanned item comes first with only its
        // barcode, then the manual one with every field.
        assertEquals(listOf(mapOf("barcode" to "RET-2"),
            mapOf("name" to "Empty crate", "barcode" to "RET-1", "description" to "Customer return", "type" to "box")), returned)
        assertTrue(screen.fragment is RoundStepDetailFragment)
    }

    @Test
    fun aPhotoTakenForTheRoundStartIsUploaded() {
        // round-1's items are prepared; its platform asks for a photo of the vehicle when a round starts
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["metadata"] as MutableList<Any?>) += mutableMapOf(
            "_id" to "md-rend-photo", "scope" to "round", "name" to "vehiclePhoto", "providedOn" to "round.start", "type" to "photo",
            "description" to listOf(mapOf("text" to "Photo of the vehicle", "lang" to "en-001")), "visible" to listOf("driver"), "required" to true)
        // The block grants the camera permission to the application before the round starts, so
        // Add photo can launch the camera intent.
        val screen = startRound(backend) { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA) }
        screen.perform("tap:Add photo")
        // The camera app writes its photo where the app asked and reports it saved
        val camera = shadowOf(screen.activity).nextStartedActivityForResult
        // The photo's destination is read from the intent's EXTRA_OUTPUT Uri, and its path is
        // written to directly.
        val output = BundleCompat.getParcelable(camera.intent.extras!!, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // 2048 bytes whose values run 0 to 127 and then wrap to -128 through toByte(), repeating.
        File(output.path!!).writeBytes(ByteArray(2048) { it.toByte() })
        shadowOf(screen.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        repeat(3) { screen.settle() }
        // The app stores the photo re-encoded, then uploads it
        screen.awaitBackend { backend.store.all("blobs").isNotEmpty() }
        // Only a non-zero size is checked, because the stored blob is the re-encoded photo, not
        // the 2048 written bytes.
        assertTrue((backend.store.all("blobs").single()["size"] as Number).toInt() > 0)
    }

    /**
     * round-1 at its end: task-2's frozen item, which has its temperature taken, failed, the other stops were
     * delivered. The round is prepared (which stores its control parameters), started and completed: the
     * return-to-hub scan opens.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openReturnToHubScan(): AppScreen {
        // A manual, item-level parameter whose frozen range is -25 to -18: -20 falls inside it, -5
        // falls outside.
        backend.store.add("controlParameters", linkedMapOf("_id" to "rcreate-cp-frozen", "name" to "Core temperature",
            "measurementLevel" to "ITEM", "parameterReading" to "MANUAL", "platform" to "platform-1",
            "ranges" to mutableListOf(linkedMapOf("min" to -25.0, "max" to -18.0, "type" to "frozen"))))
        listOf("task-1", "task-3").forEach { backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") } }
        backend.store.find("tasks", "task-2")!!.apply {
            put("progress", "COMPLETED"); put("status", "NOT_DELIVERED")
            (this["items"] as List<MutableMap<String, Any?>>).single()["type"] = "frozen"
        }
        // Every item was prepared, so the start button starts the round without the incomplete-preparation dialog.
        val screen = startRound(backend)
        tapCompleteRoundCard(screen)
        screen.perform("tap:Sure")
        // The hub scan only opens because a failed item has to be brought back.
        assertTrue(screen.fragment is ReturnToHubScanFragment)
        return screen
    }

    /** The driver swipes the stop pager to its last card (the gesture's result) and taps it: complete the round. */
    private fun tapCompleteRoundCard(screen: AppScreen) {
        val pager = DataBindingUtil.findBinding<RoundMapBinding>(screen.fragment.requireView())!!.viewPager
        // The complete-round card is the adapter's last page: with 4 pages, last is 3.
        val last = pager.adapter!!.itemCount - 1
        // Passing false jumps straight to the page with no scroll animation, so one settle is
        // enough to lay it out.
        pager.setCurrentItem(last, false)
        screen.settle()
        // The ViewPager2's first child is its internal RecyclerView;
        // findViewHolderForAdapterPosition returns null unless the page is laid out, which the
        // settle above ensures.
        screen.tap((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(last)!!.itemView)
    }

    /** Taps the item's temperature row and types [value] into the manual capture dialog. */
    private fun typeTemperature(screen: AppScreen, value: String): DialogManualCaptureControlParameterBinding {
        screen.perform("tap:Core temperature")
        // The capture dialog is looked up on the same fragment manager as the current fragment,
        // and exactly one must be showing.
        val capture = screen.fragment.parentFragmentManager.fragments.filterIsInstance<ManualCaptureControlParameterDialog>().single()
        screen.perform("type:Measured value=$value")
        // The binding is returned so callers can check the field's error and the confirm button's
        // state.
        return DataBindingUtil.getBinding(capture.requireView())!!
    }

    @Test
    fun failedFrozenItemIsBroughtBackWithItsTemperatureAndTheRoundCloses() {
        val screen = openReturnToHubScan()
        // -20 lies within -25 to -18, so this reading is in range.
        typeTemperature(screen, "-20")
        screen.perform("tap:Confirm")
        screen.perform("tap:button")
        screen.awaitBackend { backend.store.all("controlParameterReadings").isNotEmpty() }
        val reading = backend.store.all("controlParameterReadings").single()
        // The reading is attached to the frozen item, item-2-1, not to its task or the round.
        assertEquals("item-2-1", reading["entityId"])
        // A delta of 0.0 demands exactly -20.0 after the typed text is parsed.
        assertEquals(-20.0, (reading["value"] as Number).toDouble(), 0.0)
        assertTrue(screen.fragment is SuccessfulCompleteFragment)
        assertEquals("COMPLETED", backend.store.find("rounds", "round-1")!!["status"])
    }

    @Test
    fun manualCaptureRefusesANonNumberAndFlagsAReadingOutOfRange() {
        val screen = openReturnToHubScan()
        val dialog = typeTemperature(screen, "cold")
        // A non-numeric entry puts the not-a-number message on the field and disables Confirm.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.metadata_form_error_not_a_number), dialog.inputField.error)
        assertFalse(dialog.confirmButton.isEnabled)
        // Typing again replaces "cold"; -5 parses but lies above the -18 maximum.
        screen.perform("type:Measured value=-5")
        screen.perform("tap:Confirm")
        // The item's one row shows the reading with its out-of-range warning
        assertTrue(screen.visibleTexts().toString(), "-5" in screen.visibleTexts())
        // The out-of-range reading is still saved and shown, and only the warning icon marks it.
        assertEquals(View.VISIBLE, screen.fragment.requireView().findViewById<View>(R.id.warningIcon)!!.visibility)
    }
}
