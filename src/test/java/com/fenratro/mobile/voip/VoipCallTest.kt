/*
 * Places calls through VOIPService against two local servers. The delivery backend hands out a
 * voice token after a cookie-based login, and VoiceBackendStandIn holds the voice sessions and
 * records each call leg. setUp registers a Koin LogService that records exceptions, builds the
 * service, and registers a Messenger whose handler collects every EVOIPServiceEvent the service
 * sends back. The first two tests start calls through onStartCommand, with the voice URLs set as
 * system properties. The last two build a VOIP directly and feed its callbacks, and waitFor polls
 * while idling the main looper, because SDK answers arrive on other threads.
 */
package com.fenratro.mobile.voip

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.os.BundleCompat
import com.fenratro.mobile.logging.services.LogService
import com.solvidor.android_core.VGClientConfig
import com.solvidor.clientcore.core.api.HangupReason
import com.solvidor.clientcore.core.conversation.RTCQuality
import com.solvidor.voice.api.VoiceClient
import com.solvidor.webrtc.ShadowMediaUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn
import standin.voice.VoiceBackendStandIn

/**
 * A driver's call to a stop's recipient through the app's VOIP: the voice token comes from the
 * delivery backend stand-in, the session and the server call from the voice stand-in, with the
 * WebRTC engine stand-in behind the SDK. VOIPService builds the client itself; the voice region's
 * settings point it at the voice stand-in (the other cases build the service's VOIP directly).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMediaUtils::class])
class VoipCallTest {
    private val backend = BackendStandIn.start(0)
    private val voice = VoiceBackendStandIn(0).start()
    /**
     * Collects every throwable passed to logException, so a test can count the failures that were
     * logged.
     */
    private val logged = mutableListOf<Throwable>()
    /**
     * Filled on the main looper by the registered messenger's handler and read by the waitFor
     * conditions.
     */
    private val events = mutableListOf<EVOIPServiceEvent>()
    /**
     * Assigned in setUp before each test.
     */
    private lateinit var service: VOIPService

    @Before
    fun setUp() {
        // Koin is started before the service is created; stopKoin in tearDown lets the next test's
        // startKoin run, since Koin refuses to start twice.
        startKoin { modules(module { single<LogService> { RecordingLogService(logged) } }) }
        service = Robolectric.buildService(VOIPService::class.java).create().get()
        // No stopwatch: the call's start is all this test looks at.
        service.handler = null
        // Registers as the call screen does (message 2 with its messenger).
        val client = Messenger(Handler(Looper.getMainLooper()) { msg ->
            BundleCompat.getParcelable(msg.data, VOIPService.EXTRA_VOIP_EVENT, EVOIPServiceEvent::class.java)?.let { events += it }
            true
        })
        // The message has what set to 2, and its replyTo messenger is how the service reaches the
        // collecting handler above.
        service.messenger.send(Message.obtain(null, 2).apply { replyTo = client })
        // Idling lets the service handle the registration before any test starts a call.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Cleared so the voice URLs do not carry over into later tests in the same JVM; Koin, the
        // voice server and the backend are stopped after that.
        System.clearProperty("voice.apiUrl")
        System.clearProperty("voice.websocketUrl")
        stopKoin()
        voice.stop()
        backend.stop()
    }

    @Test
    fun `a call to the stop's recipient is placed, answered and hung up`() {
        // The voice region's settings point the service's own client at the voice stand-in.
        System.setProperty("voice.apiUrl", voice.apiUrl)
        System.setProperty("voice.websocketUrl", voice.websocketUrl)
        // The voice token is fetched from the backend first, and task-1 becomes the dialled
        // number, as the leg assertion below shows.
        val params = VOIPParams(voiceToken(), "task-1", Option("primary", 0, 0), "Ana")
        val app = RuntimeEnvironment.getApplication()
        // The start intent uses start id 1, and the later cancel intent uses 2.
        service.onStartCommand(Intent(app, VOIPService::class.java).setAction(VOIPService.ACTION_START_CALL).putExtra(VOIPService.EXTRA_VOIP_PARAMS, params), 0, 1)

        // The answer and the server call's id come back on different threads: hanging up needs both.
        val session = VOIPService::class.java.getDeclaredField("voipSession").apply { isAccessible = true }
        // The session field is read again through reflection on every poll, until the call has
        // started and the session holds a call id.
        waitFor { EVOIPServiceEvent.CallStarted in events && (session.get(service) as VOIP).callId != null }
        // Looks up the leg the voice server recorded under that call id; !! fails the test if
        // there is none.
        val leg = voice.leg((session.get(service) as VOIP).callId!!)!!
        assertEquals("task-1", leg.number)
        assertEquals("answered", leg.status)

        // After the cancel, waitFor needs the leg to be completed and every session on the voice
        // server to be closed.
        service.onStartCommand(Intent(app, VOIPService::class.java).setAction(VOIPService.ACTION_CANCEL_CALL), 0, 2)
        waitFor { leg.status == "completed" && voice.openSessions().isEmpty() }
    }

    @Test
    fun `a call the recipient hangs up closes the voice session`() {
        System.setProperty("voice.apiUrl", voice.apiUrl)
        System.setProperty("voice.websocketUrl", voice.websocketUrl)
        val params = VOIPParams(voiceToken(), "task-1", Option("primary", 0, 0), "Ana")
        val app = RuntimeEnvironment.getApplication()
        service.onStartCommand(Intent(app, VOIPService::class.java).setAction(VOIPService.ACTION_START_CALL).putExtra(VOIPService.EXTRA_VOIP_PARAMS, params), 0, 1)
        val session = VOIPService::class.java.getDeclaredField("voipSession").apply { isAccessible = true }
        waitFor { EVOIPServiceEvent.CallStarted in events && (session.get(service) as VOIP).callId != null }

        // The recipient hangs up; the system hands the end-call intent to the running call service.
        val voip = session.get(service) as VOIP
        // Calls the listener as the SDK would on a remote hangup, with a quality sample of zeros;
        // the listener starts the cancel intent that the next line retrieves.
        VoipCallListener(voip, 0).invoke(voip.callId, RTCQuality(0f, 0f, 0f, 0f, 0f, 0f, 0, 0, 0f), HangupReason.remoteHangup)
        val end = generateSequence { shadowOf(app).nextStartedService }.first { it.action == VOIPService.ACTION_CANCEL_CALL }
        service.onStartCommand(end, 0, 2)
        // Only the delivered cancel intent closes the voice session, so the test waits until no
        // session is open.
        waitFor { voice.openSessions().isEmpty() }
    }

    @Test
    fun `a refused voice token ends the call screen and is logged`() {
        // Built by hand, so the session callback can be given a bad token without going through
        // onStartCommand.
        val voip = voip()
        // The voice server refuses this token, so the callback must end the call screen and log
        // the failure.
        voip.voiceClient!!.createSession("not-a-voice-token", CreateSessionCallback(voip, VOIPParams("not-a-voice-token", "task-1", Option("primary", 0, 0), "Ana")))

        waitFor { EVOIPServiceEvent.CallEnded in events }
        assertTrue(voice.openSessions().isEmpty())
        // Exactly one exception is logged for the refused token.
        assertEquals(1, logged.size)
    }

    @Test
    fun `an unanswered call tells the screen why and cancels the call`() {
        val voip = voip()
        // remoteNoAnswerTimeout is the hangup reason that must produce the NO_ANSWER popup.
        VoipCallListener(voip, 0).invoke("leg-1", RTCQuality(0f, 0f, 0f, 0f, 0f, 0f, 0, 0, 0f), HangupReason.remoteNoAnswerTimeout)

        waitFor { events.isNotEmpty() }
        // The popup must be the only event sent, and the listener must also have started the
        // cancel intent.
        assertEquals(EVOIPPopupEvent.NO_ANSWER, (events.single() as EVOIPServiceEvent.CallPopup).reason)
        assertEquals(VOIPService.ACTION_CANCEL_CALL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.action)
    }

    /** What VOIPService.onStartCommand sets up, with the voice stand-in's address in the config. */
    private fun voip() = VOIP().apply {
        voiceClient = VoiceClient.createClient(RuntimeEnvironment.getApplication())
        voiceClient!!.setConfig(VGClientConfig().apply {
            autoReconnectMedia = false
            apiUrl = voice.apiUrl
            websocketUrl = voice.websocketUrl
        })
        listener = AttachListener(service)
    }

    /** The driver signs in on the delivery backend stand-in and asks it for a voice token. */
    private fun voiceToken(): String {
        // The cookie jar keeps the login's cookies for the token request and sends every stored
        // cookie to every URL.
        val jar = mutableListOf<Cookie>()
        val http = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { jar += cookies }
            override fun loadForRequest(url: HttpUrl): List<Cookie> = jar
        }).build()
        val login = JSONObject().put("id", "dana.driver@example.com").put("password", "secret123").toString()
        // The login response is closed without being read, since only its cookies are needed.
        http.newCall(Request.Builder().url(backend.baseUrl + "login/email").post(login.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val body = http.newCall(Request.Builder().url(backend.baseUrl + "voice/token").build()).execute().use { it.body!!.string() }
        // The token sits at payload.token in the JSON body; a missing key throws JSONException.
        return JSONObject(body).getJSONObject("payload").getString("token")
    }

    /**
     * Polls every 50 ms for up to 60 seconds, idling the main looper before each sleep so that
     * messenger events and posted callbacks run; on timeout, check fails and reports the events
     * collected so far.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out; events: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Records only logException; every other logging call is ignored.
     */
    private class RecordingLogService(private val logged: MutableList<Throwable>) : LogService {
        override fun logException(throwable: Throwable) { logged += throwable }
        override fun logInfo(tag: String, message: String) {}
        override fun logDebug(tag: String, message: String) {}
        override fun logWarning(tag: String, message: String, throwable: Throwable?) {}
        override fun logError(tag: String, message: String) {}
        override fun logThrowable(tag: String, throwable: Throwable) {}
        override fun formatTimestamp(): String = ""
        override fun logAnalyticsEvent(action: String, eventName: String, params: Map<String, Any>?) {}
        override fun logLifecycle(tag: String, message: String) {}
        override fun logNetwork(message: String) {}
        override fun logUserAction(tag: String, action: String) {}
    }
}
