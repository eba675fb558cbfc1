/*
 * Fetches the current Firebase messaging token by suspending on its task, and returns null instead
 * of throwing when the fetch fails.
 */
package com.fenratro.mobile.integration.notifications.internal

import com.google.firebase.messaging.FirebaseMessaging
import com.fenratro.mobile.integration.notifications.PushTokenProvider
import kotlinx.coroutines.tasks.await

class PushTokenProviderImpl : PushTokenProvider {

    override suspend fun getPushToken(): String? {
        return runCatching {
            FirebaseMessaging.getInstance().token.await()
        }.getOrNull()
    }
}
