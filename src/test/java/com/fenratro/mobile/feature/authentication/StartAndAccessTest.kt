package com.fenratro.mobile.feature.authentication

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.SignInBindingImpl
import com.fenratro.mobile.feature.authentication.signin.SignInFragment
import com.fenratro.mobile.feature.dashboard.DashboardFragment
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.feature.update.work.SyncAppVersionsWork
import com.fenratro.mobile.shared.FenratroEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import standin.backend.BackendStandIn
import standin.backend.Obj

/** The start of the program and the ways in: stored session, PIN, reset password, environments, roles, update gate. */
@RunWith(AppTestRunner::class)
class StartAndAccessTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    private val preferences get() = GlobalContext.get().get<PreferenceManager>()

    /** Taps the PIN keyboard's digits of [pin] on the shown PIN screen. */
    private fun AppScreen.enterPin(pin: String) = pin.forEach { perform("tap:$it") }

    /** The colours the PIN screen's four dots are drawn in on the screen. */
    private fun AppScreen.dotColours(): List<Int> {
        val root = root()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return (0 until 4).map { i ->
            val dot = root.findViewWithTag<View>("pin_indicator_$i")
            val at = IntArray(2).also { dot.getLocationInWindow(it) }
            bitmap.getPixel(at[0] + dot.width / 2, at[1] + dot.height / 2)
        }
    }

    @Test
    fun storedUserOpensStraightIntoTheirHome() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("dana.driver@example.com", "secret123")
        val relaunched = screen.relaunch()
        assertEquals(R.id.myMissionFragment, relaunched.destination)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pinSetInTheProfileSignsInAfterLogoutAndIsDeletedThere() {
        val screen = AppScreen(backend.baseUrl)
        // The manager's home is the profile.
        screen.signIn("max.manager@example.com", "secret123")
        screen.perform("tap:container")
        // A typed digit fills one dot; an empty dot looks the same whether nothing was typed there or it was deleted.
        screen.enterPin("1")
        val typed = screen.dotColours()
        assertNotEquals(typed[0], typed[1])
        assertEquals(setOf(typed[1]), typed.drop(1).toSet())
        screen.perform("tap:Delete")
        assertEquals(setOf(typed[1]), screen.dotColours().toSet())
        screen.enterPin("1234")
        assertEquals(R.id.profileSignInWithPinFragment, screen.destination)
        screen.enterPin("1234")
        assertEquals(R.id.profileFragment, screen.destination)
        screen.tapMenuItem("Log out")
        screen.tap(screen.root().requireViewById(android.R.id.button1))

        val relaunched = screen.relaunch()
        assertEquals(R.id.signInWithPinFragment, relaunched.destination)
        relaunched.enterPin("9999")
        assertTrue(relaunched.visibleTexts().contains(relaunched.activity.getString(R.string.shell_pin_wrong)))
        assertEquals(R.id.signInWithPinFragment, relaunched.destination)
        relaunched.enterPin("1234")
        assertEquals(R.id.profileFragment, relaunched.destination)
        relaunched.perform("tap:container")
        relaunched.perform("tap:Yes")
        relaunched.enterPin("1234")
        assertEquals(R.id.profileFragment, relaunched.destination)
        assertEquals("", preferences.userCredentials.single().pin)
    }

    @Test
    fun resetPasswordSendsAKnownAddressAndRefusesAnUnknownOne() {
        val screen = AppScreen(backend.baseUrl)
        screen.perform("tap:Forgot password?")
        screen.perform("type:inputLayout=dana.driver@example.com")
        screen.perform("tap:extendedFab")
        assertTrue(screen.fragment is SignInFragment)
        assertEquals("user-1", backend.store.all("passwordResets").single()["user"])

        screen.perform("tap:Forgot password?")
        screen.perform("type:inputLayout=nobody@example.com")
        screen.perform("tap:extendedFab")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("No user with e-mail nobody@example.com"))
        screen.perform("tap:Back")
        assertTrue(screen.fragment is SignInFragment)
    }

    @Test
    fun afterAProductionSessionFiveLogoTapsOpenTheEnvironmentSwitcherWhoseBackendTheNextSignInReaches() {
        // The Sandbox environment's base URL points at a second stand-in; the first one's URL, of no known
        // environment, counts as Production.
        val sandbox = BackendStandIn.start(0)
        System.setProperty("environment.sandboxUrl", sandbox.baseUrl)
        try {
            val screen = AppScreen(backend.baseUrl)
            screen.signIn("dana.driver@example.com", "secret123")
            assertEquals(R.id.myMissionFragment, screen.destination)
            screen.tapMenuItem("Profile")
            screen.tapMenuItem("Log out")
            screen.tap(screen.root().requireViewById(android.R.id.button1))
            assertTrue(screen.fragment is SignInFragment)
            // The screens left behind read the user for 5 s after they go (their LiveData's timeout) and the sign-in
            // screen may open again meanwhile; the user waits longer than a look.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            screen.settle()
            // Five quick taps on the logo, quicker than steps (the gesture's first four clicks handed in), then the
            // 500 ms the tap counter's debounce waits for pass as the last tap settles.
            val logo = (DataBindingUtil.findBinding<SignInBindingImpl>(screen.fragment.requireView())!!).mboundView2
            repeat(4) { logo.performClick() }
            screen.tap(logo)
            screen.perform("tap:Sandbox")
            assertEquals(FenratroEnvironment.SANDBOX.value, preferences.baseUrl)
            assertEquals(FenratroEnvironment.SANDBOX.value, GlobalContext.get().get<Retrofit>().baseUrl().toString())
            // Relaunched in the same process, a sign-in and what follows it (user, role, platform, mission, device info)
            // reach Sandbox only, and the driver stays signed in.
            backend.requests.clear()
            val relaunched = screen.relaunch()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            relaunched.signIn("dana.driver@example.com", "secret123")
            relaunched.awaitBackend { sandbox.requests.containsAll(listOf("GET /mission/driver", "POST /mobile/device-info")) }
            assertTrue(sandbox.requests.containsAll(listOf("GET /users/user-1", "GET /role/role-driver", "GET /platform/platform-1")))
            assertEquals(emptyList<String>(), backend.requests)
            relaunched.settle()
            assertEquals(R.id.myMissionFragment, relaunched.destination)
            assertEquals("user-1", preferences.currentUserId)
        } finally {
            sandbox.stop()
            System.clearProperty("environment.sandboxUrl")
        }
    }

    @Test
    fun userWithSeveralRolesChoosesTheDriverHomeAndOpensTheDashboardFromTheDrawer() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("hugo.lead@example.com", "secret123")
        assertEquals(R.id.choiceFragment, screen.destination)
        screen.perform("tap:Driver")
        assertEquals(R.id.myMissionFragment, screen.destination)
        screen.openFromDrawer("Dashboard")
        assertTrue(screen.fragment is DashboardFragment)
        assertTrue(screen.visibleTexts().containsAll(listOf("Brussels South Hub", "Brussels Morning", "3 parcels")))
        // The hub picker: the hub row opens it, a picked hub closes it and its rounds show.
        screen.perform("tap:Brussels South Hub")
        screen.perform("tap:Antwerp Hub")
        assertTrue(screen.visibleTexts().containsAll(listOf("Antwerp Hub", "Antwerp Afternoon")))
    }

    @Test
    fun dashboardOfAPlatformWithoutHubsShowsTheNoHubPlaceholder() {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("hugo.lead@example.com", "secret123")
        screen.perform("tap:Driver")
        // The hubs move to another platform: the dashboard finds none.
        backend.store.all("hubs").forEach { it["platform"] = "platform-2" }
        screen.openFromDrawer("Dashboard")
        assertTrue(screen.fragment is DashboardFragment)
        assertTrue(screen.visibleTexts().contains(screen.activity.getString(R.string.no_hub_placeholder_title)))
    }

    @Test
    fun forcedUpdateFromMobileStatusShowsTheUpdateScreen() {
        @Suppress("UNCHECKED_CAST")
        ((backend.store.single("status")["android"] as Obj)["googlePlay"] as Obj)["minimumVersion"] = "2.0.0"
        val screen = AppScreen(backend.baseUrl)
        // The daily SyncAppVersionsWork, run once now through the app's WorkManager.
        val work = OneTimeWorkRequest.from(SyncAppVersionsWork::class.java)
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        workManager.enqueue(work).result.get()
        screen.settle()
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        // The app comes back to the foreground: the sign-in screen checks for updates on resume.
        screen.controller.pause().resume()
        screen.settle()
        assertTrue(screen.fragment is UpdateAppFragment)
        screen.perform("tap:extendedFab")
        assertEquals("market://details?id=com.fenratro.mobile", shadowOf(screen.activity).nextStartedActivity.dataString)
    }
}
