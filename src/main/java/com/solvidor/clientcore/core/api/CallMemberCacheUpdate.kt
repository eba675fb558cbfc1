/*
 * Compares the last-modified call with its cached copy and passes member-state and media changes
 * on to the API. The cache is overwritten before the comparison, so a call seen for the first time
 * is only cached.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState

internal class CallMemberCacheUpdate(
    private val api: VoiceAPIImpl,
    private val cache: MutableMap<String, Call>,
) : () -> Unit {

    override fun invoke() {
        val callState = api.store.getState(CallReducer::class) as CallState
        if (callState.lastModified == null) return
        val call = callState.calls[callState.lastModified] ?: return
        val cachedCall = cache[callState.lastModified!!]
        cache[call.id] = call.copy()
        if (cachedCall == null) return

        if (call.memberState != cachedCall.memberState) {
            api.onCallMemberChange(call)
        }
        // Media changes are reported only when a local description exists or the call is a
        // reconnect, and only if local media or leg state differ from the cached copy.
        if ((call.localMedia.localDescription != null || call.isReconnect) &&
            (call.localMedia != cachedCall.localMedia || call.legState != cachedCall.legState)
        ) {
            api.onCallMediaChange(call)
        }
    }
}
