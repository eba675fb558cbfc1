/*
 * Watches a server-side call after its knocking request succeeded. Failed media cancels the watch,
 * reports MediaTimeout and dispatches CallCleanup for the leg. A Joined member state cancels the
 * watch and reports success with legId. Any other state leaves the watch running.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.MediaTimeout
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.middlewares.media.MediaConnectionState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CoreMemberState
import com.solvidor.clientcore.redux.Action
import kotlin.jvm.internal.Ref

internal class ServerCallMediaWatcher(
    private val call: Call,
    private val cancel: Ref.ObjectRef<() -> Unit>,
    private val callback: (Exception?, String?) -> Unit,
    private val voiceApi: VoiceAPIImpl,
    private val legId: String
) : Function0<Unit> {
    override fun invoke() {
        // Reads the Call captured at construction rather than looking it up in the store, unlike
        // ServerCallStateHandler.
        when (call.mediaState) {
            MediaConnectionState.Failed -> {
                cancel.element?.invoke()
                invokeCallbackWithError(MediaTimeout(), callback)
                voiceApi.store.dispatch(Action(CallCleanup(legId)))
            }

            else -> {
                if (call.memberState.value is CoreMemberState.Joined) {
                    cancel.element?.invoke()
                    callback(null, legId)
                }
            }
        }
    }
}
