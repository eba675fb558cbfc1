/*
 * Exercises the app's background services for a driver who has signed in against a BackendStandIn
 * that is started for each test instance and stopped after each test. Each test first signs in
 * through AppScreen. It then either drives the Firebase messaging service directly or reads the
 * records the backend keeps in its named collections: pushDevices, deviceInfos and blobs. Every
 * push is built as a RemoteMessage data map and handed to a newly created service instance. Most
 * checks wait through settle or awaitBackend, because the app's uploads finish after the
 * triggering call has returned.
 */
package com.fenratro.mobile.integration

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.fenratro.mobile.AppScreen
import com.fenratro.mobile.AppTestRunner
import com.fenratro.mobile.R
import com.fenratro.mobile.integration.notifications.PushNotificationUpdater
import com.fenratro.mobile.integration.notifications.internal.FenratroFirebaseMessagingService
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** The app's services around a signed-in driver: device info, push messages, remote log collection. */
@RunWith(AppTestRunner::class)
class ShellServicesTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own backend and its
     * own store.
     */
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns the screen after signIn has run, so later steps can call settle and awaitBackend on
     * it.
     */
    private fun signedInDriver(): AppScreen =
        AppScreen(backend.baseUrl).apply { signIn("dana.driver@example.com", "secret123") }

    /** Firebase Cloud Messaging (another host) delivers to the app's messaging service. */
    private fun messaging() = Robolectric.buildService(FenratroFirebaseMessagingService::class.java).create().get()

    /**
     * Spreads the pairs into the message's data map, so calling it with no pairs sends an empty
     * map; each call creates a new messaging service.
     */
    private fun push(vararg data: Pair<String, String>) =
        messaging().onMessageReceived(RemoteMessage.Builder("fcm@example.com").setData(mapOf(*data)).build())

    @Test
    fun newPushTokenIsRegisteredAtTheBackend() {
        // The token upload finishes after onNewToken returns, so the test polls the pushDevices
        // collection until a record appears.
        signedInDriver().apply { messaging().onNewToken("fcm-token-1"); awaitBackend { backend.store.all("pushDevices").isNotEmpty() } }
        // single() also shows the token was registered exactly once; a second registration would
        // fail it.
        assertEquals("fcm-token-1", backend.store.all("pushDevices").single()["regid"])
    }

    @Test
    fun deviceInfoReachesTheBackendAtSignIn() {
        signedInDriver()
        // Signing in alone must leave exactly one deviceInfos record; single() fails on zero
        // records or on several.
        val info = backend.store.all("deviceInfos").single()
        assertEquals("user-1", info["userId"])
        assertEquals("1.14.1", info["fenratroAppVersion"])
    }

    @Test
    fun roundUpdatePushIsShownAndEmitted() {
        val screen = signedInDriver()
        var command: PushUpdateCommand? = null
        // With Unconfined, collection starts at once on this thread, so the collector is
        // subscribed before the push below is sent; first() takes one command and then stops
        // collecting.
        CoroutineScope(Dispatchers.Unconfined).launch {
            command = GlobalContext.get().get<PushNotificationUpdater>().flow.first()
        }
        push("payload" to """{"event":"ROUND_UPDATED_EVENT","round":"round-1"}""")
        screen.settle()
        // settle lets the push handling finish, so command holds the emitted RoundUpdate by the
        // time it is read.
        assertEquals(PushUpdateCommand.RoundUpdate("round-1"), command)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification must have been posted, on the round channel and with the app's
        // name as its title.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(screen.activity.getString(R.string.notification_round_channel_id), shown.channelId)
        assertEquals(screen.activity.getString(R.string.app_name), shown.extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun collectLogsPushUploadsTheZippedLogs() {
        val screen = signedInDriver()
        // The file name is today's date, so the test reads the log of the current day.
        val logFile = File(RuntimeEnvironment.getApplication().filesDir, "user_logs/${LocalDate.now()}.txt")
        // FileWritingTree has written the day's log of the sign-in.
        assertTrue(logFile.readText().contains("onSignInClicked"))
        // The logCollectionId names the uploaded archive: logs-7 becomes logs-7.zip.
        push("payload" to """{"event":"COLLECT_MOBILE_LOGS","logCollectionId":"logs-7"}""")
        screen.settle()
        // settle runs the pending main-thread work; the upload itself is then awaited separately
        // in the blobs collection.
        screen.awaitBackend { backend.store.all("blobs").isNotEmpty() }
        val blob = backend.store.all("blobs").single()
        assertEquals("logs-7.zip", blob["name"])
        // A positive size rules out an empty archive.
        assertTrue((blob["size"] as Int) > 0)
    }
}
