/*
 * On each invocation, looks up callId in CallState. Once that call's leg has Started, it runs the
 * handler held in once, and it calls back with success only when the call is flagged isReconnect.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import kotlin.jvm.internal.Ref

internal class ReconnectCallCheck(
    private val voiceApi: VoiceAPIImpl,
    private val callId: String,
    private val once: Ref.ObjectRef<() -> Unit>,
    private val callback: (Exception?) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val call = (voiceApi.store.getState(CallReducer::class) as CallState).calls[callId]
        // A call missing from the map gives null here, so nothing happens until it exists.
        if (call?.legState?.value is LegState.Started) {
            once.element?.invoke()
            if (call.isReconnect) {
                callback(null)
            }
        }
    }
}
