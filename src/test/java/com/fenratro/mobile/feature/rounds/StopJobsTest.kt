package com.fenratro.mobile.feature.rounds

import android.Manifest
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
import com.fenratro.mobile.feature.rounds.map.RoundMapFragment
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

    /** Signs dana.driver in and opens round-1 the way My Mission does (MainDirections.openRoundMap). */
    private fun openRoundMap(): AppScreen {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("dana.driver@example.com", "secret123")
        screen.navController.navigate(R.id.action_global_round_map, Bundle().apply { putString("roundId", "round-1") })
        screen.settle()
        return screen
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
        // The round under way: the backend has its first stop ongoing, picked up at the hub.
        backend.store.find("tasks", "task-1")!!.apply {
            put("progress", "ONGOING")
            put("source", get("location"))
        }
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
}
