package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

/**
 * Each invocation wraps a new ServerCallStateHandler in a StoredSubscription and hands it the
 * shared cancel ref, so the handler can end its own subscription.
 */
internal class ServerCallSubscriptionFactory(
    private val voiceApi: VoiceAPIImpl,
    private val legId: String,
    private val cancel: Ref.ObjectRef<() -> Unit>,
    private val callback: (Exception?, String?) -> Unit
) : Function0<StoredSubscription> {
    override fun invoke() = StoredSubscription(
        ServerCallStateHandler(
            voiceApi,
            legId,
            cancel,
            callback
        )
    )
}
