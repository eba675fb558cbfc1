package com.fenratro.mobile.feature.driver

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.driver.mission.MyMissionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.backend.BackendStandIn

/** The driver's day from My Mission: the rounds listed, the day started, a round taken, tasks of all hubs. */
@RunWith(AppTestRunner::class)
class MyMissionJobsTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** Signs a driver in on a device that is online and lets the app use its location. */
    private fun signedInDriver(email: String = "dana.driver@example.com"): AppScreen {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return AppScreen(backend.baseUrl).apply { signIn(email, "secret123") }
    }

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
}
