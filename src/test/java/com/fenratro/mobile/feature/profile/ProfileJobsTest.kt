package com.fenratro.mobile.feature.profile

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.databinding.DataBindingUtil
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.LanguageBinding
import com.fenratro.mobile.ProfileBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.SelectableItemBinding
import com.fenratro.mobile.SelectableItemBindingImpl
import com.fenratro.mobile.feature.HomeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendStandIn

/** The profile: language (the app restarts in it), the app version screen, HERE WeGo activation, a new avatar from the gallery. */
@RunWith(AppTestRunner::class)
class ProfileJobsTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /** The manager's home is the profile. */
    private fun profileOfMax(): AppScreen {
        val screen = AppScreen(backend.baseUrl)
        screen.signIn("max.manager@example.com", "secret123")
        return screen
    }

    @Test
    fun newLanguageIsSavedAndTheAppRestartsInIt() {
        val screen = profileOfMax()
        screen.perform("tap:Language")
        // The list marks the current language on a row a finger can hit: English first, then the new one.
        fun rows() = DataBindingUtil.getBinding<LanguageBinding>(screen.fragment.requireView())!!.recyclerView.let { list ->
            (0 until list.childCount).map { DataBindingUtil.getBinding<SelectableItemBinding>(list.getChildAt(it)) as SelectableItemBindingImpl }
        }
        fun marked() = rows().filter { it.selectedIcon.isShown && it.selectedIcon.drawable != null }.map { it.labelView.text.toString() }
        assertEquals(listOf("English"), marked())
        screen.perform("tap:Deutsch")
        screen.perform("tap:OK")
        assertEquals("de", backend.store.find("users", "user-4")!!["language"])
        assertEquals("de", GlobalContext.get().get<PreferenceManager>().languageCode)
        assertEquals("de", screen.activity.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        assertEquals(listOf("Deutsch"), marked())
        assertTrue(rows().all { it.root.height >= 48 * it.root.resources.displayMetrics.density })
        // One change, one restart.
        val restart = generateSequence { shadowOf(screen.activity).nextStartedActivity }
            .filter { it.component?.className == HomeActivity::class.java.name }.single()
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun versionScreenShowsTheAppBuild() {
        val screen = profileOfMax()
        screen.perform("tap:versionView")
        assertEquals(R.id.appVersionFragment, screen.destination)
        assertTrue(screen.visibleTexts().any { it.contains("1.14.1") })
    }

    @Test
    fun hereWeGoActivationOpensTheShareLink() {
        backend.store.find("platforms", "platform-1")!!["hereWeGo"] = true
        val screen = profileOfMax()
        screen.perform("tap:subtitleView")
        val link = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString!!.startsWith("https://share.here.com/a/sub-user-4-"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun avatarFromTheGalleryIsUploaded() {
        val screen = profileOfMax()
        screen.perform("tap:actionButton")
        screen.perform("tap:Choose from gallery")
        val picker = shadowOf(screen.activity).nextStartedActivityForResult
        // The gallery app (another app on the device) hands back the picked picture.
        val picture = File.createTempFile("avatar", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(screen.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        screen.settle()
        screen.awaitBackend { backend.store.all("blobs").isNotEmpty() }
        val blob = backend.store.all("blobs").single()
        assertEquals("user-4", blob["for"])
        assertTrue((blob["size"] as Int) > 0)
        // The profile loads the new picture from the backend and shows it, there and after a relaunch.
        screen.awaitBackend { "GET /pictures/users/user-4/${blob["name"]}" in backend.requests }
        screen.settle()
        assertShowsThePicture(screen)
        assertShowsThePicture(screen.relaunch())
    }

    /** The profile's image view shows the uploaded red picture (the placeholder is purple). */
    private fun assertShowsThePicture(screen: AppScreen) {
        val profile = DataBindingUtil.getBinding<ProfileBinding>(screen.fragment.requireView())!!
        val avatar = profile.profileImage
        assertTrue(avatar.isShown && avatar.width > 0 && avatar.height > 0)
        // The picture keeps its size: Change photo stays on the first screen below it.
        assertTrue(profile.actionButton.getGlobalVisibleRect(Rect()))
        val bitmap = (avatar.drawable as BitmapDrawable).bitmap
        val centre = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60)
    }
}
