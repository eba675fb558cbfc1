package com.fenratro.mobile.feature.rounds

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.ReorderRoundStepListBinding
import com.fenratro.mobile.RoundMapBinding
import androidx.databinding.DataBindingUtil
import com.fenratro.mobile.feature.rounds.map.RoundMapFragment
import com.fenratro.mobile.feature.driver.mission.MyMissionFragment
import com.fenratro.mobile.MessagesBinding
import com.fenratro.mobile.MessageItemBinding
import com.fenratro.mobile.feature.rounds.signature.SignatureFragment
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundStepListFragment
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailFragment
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdFragment
import com.fenratro.mobile.feature.rounds.tracking.LocationUpdateService
import com.fenratro.mobile.voip.VOIPService
import com.fenratro.mobile.voip.VoIPFragment
import com.fenratro.library.scanner.ScannedCode
import com.fenratro.scannercommon.CodeFormat
import com.fenratro.scannercommon.ScanMethod
import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel
import com.fenratro.mobile.feature.rounds.roundstep.detail.ChargingStopDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn
import standin.voice.VoiceBackendStandIn

/** The round on the road: the map with its stops, live tracking, the stop screens and their actions. */
@RunWith(AppTestRunner::class)
class StopJobsTest {
    private val backend = BackendStandIn.start(0)
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    /** round-1 opened from My Mission, under way: the backend has its stops ongoing. */
    private fun openRoundMap(): AppScreen {
        listOf("task-1", "task-2", "task-3").forEach { backend.store.find("tasks", it)!!["progress"] = "ONGOING" }
        return openRoundMap(backend)
    }

    @Test
    fun aSecondStartOfTheTrackingServiceSignalsEachFixOnce() {
        backend.store.find("tasks", "task-1")!!.apply { put("source", get("location")) }
        val screen = openRoundMap()
        // The host hands the running tracking service the map's start intent a second time.
        Robolectric.buildService(LocationUpdateService::class.java, shadowOf(app).nextStartedService).create()
            .startCommand(0, 1).startCommand(0, 2)
        screen.settle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.8311; longitude = 4.3601; time = System.currentTimeMillis(); accuracy = 5f
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        repeat(6) { screen.settle() }
        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["approachingNotifications"] != null }
        repeat(3) { screen.settle() }
        // The one fix reached the backend once.
        assertEquals(1, (backend.store.find("tasks", "task-1")!!["approachingNotifications"] as List<*>).size)
    }

    @Test
    fun roundStartedFromMyMissionShowsItsStopsUnderWayAndStartsTracking() {
        // round-1's items were prepared at the hub.
        val screen = startRound(backend)
        assertTrue(screen.fragment is RoundMapFragment)
        // The backend sent the stops off with the round: each card shows the stop's new status and its distance.
        val texts = screen.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Brussels Morning", "Alice Martin", "Bob Peeters", "Chloé Dubois", "Avenue Louise 54 1.8 km")))
        assertEquals(texts.toString(), 3, texts.count { it == "Departed" })
        // The map asked the host to start the tracking service.
        val service = shadowOf(app).nextStartedService
        assertEquals(LocationUpdateService::class.java.name, service.component!!.className)
        assertEquals("round-1", service.getStringExtra("com.fenratro.mobile.roundtrack.round.id"))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("checkIfRoundCLosedWork").get()
        assertEquals(WorkInfo.State.ENQUEUED, work.single().state)
        // Back from the map leads to My Mission, not to the preparation behind it.
        screen.perform("back")
        assertTrue(screen.fragment is MyMissionFragment)
    }

    @Test
    fun trackingSendsThePointAndNotifiesTheApproachedRecipient() {
        // The first stop's parcel comes from its own address (the geofence watches stops sharing the first one's source).
        backend.store.find("tasks", "task-1")!!.apply { put("source", get("location")) }
        val screen = openRoundMap()
        // The host (Android) runs the tracking service the map asked it to start, with that intent (Robolectric only
        // records the start); the GPS fix comes from the location manager.
        Robolectric.buildService(LocationUpdateService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        screen.settle()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.8311; longitude = 4.3601; time = System.currentTimeMillis(); accuracy = 5f
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        repeat(6) { screen.settle() }
        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["approachingNotifications"] != null && backend.store.all("tracking").isNotEmpty() }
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
        assertTrue(screen.visibleTexts().containsAll(listOf("Alice Martin", "Bob Peeters")))
        toolbarAction(screen, R.id.reorder)
        // The stops dragged into reverse order.
        val list = DataBindingUtil.findBinding<ReorderRoundStepListBinding>(screen.fragment.requireView())!!.recyclerView
        listOf(0 to 1, 1 to 2, 0 to 1).forEach { (from, to) -> drag(screen, list, from, to) }
        screen.perform("tap:Save")
        assertEquals(listOf("task-3", "task-2", "task-1"), backend.store.find("rounds", "round-1")!!["tasks"])
        screen.perform("tap:OK")
        assertTrue(screen.fragment is RoundStepListFragment)
        // Back on the map, its stop cards follow the saved order and numbering.
        screen.perform("back")
        val cards = screen.visibleTexts().filter { it.startsWith("Delivery ") || it in setOf("Alice Martin", "Bob Peeters", "Chloé Dubois") }
        assertEquals(listOf("Delivery 1/3", "Chloé Dubois", "Delivery 2/3", "Bob Peeters", "Delivery 3/3", "Alice Martin"), cards)
    }

    @Test
    fun tasksByIdListsTheTasksOfAScannedId() {
        // Two of the round's tasks carry the id T1002.
        backend.store.find("tasks", "task-3")!!["taskId"] = "T1002"
        val screen = openRoundMap()
        toolbarAction(screen, R.id.scan_barcode)
        scanTyped(screen, "T1002")
        assertTrue(screen.fragment is TasksByIdFragment)
        assertTrue(screen.visibleTexts().contains("Bob Peeters"))
    }

    /** The stop list's Alice Martin (task-1) opened from the map. */
    private fun openAlicesStop(): AppScreen = openRoundMap().also {
        toolbarAction(it, R.id.task_list)
        it.perform("tap:Alice Martin")
    }

    /** Alice's stop, whose recipient is to be identified (her code is ID-1001), on its identification screen. */
    private fun openAlicesIdentification(): AppScreen {
        backend.store.find("tasks", "task-1")!!["recipientIdentificationPin"] = "ID-1001"
        ((backend.store.find("rounds", "round-1")!!["stopRequires"] as MutableMap<String, Any?>)["driver"] as MutableMap<String, Any?>)["recipientIdentification"] = true
        val screen = openRoundMap().apply {
            // The feature's flag, read from LaunchDarkly's local flag store (PRODUCTION's mobile key).
            app.getSharedPreferences("LaunchDarkly-YOUR_LAUNCHDARKLY_MOBILE_KEY_1", 0).edit().putBoolean("mob-3559-recipient-identification", true).commit()
            toolbarAction(this, R.id.task_list)
            perform("tap:Alice Martin")
        }
        screen.perform("tap:Identify recipient")
        return screen
    }

    @Test
    fun recipientIdentificationReachesTheBackendThroughTheSyncQueue() {
        val screen = openAlicesIdentification()
        screen.perform("tap:Start scanning")
        // The recipient's code as the camera hands it on.
        val store = screen.fragment.viewModelStore
        store.keys().map { store[it] }.filterIsInstance<ContactlessQrViewModel>().single()
            .scannerController.deliveryGate.events.tryEmit(ScannedCode("ID-1001", CodeFormat.QR_CODE, ScanMethod.CAMERA))
        screen.settle()
        screen.perform("tap:Continue")
        repeat(3) { screen.settle() }
        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["recipientIdentification"] != null }
        assertEquals(true, (backend.store.find("tasks", "task-1")!!["recipientIdentification"] as Map<*, *>)["success"])
    }

    @Test
    fun recipientIdentificationSkippedWithAReason() {
        val screen = openAlicesIdentification()
        listOf("Skip", "Recipient has no phone", "Skip").forEach { screen.perform("tap:$it") } // the last, the sheet's button
        screen.awaitBackend { backend.store.find("tasks", "task-1")!!["recipientIdentification"] != null }
        assertEquals(false, (backend.store.find("tasks", "task-1")!!["recipientIdentification"] as Map<*, *>)["success"])
    }

    @Test
    fun onSiteConfirmationReachesTheBackend() {
        // The platform has drivers confirm the address of a stop taken out of order (Bob's, task-2, before Alice's).
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["features"] as MutableMap<String, Any?>)["driverShouldValidateForcedOnsiteAddress"] = true
        val screen = openRoundMap()
        toolbarAction(screen, R.id.task_list)
        screen.perform("tap:Bob Peeters")
        // The device's GPS fix, away from Bob's address.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.8311; longitude = 4.3601; time = System.currentTimeMillis(); accuracy = 5f
        })
        screen.perform("tap:Arrived at location")
        screen.perform("tap:Correct address")
        screen.awaitBackend { backend.store.find("tasks", "task-2")!!["onSite"] != null }
        val onSite = backend.store.find("tasks", "task-2")!!["onSite"] as Map<*, *>
        assertEquals("user-1", onSite["by"])
        assertEquals(listOf(4.360099792480469, 50.83110046386719), onSite["geometry"])
        assertTrue(screen.fragment is SignatureFragment)
    }

    @Test
    fun messageTemplateIsSentToTheRecipient() {
        // The platform has no in-app calls: the call button offers the contact sheet.
        backend.store.find("platforms", "platform-1")!!["voice"] = false
        val screen = openAlicesStop()
        screen.perform("tap:callButton")
        screen.perform("tap:Send message")
        assertTrue(screen.visibleTexts().containsAll(listOf("Arriving soon", "Your driver arrives in a few minutes.")))
        val list = DataBindingUtil.findBinding<MessagesBinding>(screen.fragment.requireView())!!.messageList
        screen.tap(DataBindingUtil.getBinding<MessageItemBinding>(list.getChildAt(0))!!.actionButton)
        val sent = backend.store.find("tasks", "task-1")!!["notifications"] as List<*>
        assertEquals("notif-arrival", (sent.single() as Map<*, *>)["notificationId"])
        assertFalse(screen.visibleTexts().toString(), "The response could not be read." in screen.visibleTexts())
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
        screen.perform("tap:Mark as successful")
        assertEquals(R.id.parcelCheckItemsFragment, screen.destination)
        // Back from the flow's first screen returns to the stop.
        screen.perform("back")
        assertTrue(screen.fragment is RoundStepDetailFragment)
    }

    @Test
    fun callButtonCallsTheRecipientInApp() {
        val voice = VoiceBackendStandIn(0).start()
        // The voice region's settings point the SDK at the voice stand-in.
        System.setProperty("voice.apiUrl", voice.apiUrl)
        System.setProperty("voice.websocketUrl", voice.websocketUrl)
        try {
            val screen = openRoundMap()
            toolbarAction(screen, R.id.task_list)
            screen.perform("tap:Alice Martin")
            // The driver has allowed the microphone and calls; the call screen binds the running call service.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_OWN_CALLS)
            val service = Robolectric.buildService(VOIPService::class.java).create().get()
            val intent = Intent(app, VOIPService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
            screen.perform("tap:callButton")
            val call = generateSequence { shadowOf(app).nextStartedService }.first { it.action == VOIPService.ACTION_START_CALL }
            service.onStartCommand(call, 0, 1)
            // The stand-in answers: the call screen in the activity's call panel shows the recipient and the call's time.
            val voip = (screen.activity.supportFragmentManager.findFragmentById(R.id.clVOIPCall) as VoIPFragment).voipBinding!!
            repeat(10) { if (voip.txtCalling.text == app.getString(R.string.voip_calling)) screen.settle() }
            assertEquals("Alice Martin", voip.txtRecipientName.text)
            assertEquals("00:00", voip.txtCalling.text)
            assertEquals("user-1", voice.openSessions().single().userId)
        } finally {
            System.clearProperty("voice.apiUrl")
            System.clearProperty("voice.websocketUrl")
            voice.stop()
        }
    }

    @Test
    fun callButtonShowsForARecipientWithOnlyAnExtraNumberWhenInAppCallsAreAllowed() {
        // Alice has no main number, only an extra one; her platform allows in-app calls.
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("tasks", "task-1")!!["contact"] as MutableMap<String, Any?>).apply { remove("phone"); put("extraPhones", listOf("+32470000099")) }
        val screen = openAlicesStop()
        assertTrue(DataBindingUtil.findBinding<com.fenratro.mobile.RoundStepDetailFragmentBinding>(screen.fragment.requireView())!!.callButton.isShown)
    }

    @Test
    fun addressActionsOpenTheMapAppAndCopyTheAddress() {
        val screen = openRoundMap()
        toolbarAction(screen, R.id.task_list)
        screen.perform("tap:Alice Martin")
        // A map app on the device takes geo: intents; the stop's address as understood has its coordinates.
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=50.831,4.36"))
        shadowOf(app.packageManager).addResolveInfoForIntent(geo, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "maps.app"; name = "Maps" }
        })
        listOf("Navigate to address", "Copy address").forEach { action ->
            screen.perform("tap:Address understood") // the address's icon button
            screen.perform("tap:$action")
        }
        assertEquals(geo.data, shadowOf(app).nextStartedActivity.data)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Avenue Louise 54, 1050 Brussels", clip.getItemAt(0).text.toString())
    }

    @Test
    fun chargingStopIsReachedFromTheMapAndCharged() {
        // round-1 gets a charging stop (a step without a task) after its three parcels.
        backend.store.find("rounds", "round-1")!!["chargingStops"] = listOf(linkedMapOf("_id" to "stop-charge-1",
            "coordinates" to listOf(4.3601, 50.8311), "travelTime" to 600, "serviceTime" to 1800, "violationTime" to 0,
            "type" to "charging", "taskId" to "C-001", "sequence" to 4, "stopSequence" to 4,
            "charging" to linkedMapOf("address" to "Rue de la Loi 16, 1000 Brussels")))
        val screen = openRoundMap()
        // The stops' pager swiped to its last card (a swipe's result).
        DataBindingUtil.findBinding<RoundMapBinding>(screen.fragment.requireView())!!.viewPager.currentItem = 3
        screen.settle()
        screen.perform("tap:Charging stop")
        assertTrue(screen.fragment is ChargingStopDetailFragment)
        assertTrue(screen.visibleTexts().containsAll(listOf("Brussels Morning", "C-001", "Rue de la Loi 16, 1000 Brussels", "Pending")))
        screen.perform("tap:Arrived at location")
        assertTrue(screen.visibleTexts().containsAll(listOf("Charging", "Charging successful")))
        // Charged: the confirmation, then the battery level typed in its dialog.
        listOf("tap:Charging successful", "tap:Done charging").forEach(screen::perform)
        // A level mistyped with more digits than a number holds is not saved: the dialog stays for the right one.
        listOf("type:Battery level after charging=80808080808", "tap:Save").forEach(screen::perform)
        assertTrue(screen.visibleTexts().contains("Battery level after charging"))
        listOf("type:Battery level after charging=80", "tap:Save").forEach(screen::perform)
        assertTrue(screen.visibleTexts().contains("Charged"))
    }

    @Test
    fun stopListIsReorderedWithAStopNotInTheList() {
        // Chloé's parcel (task-3) is still at the hub: her stop is not among those the driver can reorder.
        backend.store.find("tasks", "task-3")!!["status"] = "PREPARED"
        val screen = openRoundMap()
        toolbarAction(screen, R.id.task_list)
        toolbarAction(screen, R.id.reorder)
        assertFalse(screen.visibleTexts().contains("Chloé Dubois"))
        // Bob's stop dragged before Alice's.
        val list = DataBindingUtil.findBinding<ReorderRoundStepListBinding>(screen.fragment.requireView())!!.recyclerView
        drag(screen, list, 0, 1)
        screen.perform("tap:Save")
        assertEquals(listOf("task-2", "task-1", "task-3"), backend.store.find("rounds", "round-1")!!["tasks"])
    }
}
