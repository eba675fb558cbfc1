package com.fenratro.mobile.voip

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The call screen as a stop's contact action opens it: the recipient's name and "Calling…" show,
 * the call is handed to VOIPService, and the end button cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoIPFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the call screen starts the call for the recipient and ends it`() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(module { viewModel { (params: VOIPParams?) -> VoIPViewModel(androidApplication(), params) } })
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.MANAGE_OWN_CALLS)
        val params = VOIPParams("voice-token", "task-1", Option("primary", 0, 0), "Ana")
        // The screen binds VOIPService (the service's messenger) as on a device.
        val service = Robolectric.buildService(VOIPService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VOIPService::class.java), service.onBind(null))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VoIPFragment().apply { arguments = Bundle().apply { putParcelable("voipParams", params) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.voipBinding!!
        assertEquals("Ana", binding.txtRecipientName.text.toString())
        assertEquals("Calling…", binding.txtCalling.text.toString())
        // Robolectric lists the screen's two binds among the started services as well.
        val start = shadowOf(app).allStartedServices.single { it.action == VOIPService.ACTION_START_CALL }
        assertEquals(params, IntentCompat.getParcelableExtra(start, VOIPService.EXTRA_VOIP_PARAMS, VOIPParams::class.java))

        binding.imgEndCall.performClick()
        assertEquals(VOIPService.ACTION_CANCEL_CALL, shadowOf(app).allStartedServices.last().action)
    }
}
