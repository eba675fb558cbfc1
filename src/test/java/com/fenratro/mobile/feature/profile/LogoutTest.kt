package com.fenratro.mobile.feature.profile

import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.feature.authentication.signin.SignInFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import standin.backend.BackendStandIn

/** Logging out from the profile clears the stored session and returns to the sign-in screen. */
@RunWith(AppTestRunner::class)
class LogoutTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun managerLogsOutFromTheProfile() {
        val screen = AppScreen(backend.baseUrl)
        // The manager's home is the profile.
        screen.signIn("max.manager@example.com", "secret123")
        // The home has no screen to go back to: no back arrow.
        assertFalse(screen.views(screen.root()).any { it.isShown && it.contentDescription?.toString() == "Back" })
        screen.tapMenuItem("Log out")
        screen.tap(screen.root().requireViewById(android.R.id.button1))
        assertTrue(screen.fragment is SignInFragment)
        assertEquals("", GlobalContext.get().get<PreferenceManager>().currentUserId)
        // Signed in again at once: the form a late 401's logout rebuilds takes the typing.
        screen.signIn("max.manager@example.com", "secret123")
        assertTrue(screen.fragment is ProfileFragment)
    }
}
