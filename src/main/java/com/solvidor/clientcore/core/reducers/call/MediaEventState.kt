/*
 * Keeps media events keyed by call id and exposes that map as the items of a resource map. Both
 * update overloads pass the event to new_ under the given call id.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.MediaEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.reducers.IResourceMapReducer
import com.solvidor.clientcore.core.reducers.new_

data class MediaEventState(
    val mediaEvents: Map<String, MediaEvent> = mutableMapOf()
) : IResourceMapReducer<MediaEvent> {
    /**
     * This property is declared in the class body, so equals, hashCode and copy leave it out, and
     * a copied state starts with null here.
     */
    override var lastModified: String? = null

    override val items: Map<String, MediaEvent>
        get() = mediaEvents

    fun update(action: RTCStatsUpdate, callId: String) = new_(callId) { action }

    fun update(action: MediaErrorEvent, callId: String) = new_(callId) { action }
}
