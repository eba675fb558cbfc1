/*
 * Keeps one EventBuffer per conversation id, with events that lack a cid sharing "default", and
 * tracks the latest live event and the highest local and remote counters.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.core.reducers.utils.EventBuffer

internal data class RemoteEventState(
    val buffers: MutableMap<String, EventBuffer<SocketEvent>> = mutableMapOf(),
    var lastModified: String? = null
) {

    fun update(action: SocketEvent): RemoteEventState {
        val key = action.cid ?: "default"
        buffers.getOrPut(key) {
            EventBuffer()
        }.apply {
            localHead = action
            lastModified = action.cid ?: "default"
            // A missing id counts as -1, so it never moves the counter; with localCounter 3, id 7
            // gives 7 and id 2 leaves 3.
            if ((action.id ?: -1) > localCounter) {
                localCounter = action.id ?: localCounter
            }
            // Keeps remoteCounter at least as high as localCounter: remoteCounter 5 with
            // localCounter 7 becomes 7.
            if (localCounter > remoteCounter) {
                remoteCounter = localCounter
            }
        }
        return this
    }

    fun update(action: BufferedSocketEvent): RemoteEventState {
        val key = action.cid
        buffers.getOrPut(key) {
            EventBuffer()
        }.apply {
            // Only a strictly newer id moves the remote head, so a repeated or older id is
            // dropped, though the buffer may already have been created by getOrPut.
            if (action.id > remoteCounter) {
                remoteCounter = action.id
                remoteHead = action.event
                lastModified = action.cid
            }
        }
        return this
    }

}
