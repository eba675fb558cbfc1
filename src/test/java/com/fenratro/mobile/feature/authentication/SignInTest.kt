package com.fenratro.mobile.feature.authentication

import com.fenratro.core.api.cookie.FenratroCookieJar
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.signin.SignInFragment
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.fenratro.mobile.AppTestRunner
import standin.backend.BackendStandIn

/** Sign-in from the launcher: e-mail and password against the backend, then the home screen of the user's role. */
@RunWith(AppTestRunner::class)
class SignInTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun signIn(email: String, password: String): AppScreen {
        val screen = AppScreen(backend.baseUrl)
        // With no stored session, the launcher must open on sign-in; otherwise the typed e-mail
        // and password would go nowhere.
        assertTrue(screen.fragment is SignInFragment)
        screen.signIn(email, password)
        return screen
    }

    @Test
    fun driverReachesMyMission() {
        val screen = signIn("dana.driver@example.com", "secret123")
        assertEquals(R.id.myMissionFragment, screen.destination)
        assertTrue(GlobalContext.get().get<PreferenceManager>().currentUserId.isNotEmpty())
    }

    @Test
    fun wrongPasswordStaysOnSignIn() {
        val screen = signIn("dana.driver@example.com", "wrong-password")
        assertTrue(screen.fragment is SignInFragment)
        // An empty id means the refused sign-in stored no user.
        assertEquals("", GlobalContext.get().get<PreferenceManager>().currentUserId)
    }

    /** A secure-only cookie kept by the signed-in app goes back over https only, not over plain http. */
    @Test
    fun secureCookieIsNotSentOverPlainHttp() {
        signIn("dana.driver@example.com", "secret123")
        val jar = GlobalContext.get().get<FenratroCookieJar>()
        val http = backend.baseUrl.toHttpUrl()
        val https = http.newBuilder().scheme("https").build()
        // The cookie is saved for the https form of the same host and port, and its Secure flag
        // limits it to https requests, so the http load must leave it out.
        jar.saveFromResponse(https, listOf(Cookie.parse(https, "theme=dark; Secure")!!))
        assertTrue(jar.loadForRequest(https).any { it.name == "theme" })
        assertTrue(jar.loadForRequest(http).none { it.name == "theme" })
    }
}
