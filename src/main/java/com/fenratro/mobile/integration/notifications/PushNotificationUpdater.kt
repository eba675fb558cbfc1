/*
 * Carries push update commands from PushManager to collectors; nothing is replayed, so only
 * commands emitted after a collector subscribes reach it.
 */
package com.fenratro.mobile.integration.notifications

import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PushNotificationUpdater {
    val mutableFlow = MutableSharedFlow<PushUpdateCommand>()
    val flow = mutableFlow.asSharedFlow()
}
