package com.fenratro.mobile.feature.rounds

import android.os.Bundle
import com.fenratro.feature.transportdocument.presentation.TransportDocumentsViewModel
import com.fenratro.feature.transportdocument.presentation.UiDocumentsState
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.transportdocument.TransportDocumentsFragment
import com.fenratro.mobile.feature.rounds.close.SuccessfulCompleteFragment
import com.fenratro.mobile.feature.rounds.map.RoundMapFragment
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanFragment
import com.fenratro.mobile.controlparameters.capture.ManualCaptureControlParameterDialog
import com.fenratro.mobile.controlparameters.databinding.DialogManualCaptureControlParameterBinding
import com.fenratro.mobile.AppScreen
import android.Manifest
import android.view.View
import androidx.databinding.DataBindingUtil
import org.robolectric.Shadows.shadowOf
import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.usecase.UploadImageUseCase
import java.io.File
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn

/** The end of the road: the round's transport documents, closing the round. */
@RunWith(AppTestRunner::class)
class RoundEndJobsTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun transportDocumentsListTheRoundsDocumentWithItsQrCode() {
        // The backend has generated the round's document for its sender.
        backend.store.add("transportDocuments", linkedMapOf("round" to "round-1", "senderId" to "sender-1", "reference" to "DTD-round-1-sender-1",
            "versions" to mutableListOf(linkedMapOf("version" to 1, "status" to "GENERATED", "generatedAt" to OffsetDateTime.now().toString(),
                "displayName" to "Fresh Foods", "qrUrl" to "${backend.baseUrl}documents/DTD-round-1-sender-1.pdf"))))
        val screen = openRoundMap(backend)
        toolbarAction(screen, R.id.transport_documents)
        val fragment = screen.fragment as TransportDocumentsFragment
        val store = fragment.viewModelStore
        val model = store.keys().map { store[it] }.filterIsInstance<TransportDocumentsViewModel>().single()
        val documents = (model.screenState.value.documents as UiDocumentsState.Loaded).documents
        assertEquals("${backend.baseUrl}documents/DTD-round-1-sender-1.pdf", documents.single().documentUrl)
        assertTrue(documents.single().qrCode!!.size > 0)
    }

    @Test
    fun deliveredRoundIsClosed() {
        // Every stop delivered: the round can close.
        listOf("task-1", "task-2", "task-3").forEach {
            backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") }
        }
        val screen = openRoundMap(backend)
        val map = screen.fragment as RoundMapFragment
        // What the pager's last card (complete the round) reports when tapped.
        map.roundMapViewModel.onRoundStepClicked(map.roundMapViewModel.roundSteps.value!!.last())
        screen.settle()
        screen.perform("tap:Sure")
        assertTrue(screen.fragment is SuccessfulCompleteFragment)
        assertEquals("COMPLETED", backend.store.find("rounds", "round-1")!!["status"])
    }

    @Test
    fun roundThatEndsWithAHubScanIsClosedWithTheHubsBarcode() {
        listOf("task-1", "task-2", "task-3").forEach {
            backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") }
        }
        @Suppress("UNCHECKED_CAST")
        ((backend.store.find("rounds", "round-1")!!["requires"] as MutableMap<String, Any?>)["scanHub"] as MutableMap<String, Any?>)["end"] = true
        val screen = openRoundMap(backend)
        val map = screen.fragment as RoundMapFragment
        map.roundMapViewModel.onRoundStepClicked(map.roundMapViewModel.roundSteps.value!!.last())
        screen.settle()
        screen.perform("tap:Sure")
        // The hub's barcode typed into the scanner the close flow opens.
        screen.perform("tap:primaryFab")
        screen.perform("type:input=hub-1")
        screen.perform("tap:OK")
        screen.perform("tap:image")
        assertTrue(screen.fragment is SuccessfulCompleteFragment)
        assertEquals("COMPLETED", backend.store.find("rounds", "round-1")!!["status"])
    }

    @Test
    fun returnedItemIsPickedUpAtTheStop() {
        val screen = openRoundMap(backend)
        // The stop detail's return-items action (event OnReturnItemsClick) opens the flow for the stop's parcel.
        screen.navController.navigate(R.id.action_global_return_items, Bundle().apply { putString("parcelId", "task-1") })
        screen.settle()
        screen.perform("tap:addBarcodeButton")
        screen.perform("type:firstInputLayout=RET-1")
        screen.perform("type:secondInputLayout=Empty crate")
        screen.perform("type:thirdInputLayout=box")
        screen.perform("type:fourthInputLayout=Customer return")
        screen.perform("tap:fab")
        screen.perform("tap:secondaryFab")
        repeat(2) { screen.settle() }
        val returned = backend.store.find("tasks", "task-1")!!["returnedItems"] as List<*>
        assertEquals("RET-1", (returned.single() as Map<*, *>)["barcode"])
        assertTrue(screen.fragment is RoundMapFragment)
    }

    @Test
    fun capturedPhotoIsUploadedToThePresignedUrl() {
        val screen = openRoundMap(backend)
        // A photo as the camera leaves it (the capture itself needs a camera); the app's use case queues its upload.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "proof.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val upload = GlobalContext.get().get<UploadImageUseCase>()
        val name = runBlocking { upload(BlobUploadType.PLATFORM, photo, "task-1") }
        repeat(3) { screen.settle() }
        val blob = backend.store.all("blobs").single()
        assertEquals(name, blob["name"])
        assertEquals(2048, blob["size"])
    }

    /**
     * round-1 at its end: task-2's frozen item, which has its temperature taken, failed, the other stops were
     * delivered. The round is prepared (which stores its control parameters), started and completed: the
     * return-to-hub scan opens.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openReturnToHubScan(): AppScreen {
        backend.store.add("controlParameters", linkedMapOf("_id" to "rcreate-cp-frozen", "name" to "Core temperature",
            "measurementLevel" to "ITEM", "parameterReading" to "MANUAL", "platform" to "platform-1",
            "ranges" to mutableListOf(linkedMapOf("min" to -25.0, "max" to -18.0, "type" to "frozen"))))
        // Every item was prepared, so the start button starts the round without the incomplete-preparation dialog.
        listOf("task-1", "task-2", "task-3").forEach { t -> (backend.store.find("tasks", t)!!["items"] as List<MutableMap<String, Any?>>).forEach { it["status"] = "PREPARED" } }
        listOf("task-1", "task-3").forEach { backend.store.find("tasks", it)!!.apply { put("progress", "COMPLETED"); put("status", "DELIVERED") } }
        backend.store.find("tasks", "task-2")!!.apply {
            put("progress", "COMPLETED"); put("status", "NOT_DELIVERED")
            (this["items"] as List<MutableMap<String, Any?>>).single()["type"] = "frozen"
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("dana.driver@example.com", "secret123")
        screen.perform("tap:Start your day")
        screen.perform("tap:Brussels Morning")
        screen.perform("tap:Start round")
        val map = screen.fragment as RoundMapFragment
        // What the pager's last card (complete the round) reports when tapped.
        map.roundMapViewModel.onRoundStepClicked(map.roundMapViewModel.roundSteps.value!!.last())
        screen.settle()
        screen.perform("tap:Sure")
        assertTrue(screen.fragment is ReturnToHubScanFragment)
        return screen
    }

    /** Taps the item's temperature row and types [value] into the manual capture dialog, then confirms. */
    private fun captureTemperature(screen: AppScreen, value: String): DialogManualCaptureControlParameterBinding {
        screen.perform("tap:Core temperature")
        val capture = screen.fragment.parentFragmentManager.fragments.filterIsInstance<ManualCaptureControlParameterDialog>().single()
        return DataBindingUtil.getBinding<DialogManualCaptureControlParameterBinding>(capture.requireView())!!.apply {
            inputField.setText(value)
            confirmButton.performClick()
            screen.settle()
        }
    }

    @Test
    fun failedFrozenItemIsBroughtBackWithItsTemperatureAndTheRoundCloses() {
        val screen = openReturnToHubScan()
        captureTemperature(screen, "-20")
        screen.perform("tap:button")
        val reading = backend.store.all("controlParameterReadings").single()
        assertEquals("item-2-1", reading["entityId"])
        assertEquals(-20.0, (reading["value"] as Number).toDouble(), 0.0)
        assertTrue(screen.fragment is SuccessfulCompleteFragment)
        assertEquals("COMPLETED", backend.store.find("rounds", "round-1")!!["status"])
    }

    @Test
    fun manualCaptureRefusesANonNumberAndFlagsAReadingOutOfRange() {
        val screen = openReturnToHubScan()
        val dialog = captureTemperature(screen, "cold")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.metadata_form_error_not_a_number), dialog.inputField.error)
        dialog.inputField.setText("-5")
        dialog.confirmButton.performClick()
        screen.settle()
        // The item's one row shows the reading with its out-of-range warning
        assertTrue(screen.visibleTexts().toString(), "-5" in screen.visibleTexts())
        assertEquals(View.VISIBLE, screen.fragment.requireView().findViewById<View>(R.id.warningIcon)!!.visibility)
    }
}
