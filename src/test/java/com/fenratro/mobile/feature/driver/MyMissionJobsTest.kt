package com.fenratro.mobile.feature.driver

import android.Manifest
import androidx.databinding.DataBindingUtil
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.HubHeaderBinding
import com.fenratro.mobile.MyMissionBinding
import com.fenratro.mobile.RoundItemBinding
import com.fenratro.mobile.TransferRoundBinding
import com.fenratro.mobile.TasksFromAllTheHubsBinding
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.feature.driver.mission.MyMissionFragment
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsFragment
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundFragment
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskFragment
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundManualFragment
import com.fenratro.mobile.feature.rounds.detail.RoundDetailFragment
import com.fenratro.mobile.feature.rounds.drag
import com.fenratro.mobile.feature.rounds.scanTyped
import com.fenratro.mobile.CreateRoundManualFragmentBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The driver's day from My Mission: the rounds listed, the day started, a round taken, tasks of all hubs, a round's detail and its transfer QR. */
@RunWith(AppTestRunner::class)
class MyMissionJobsTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** Signs a driver in on a device that lets the app use its location. */
    private fun signedInDriver(email: String = "dana.driver@example.com"): AppScreen = AppScreen(backend.baseUrl).apply {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        signIn(email, "secret123")
    }

    /** Turns a feature of the driver's platform on at the stand-in before sign-in. */
    private fun enable(feature: String) {
        @Suppress("UNCHECKED_CAST")
        (backend.store.find("platforms", "platform-1")!!["features"] as MutableMap<String, Any?>)[feature] = true
    }

    /** Opens the round menu from My Mission's toolbar (its plus item, titled "Create round"). */
    private fun openRoundMenu(screen: AppScreen) = screen.tapMenuItem("Create round")

    @Test
    fun myMissionListsTheRoundAndStartsTheDay() {
        val screen = signedInDriver()
        assertTrue(screen.fragment is MyMissionFragment)
        assertTrue(screen.visibleTexts().toString(), "Brussels Morning" in screen.visibleTexts())
        screen.perform("tap:Start your day")
        val timesheet = backend.store.find("users", "user-1")!!["timesheet"] as Map<*, *>
        assertEquals(1, (timesheet["days"] as List<*>).size)
    }

    @Test
    fun driverTakesAnOpenRoundOfTheHub() {
        // nick.newcomer (user-31) has no round yet: My Mission offers to select one
        val screen = signedInDriver("nick.newcomer@example.com")
        screen.perform("tap:Select a round")
        screen.perform("tap:Brussels South Hub")
        screen.perform("tap:Brussels Open Round") // the round's card takes the tap in this list
        screen.perform("tap:Assign")
        assertEquals("user-31", backend.store.find("rounds", "round-3")!!["driver"])
        assertTrue(screen.fragment is MyMissionFragment)
        assertTrue(screen.visibleTexts().toString(), "Brussels Open Round" in screen.visibleTexts())
    }

    @Test
    fun driverListsTheTasksOfAllHubs() {
        enable("driverRoundCreation")
        val screen = signedInDriver()
        openRoundMenu(screen)
        screen.perform("tap:Select a hub")
        assertTrue(screen.fragment is TasksFromAllTheHubsFragment)
        // The header's arrow (a view without an id) expands the hub
        val list = DataBindingUtil.findBinding<TasksFromAllTheHubsBinding>(screen.fragment.requireView())!!.recyclerView
        screen.tap(DataBindingUtil.getBinding<HubHeaderBinding>(list.getChildAt(0))!!.iconImage)
        assertTrue(screen.visibleTexts().toString(), "Alice Martin" in screen.visibleTexts())
    }

    @Test
    fun roundRowOpensItsDetailAndItsMenuTransfersIt() {
        enable("driverRoundTransfer")
        val screen = signedInDriver()
        // The row's round button ("Details", an icon without a text) opens the round's detail.
        val list = DataBindingUtil.findBinding<MyMissionBinding>(screen.fragment.requireView())!!.recyclerView
        screen.tap(DataBindingUtil.getBinding<RoundItemBinding>(list.getChildAt(0))!!.roundFab)
        assertTrue(screen.fragment is RoundDetailFragment)
        assertTrue(screen.visibleTexts().toString(), "Van 12" in screen.visibleTexts())
        screen.perform("back")
        screen.perform("tap:Menu") // the row's menu button opens the round menu
        screen.perform("tap:Transfer round")
        val transfer = screen.fragment as TransferRoundFragment
        assertTrue(screen.visibleTexts().toString(), "Transfer round" in screen.visibleTexts())
        assertEquals("round-1", transfer.requireArguments().getString("roundId"))
        assertTrue(DataBindingUtil.findBinding<TransferRoundBinding>(transfer.requireView())!!.roundIdQrImage.drawable != null)
    }

    @Test
    fun driverCreatesARoundFromTypedTaskBarcodesInTheChosenOrder() {
        enable("driverRoundCreation")
        val screen = signedInDriver()
        openRoundMenu(screen)
        screen.perform("tap:Create round")
        assertTrue(screen.fragment is CreateRoundManualFragment)
        listOf("BC401", "BC501").forEach {
            screen.perform("tap:addButton")
            screen.perform("type:input=$it")
            screen.perform("tap:OK")
        }
        assertTrue(screen.visibleTexts().toString(), "T1005" in screen.visibleTexts().joinToString())
        // The second task dragged above the first in the toolbar's reorder mode, then done.
        screen.tapMenuItem("Change order of stops")
        drag(screen, DataBindingUtil.findBinding<CreateRoundManualFragmentBinding>(screen.fragment.requireView())!!.recyclerView, 1, 0)
        screen.tapMenuItem("Done")
        screen.perform("tap:createButton")
        val created = backend.store.all("rounds").last()
        assertEquals(listOf("task-5", "task-4"), created["tasks"])
        assertEquals("user-1", created["driver"])
        assertTrue(screen.fragment is MyMissionFragment)
    }

    @Test
    fun driverWithoutARoundReceivesATaskOfAnotherDriversRound() {
        enable("driverRoundTransfer")
        val screen = signedInDriver("nick.newcomer@example.com")
        openRoundMenu(screen)
        screen.perform("tap:Receive a round")
        scanTyped(screen, "round-x") // a code of no round first, then dirk's transfer QR
        assertTrue(screen.fragment is ReceiveTaskFragment)
        screen.perform("tap:fab")
        scanTyped(screen, "round-2")
        screen.perform("tap:fab")
        scanTyped(screen, "BC401")
        screen.perform("tap:fab") // every item scanned: a round of nick's is created and the task assigned to it
        val received = backend.store.all("rounds").single { it["driver"] == "user-31" }
        assertEquals(listOf("task-4"), received["tasks"])
        assertEquals(emptyList<String>(), backend.store.find("rounds", "round-2")!!["tasks"])
    }

    @Test
    fun aCreatedRoundsOptimisationIsNoLongerPendingOnceFoundDone() {
        enable("driverRoundCreation")
        val screen = signedInDriver()
        openRoundMenu(screen)
        screen.perform("tap:Create round")
        screen.perform("tap:addButton")
        screen.perform("type:input=BC401")
        screen.perform("tap:OK")
        screen.perform("tap:createButton")
        fun statusPolls() = backend.requests.count { it.startsWith("GET ") && "/optimize/create-round/" in it }
        // Opened again, My Mission checks the pending optimisation and finds it done; the next opening asks no more
        val reopened = screen.relaunch()
        reopened.awaitBackend { statusPolls() == 2 }
        reopened.relaunch().settle()
        assertEquals(2, statusPolls())
    }
}
