package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

/**
 * Each call builds a new CallReconnectionCheck, but all of them share the same cancel and
 * retry-count refs, so state carries across subscriptions.
 */
internal class HandleCallReconnectionSubscription(
    private val store: Store,
    private val callId: String,
    private val cancel: Ref.ObjectRef<() -> Unit>,
    private val cachedRetryCount: Ref.IntRef,
    private val voiceApi: VoiceAPIImpl
) : Function0<StoredSubscription> {
    override fun invoke() = StoredSubscription(
        CallReconnectionCheck(
            store, callId, cancel, cachedRetryCount, voiceApi
        )
    )
}
