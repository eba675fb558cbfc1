/*
 * Runs a voice call as a foreground service and passes call state to one bound client through
 * Messenger messages. A start intent builds a VOIP session holding a VoiceClient, attaches an
 * AttachListener and posts an ongoing notification. That notification's cancel button sends the
 * cancel intent back here, which tears all of it down and stops the service. A client registers by
 * sending message 2 with a replyTo Messenger; after that, sendEvent delivers each
 * EVOIPServiceEvent to it as message 1. stopwatchRunnable re-posts itself every second on a
 * main-looper handler to refresh the elapsed time in the notification and on the client.
 */
package com.fenratro.mobile.voip

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

import com.fenratro.mobile.R
import com.fenratro.mobile.feature.scanner.select.SwitchingFunction1
import com.fenratro.mobile.logging.services.LogService
import com.solvidor.android_core.VGClientConfig
import com.solvidor.voice.api.VoiceClient

import org.koin.android.ext.android.inject

import timber.log.Timber

@Suppress("DEPRECATION")
class VOIPService : Service() {

    /**
     * Epoch milliseconds that stopwatchRunnable subtracts from the current time. The same value is
     * sent to the client in each CallInProgress event.
     */
    @JvmField
    var callStartTime: Long = 0
    /**
     * The views, manager and builder are kept so that each stopwatch tick can rewrite the time
     * text and post the same builder again. All three are nulled on cancel.
     */
    private var notificationViews: RemoteViews? = null
    private var notificationManager: NotificationManagerCompat? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Set only when a start intent carries params, so any read must come after such an intent.
     */
    private lateinit var voipParams: VOIPParams
    private var voipSession: VOIP? = null
    /**
     * The registered client's reply messenger. It is null until message 2 arrives and again after
     * cancel, and while it is null sendEvent drops events without notice.
     */
    private var clientMessenger: Messenger? = null
    val logService by inject<LogService>()
    /**
     * Kept in a field so that updateNotification can put it back on the session if the session's
     * listener has been cleared.
     */
    private var attachListener: AttachListener? = null

    // messenger
    val messenger: Messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            Timber.d("TestVOIP: VOIPService: Messenger: handleMessage ${msg.what}")
            // Only message code 2, which registers the client, is handled; any other code is
            // logged and ignored.
            when (msg.what) {
                2 -> {
                    clientMessenger = msg.replyTo
                    Timber.d("TestVOIP: VOIPService: Messenger: Fragment Messenger registered")

                    // A client that registers after a call has started gets the current params at
                    // once as a Refresh event. Before any start intent the lateinit is unset and
                    // reading it would throw.
                    if (::voipParams.isInitialized) {
                        sendEvent(EVOIPServiceEvent.Refresh(voipParams))
                    }
                }

            }
        }
    })

    fun sendEvent(event: EVOIPServiceEvent) {
        // Code 1 carries the event as a parcelable in a Bundle under EXTRA_VOIP_EVENT.
        val message = Message.obtain(null, 1).apply {

            val bundle = Bundle()
            bundle.putParcelable(EXTRA_VOIP_EVENT, event)
            data = bundle
        }
        // If the client's process has died, the RemoteException is caught and printed, so the
        // service keeps running.
        try {
            clientMessenger?.send(message)
        } catch (exception: RemoteException) {
            exception.printStackTrace()
        }
    }

    // bindService
    override fun onBind(intent: Intent?): IBinder? {
        // Binding returns only the messenger's binder, so bound clients talk to the service
        // through messages alone.
        return messenger.binder
    }

    // Lifecycle
    override fun onCreate() {
        super.onCreate()
        Timber.d("TestVOIP: VOIPService: lifecycle onCreate ${hashCode()}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("TestVOIP: VOIPService: lifecycle onDestroy ${hashCode()}")
    }

    // onStartCommands Intent handling
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("TestVOIP: VOIPService:  onStartCommand")
        if (intent?.action == ACTION_START_CALL) {
            Timber.d("TestVOIP: VOIPService:  onStartCommand start")

            val voipParams = intent?.let {
                IntentCompat.getParcelableExtra(it, EXTRA_VOIP_PARAMS, VOIPParams::class.java)
            }

            // The VOIP object is created even when the extra is missing. In that case no
            // VoiceClient, listener or notification is set up.
            voipSession = VOIP().apply {
                voipParams?.let {
                    this@VOIPService.voipParams = it
                    val application = this@VOIPService.application
                    Timber.d("TestVOIP: VOIP: createSession: with token")
                    Timber.d("TestVOIP: VOIP: createSession: task id: ${it.taskId}")
                    Timber.d("TestVOIP: VOIP: createSession: phone: ${it.option.callParam}")
                    Timber.d("TestVOIP: VOIP: createSession: extra phone: ${it.option.extraPhone}")
                    val config = VGClientConfig()
                    // Media auto-reconnect is turned off in the client config before the session
                    // is created.
                    config.autoReconnectMedia = false
                    voiceClient = VoiceClient.createClient(application)
                    voiceClient?.setConfig(config)
                    voiceClient?.createSession(it.token, CreateSessionCallback(this, it))
                    voiceClient?.setSessionErrorListener { reason ->
                        SwitchingFunction1(4, this).invoke(reason)
                    }
                }
            }
            // Only a start intent that has params attaches the listener and puts the service in
            // the foreground.
            if (voipParams != null) {
                // Create a listener for the session
                attachListener = AttachListener(this)
                voipSession?.listener = attachListener

                // Show the call notification
                showCallNotification()
            }

            // A fresh handler is made here because cancel sets the field to null; without it, a
            // start after a cancel would have no handler for the stopwatch.
            handler = Handler(Looper.getMainLooper())
        } else if (intent?.action == ACTION_CANCEL_CALL) {
            Timber.d("TestVOIP: VOIPService: onStartCommand cancel")

            // The listener is detached before stopCall, so no AttachListener callback can send
            // events while the session is stopping or afterwards.
            voipSession?.listener = null
            voipSession?.stopCall()
            // CallEnded must be sent before clientMessenger is cleared a few lines below; after
            // that, sendEvent would drop it.
            sendEvent(EVOIPServiceEvent.CallEnded)
            voipSession = null
            attachListener = null

            stopStopwatch()
            notificationViews = null
            notificationManager = null
            notificationBuilder = null
            clientMessenger = null

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
            // API 30 and later take the int flag; older versions use the boolean overload, where
            // true also removes the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                stopForeground(STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
            stopSelf()
        }

        // If the system kills the process, it will not recreate the service; only a new start
        // intent brings it back.
        return START_NOT_STICKY
    }

    // Call notification handling
    private fun showCallNotification() {
        Timber.d("TestVOIP: showCallNotification")
        val channelId = NOTIFICATION_CHANNEL_ID
        notificationManager = NotificationManagerCompat.from(this)

        // Create a notification channel for devices running Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a second one, so calling
            // this on every start is harmless.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, "Fenratro voip call channel", importance)
            notificationChannel.description = "Notifications for VOIP calls"
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        // Create a pending intent for the notification's clickable areas
        val contentIntent = Intent().apply {
            setClassName(this@VOIPService, "com.fenratro.mobile.feature.HomeActivity")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time, and
        // FLAG_IMMUTABLE is required from API 31.
        val contentPendingIntent = PendingIntent.getActivity(
            this,
            0,
            contentIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val cancelIntent = Intent(this, VOIPService::class.java).apply {
            action = ACTION_CANCEL_CALL
        }
        val pendingCancelIntent = PendingIntent.getService(
            this,
            0,
            cancelIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The custom layout's cancel button fires pendingCancelIntent, which reaches
        // onStartCommand as ACTION_CANCEL_CALL.
        notificationViews = RemoteViews(packageName, R.layout.notification_layout).apply {
            setOnClickPendingIntent(R.id.notification_cancel_button, pendingCancelIntent)
        }

        notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_24dp)
            .setCustomContentView(notificationViews)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(contentPendingIntent)

        // This uses the same NOTIFICATION_ID that updateNotification re-posts and that VOIPUtil
        // looks for.
        startForeground(
            NOTIFICATION_ID,
            notificationBuilder!!.build()
        )
    }

    private fun stopStopwatch() {
        // This removes the pending tick and nulls the handler. A tick that is already running then
        // posts nothing, because its postDelayed call is null-safe.
        handler?.removeCallbacks(stopwatchRunnable)
        handler = null
    }

    @JvmField
    var handler: Handler? = Handler(Looper.getMainLooper())
    @JvmField
    val stopwatchRunnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - callStartTime

            // For example, 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 =
            // 5, which formats as "01:02:05". Hours do not wrap.
            val hours = (elapsedTime / (1000 * 60 * 60)).toInt()
            val minutes = ((elapsedTime / (1000 * 60)) % 60).toInt()
            val seconds = ((elapsedTime / 1000) % 60).toInt()

            val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            updateNotification(formattedTime)

            // The loop continues only by this re-post, and it ends when stopStopwatch removes the
            // callback or nulls the handler.
            handler?.postDelayed(this, 1000) // Schedule the next update in 1 second
        }
    }

    private fun updateNotification(time: String) {
        if (baseContext != null) {
            Timber.d("TestVOIP: VOIPService: updateNotification")
            notificationViews?.setTextViewText(R.id.notification_time, time)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later, posting needs POST_NOTIFICATIONS. Without it only the
                // notification refresh is skipped; the client event below is still sent.
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // We can post notifications
                    notificationBuilder?.let { notificationManager?.notify(NOTIFICATION_ID, it.build()) }
                } else {
                    // We can't post notifications
                }
            } else {
                notificationBuilder?.let { notificationManager?.notify(NOTIFICATION_ID, it.build()) }
            }

            // update the client UI
            sendEvent(EVOIPServiceEvent.CallInProgress(voipParams, callStartTime))
            // Check and reattach the listener if it's null
            if (voipSession?.listener == null && voipSession != null) {
                voipSession?.listener = attachListener
            }
        }
    }

    // Companion & Constants
    companion object {
        const val ACTION_START_CALL: String = "com.fenratro.mobile.voip.ACTION_START_CALL"
        const val ACTION_CANCEL_CALL: String = "com.fenratro.mobile.voip.ACTION_CANCEL_CALL"
        const val EXTRA_VOIP_EVENT: String = "extra_voip_event"
        const val EXTRA_VOIP_PARAMS: String = "voip_params"
        const val NOTIFICATION_CHANNEL_ID: String = "voip_call_channel"
        /**
         * VOIPUtil checks for this id to tell whether a call notification is showing.
         */
        const val NOTIFICATION_ID: Int = 12315
    }
}
