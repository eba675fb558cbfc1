/*
 * ServerCallKnockingCallback passes this factory to store.subscribe. Each invocation wraps a new
 * ServerCallMediaWatcher in a StoredSubscription, sharing the same call, cancel ref, callback and
 * legId.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.redux.StoredSubscription
import kotlin.jvm.internal.Ref

internal class ServerCallSubscription(
    private val call: Call,
    private val cancel: Ref.ObjectRef<() -> Unit>,
    private val callback: (Exception?, String?) -> Unit,
    private val voiceApi: VoiceAPIImpl,
    private val legId: String
) : Function0<StoredSubscription> {
    override fun invoke() = StoredSubscription(
        ServerCallMediaWatcher(
            call,
            cancel,
            callback,
            voiceApi,
            legId
        )
    )
}
