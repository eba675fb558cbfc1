package com.fenratro.mobile.feature.authentication

import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.sfs.ShipFromStoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** After sign-in each role lands on its own home: collection points list tasks, stores leave for ship-from-store. */
@RunWith(AppTestRunner::class)
class RoleRoutingTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun collectionPointManagerLandsOnTheTaskList() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("colette.point@example.com", "secret123")
        assertEquals(R.id.task_list, screen.graph)
        // The home has no screen to go back to: no back arrow.
        assertFalse(screen.views(screen.root()).any { it.isShown && it.contentDescription?.toString() == "Back" })
        // The toolbar's items say what they are; the profile (the way to logout) opens and its back arrow returns.
        assertTrue(screen.visibleTexts().containsAll(listOf("Profile", "Refresh")))
        screen.perform("tap:Profile")
        assertEquals(R.id.profileFragment, screen.destination)
        screen.perform("tap:Back")
        assertEquals(R.id.taskListFragment, screen.destination)
    }

    @Test
    fun shipFromStoreUserLeavesForItsActivity() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("sam.store@example.com", "secret123")
        assertEquals(ShipFromStoreActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component!!.className)
    }
}
