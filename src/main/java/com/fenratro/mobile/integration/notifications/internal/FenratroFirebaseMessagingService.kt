/*
 * Receives Firebase Cloud Messaging callbacks and passes the results to PushManager. A message
 * with an empty data map becomes a plain DEFAULT/SIMPLE notification with NoOp; any other message
 * is parsed by the payload use case from its "payload" data entry. New registration tokens go
 * straight to the push manager. Both collaborators are resolved from Koin on first use, and the
 * synchronized lazy makes sure each is looked up only once.
 */
package com.fenratro.mobile.integration.notifications.internal

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenratro.mobile.integration.notifications.PushManager
import com.fenratro.mobile.integration.notifications.model.PushCategory
import com.fenratro.mobile.integration.notifications.model.PushNotification
import com.fenratro.mobile.integration.notifications.model.PushType
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import timber.log.Timber

class FenratroFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("onMessageReceived: $message")
        // With no data there is no payload to parse, so parsing is skipped and a missing body
        // becomes an empty string.
        if(message.data.isEmpty()) {
            pushManager.onNotification(
                PushNotification(
                    content = message.notification?.body ?: "",
                    category = PushCategory.DEFAULT,
                    type = PushType.SIMPLE,
                    pushUpdateCommand = PushUpdateCommand.NoOp
                )
            )
            return
        }
        // If the data map lacks a "payload" key, null is passed and the use case falls back to
        // SIMPLE with NoOp.
        val push = payloadUseCase(message.notification?.body, message.data["payload"])
        pushManager.onNotification(push)
    }

    override fun onNewToken(token: String) {
        pushManager.onDeviceToken(token)
    }

    /**
     * Declared after the callbacks but resolved lazily, so it exists by the time either callback
     * touches it.
     */
    private val pushManager: PushManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PushManager>()
    }

    private val payloadUseCase: GetPushNotificationFromPayloadUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GetPushNotificationFromPayloadUseCase>()
    }
}
