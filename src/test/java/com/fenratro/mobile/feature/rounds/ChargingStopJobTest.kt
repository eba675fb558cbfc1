package com.fenratro.mobile.feature.rounds

import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.composeTap
import com.fenratro.mobile.composeTexts
import com.fenratro.mobile.composeType
import com.fenratro.mobile.feature.rounds.roundstep.detail.ChargingStopDetailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.backend.BackendStandIn

/**
 * A charging stop of the round (43). Its own class: a Compose screen run before another in the same JVM leaves
 * Compose's main-thread dispatcher waiting for frames the host dropped at the end of the test, so the second
 * screen's effects never run (StopJobsTest has the recipient identification screen).
 */
@RunWith(AppTestRunner::class)
class ChargingStopJobTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun chargingStopIsReachedFromTheMapAndCharged() {
        // round-1 gets a charging stop (a step without a task) after its three parcels.
        backend.store.find("rounds", "round-1")!!["chargingStops"] = listOf(linkedMapOf("_id" to "stop-charge-1",
            "coordinates" to listOf(4.3601, 50.8311), "travelTime" to 600, "serviceTime" to 1800, "violationTime" to 0,
            "type" to "charging", "taskId" to "C-001", "sequence" to 4, "stopSequence" to 4,
            "charging" to linkedMapOf("address" to "Rue de la Loi 16, 1000 Brussels")))
        val screen = openRoundMap(backend)
        screen.perform("tap:Charging stop")
        assertTrue(screen.fragment is ChargingStopDetailFragment)
        assertTrue(composeTexts(screen).containsAll(listOf("Brussels Morning", "C-001", "Rue de la Loi 16, 1000 Brussels", "Pending")))
        composeTap(screen, "Arrived at location")
        assertTrue(composeTexts(screen).containsAll(listOf("Charging", "Charging successful")))
        // Charged: the confirmation, then the battery level typed in its dialog.
        composeTap(screen, "Charging successful")
        composeTap(screen, "Done charging")
        composeType(screen, "80")
        composeTap(screen, "Save")
        assertTrue(composeTexts(screen).contains("Charged"))
    }
}
