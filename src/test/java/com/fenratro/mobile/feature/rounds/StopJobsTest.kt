package com.fenratro.mobile.feature.rounds

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.ReorderRoundStepListBinding
import androidx.databinding.DataBindingUtil
import com.fenratro.mobile.feature.rounds.map.RoundMapFragment
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationDialog
import com.fenratro.mobile.OnSiteConfirmationBinding
import com.fenratro.mobile.MessagesBinding
import com.fenratro.mobile.MessageItemBinding
import com.fenratro.mobile.feature.rounds.signature.SignatureFragment
import com.fenratro.feature.recipientidentification.presentation.RecipientIdentificationViewModel
import com.fenratro.feature.recipientidentification.presentation.UiEvent
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListFragment
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailFragment
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdFragment
import com.fenratro.mobile.feature.rounds.tracking.LocationUpdateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The round on the road: the map with its stops, live tracking, the stop screens and their actions. */
@RunWith(AppTestRunner::class)
class StopJobsTest {
    private val backend = BackendStandIn.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    /** round-1 opened from My Mission, under way: the backend has its stops ongoing. */
    private fun openRoundMap(): AppScreen {
        listOf("task-1", "task-2", "task-3").forEach { backend.store.find("tasks", it)!!["progress"] = "ONGOING" }
        return openRoundMap(backend)
    }

    @Test
    fun roundMapShowsTheStopsAndStartsTracking() {
        val screen = openRoundMap()
        assertTrue(screen.fragment is RoundMapFragment)
        assertTrue(screen.visibleTexts().containsAll(listOf("Brussels Morning", "Alice Martin", "Bob Peeters", "Chloé Dubois")))
        val service = shadowOf(app).nextStartedService
        assertEquals(LocationUpdateService::class.java.name, service.component!!.className)
        assertEquals("round-1", service.getStringExtra("com.fenratro.mobile.roundtrack.round.id"))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("checkIfRoundCLosedWork").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
    }

    @Test
    fun trackingSendsThePointAndNotifiesTheApproachedRecipient() {
        // The first stop's parcel comes from its own address (the geofence watches stops sharing the first one's source).
        backend.store.find("tasks", "task-1")!!.apply { put("source", get("location")) }
        val screen = openRoundMap()
        // The service the map started, run with its intent; the GPS fix comes from the location manager.
        Robolectric.buildService(LocationUpdateService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        screen.settle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.8311; longitude = 4.3601; time = System.currentTimeMillis(); accuracy = 5f
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        repeat(6) { screen.settle() }
        val task = backend.store.find("tasks", "task-1")!!
        assertEquals(1, (task["approachingNotifications"] as List<*>).size)
        val point = backend.store.all("tracking").single()
        assertEquals("round-1", point["round"])
    }

    @Test
    fun stopListIsReorderedOnTheBackend() {
        val screen = openRoundMap()
        toolbarAction(screen, R.id.task_list)
        assertTrue(screen.fragment is RoundStepListFragment)
        assertTrue(screen.visibleTexts().containsAll(listOf("Alice Martin", "Bob Peeters", "Chloé Dubois")))
        toolbarAction(screen, R.id.reorder)
        val binding = DataBindingUtil.findBinding<ReorderRoundStepListBinding>(screen.fragment.requireView())!!
        val reorder = binding.viewModel
        // What dragging the stops into reverse order commits (ItemTouchHelper gestures need a touch screen).
        reorder.reorderItems.value = reorder.reorderItems.value!!.reversed()
        screen.perform("tap:extendedFab")
        assertEquals(listOf("task-3", "task-2", "task-1"), backend.store.find("rounds", "round-1")!!["tasks"])
        screen.perform("tap:OK")
        assertTrue(screen.fragment is RoundStepListFragment)
    }

    @Test
    fun tasksByIdListsTheTasksOfAScannedId() {
        val screen = openRoundMap()
        screen.navController.navigate(R.id.action_roundMapFragment_to_tasksByIdFragment, Bundle().apply { putString("taskId", "T1002") })
        screen.settle()
        assertTrue(screen.fragment is TasksByIdFragment)
        assertTrue(screen.visibleTexts().contains("Bob Peeters"))
    }

    @Test
    fun recipientIdentificationReachesTheBackendThroughTheSyncQueue() {
        val screen = openRoundMap()
        // The stop detail's identify action (its event IdentifyRecipient) opens the form with the stop's parcel.
        screen.navController.navigate(R.id.recipientIdentificationFragment, Bundle().apply { putString("parcelId", "task-1") })
        screen.settle()
        val store = screen.fragment.viewModelStore
        val form = store.keys().map { store[it] }.filterIsInstance<RecipientIdentificationViewModel>().single()
        // What the form's confirm button sends (Compose taps need the Compose test rule).
        form.onEvent(UiEvent.CodeConfirmed)
        repeat(3) { screen.settle() }
        assertEquals(true, (backend.store.find("tasks", "task-1")!!["recipientIdentification"] as Map<*, *>)["success"])
        assertTrue(screen.fragment is RoundMapFragment)
    }

    @Test
    fun onSiteConfirmationReachesTheBackend() {
        val screen = openRoundMap()
        // The stop detail's arrival check (event DisplayOnsiteConfirmationDialog) opens the dialog with the driver's position.
        screen.navController.navigate(R.id.action_global_onSiteConfirmationDialog, Bundle().apply {
            putString("parcelId", "task-1")
            putParcelable("coordinates", OnSiteConfirmationViewModel.LocationCoordinates(50.8311f, 4.3601f))
        })
        screen.settle()
        // The dialog's "correct address" button (its layout carries no text to find it by).
        val dialog = screen.fragment.parentFragmentManager.fragments.filterIsInstance<OnSiteConfirmationDialog>().single()
        DataBindingUtil.findBinding<OnSiteConfirmationBinding>(dialog.requireView())!!.correctButton.performClick()
        repeat(2) { screen.settle() }
        val onSite = backend.store.find("tasks", "task-1")!!["onSite"] as Map<*, *>
        assertEquals("user-1", onSite["by"])
        assertEquals(listOf(4.360099792480469, 50.83110046386719), onSite["geometry"])
        assertTrue(screen.fragment is SignatureFragment)
    }

    @Test
    fun messageTemplateIsSentToTheRecipient() {
        val screen = openRoundMap()
        // The contact sheet's SMS choice (result of ContactCustomerBottomSheet) opens the stop's message templates.
        screen.navController.navigate(R.id.action_global_messagesFragment, Bundle().apply { putString("parcelId", "task-1") })
        screen.settle()
        assertTrue(screen.visibleTexts().containsAll(listOf("Arriving soon", "Your driver arrives in a few minutes.")))
        // The template row's send button.
        val list = DataBindingUtil.findBinding<MessagesBinding>(screen.fragment.requireView())!!.messageList
        DataBindingUtil.getBinding<MessageItemBinding>(list.getChildAt(0))!!.actionButton.performClick()
        screen.settle()
        val sent = backend.store.find("tasks", "task-1")!!["notifications"] as List<*>
        assertEquals("notif-arrival", (sent.single() as Map<*, *>)["notification"])
    }

    @Test
    fun stopDetailShowsTheRecipientAndLeadsToTheDelivery() {
        val screen = openRoundMap()
        toolbarAction(screen, R.id.task_list)
        screen.perform("tap:Alice Martin")
        assertTrue(screen.fragment is RoundStepDetailFragment)
        // The recipient, the stop's address (subtitle) and the round's name.
        val texts = screen.visibleTexts().joinToString("\n")
        assertTrue(texts, listOf("Alice Martin", "Avenue Louise 54, 1050 Brussels", "Brussels Morning").all { it in texts })
        // Mark as successful: the delivery router sends the driver on to the flow's first screen.
        screen.perform("tap:markAsSuccessfulButton")
        assertEquals(R.id.parcelCheckItemsFragment, screen.destination)
    }
}
