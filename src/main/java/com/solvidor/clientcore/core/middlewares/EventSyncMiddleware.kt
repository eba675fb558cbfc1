/*
 * Keeps each cid's socket events in sequence before later middleware sees them. A SocketEvent
 * whose id skips ahead of the local counter in RemoteEventState triggers a GetEventsRequest. That
 * event is then forwarded as a BufferedSocketEvent. The GetEvents reply re-dispatches the newer
 * events wrapped as ReconciledSocketEvent, which this middleware unwraps and forwards without the
 * sequence check.
 */
package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.GetEvents
import com.solvidor.clientcore.core.actions.GetEventsRequest
import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.RemoteEventState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

/**
 * Reads RemoteEventState from the store and may dispatch extra actions through store.dispatch.
 * Each branch returns whatever next returns.
 */
internal fun EventSyncMiddleware(store: Store, logger: TopicLoggerAdapter):
        ((Action<*>) -> Action<*>) -> ((Action<*>) -> Action<out Actionable>) = { next ->
    { action: Action<*> ->
        logger.d(action) { "EventSyncMiddleware" }
        when (val body = action.body) {
            is GetEvents -> {
                // The cast assumes the RemoteEventReducer state is a RemoteEventState; any other
                // state type throws a ClassCastException here.
                val eventReducerState = store.getState(RemoteEventReducer::class) as RemoteEventState
                // With no buffer for this cid the counter is -1, so every event with an id of 0 or
                // more counts as new. An event with a null id is treated as -1 and is never
                // re-dispatched.
                val lastSeenEventId =
                    (eventReducerState).buffers[body.cid]?.localCounter ?: -1
                // Example: with localCounter 3 and fetched ids 2, 4, 5, only 4 and 5 are
                // re-dispatched, and maxSeenId becomes 5.
                val lastSeenRemoteEventId = (eventReducerState).buffers[body.cid]?.remoteCounter
                val lastSeenRemoteEvent = (eventReducerState).buffers[body.cid]?.remoteHead
                // Re-dispatch events newer than the local counter as reconciled events
                val eventsToMarkAsSeen = body.events.filter { event ->
                    (event.id ?: -1) > lastSeenEventId
                }.onEach { event ->
                    event.cid?.let { convId ->
                        store.dispatch(
                            Action(
                                ReconciledSocketEvent(
                                    event,
                                    convId
                                )
                            )
                        )
                    }
                }
                // Id of the last event in the list that has one, or 0
                val maxSeenId = eventsToMarkAsSeen.fold(0) { lastId: Int, event: SocketEvent ->
                    event.id ?: lastId
                }
                // Ensuring last seen event is the most recent one
                if (lastSeenRemoteEventId != null && lastSeenRemoteEvent != null && maxSeenId < lastSeenRemoteEventId) {
                    // If the fetched events stop short of the remote counter, for example
                    // maxSeenId 5 against remoteCounter 7, the stored remote head is dispatched
                    // again. Both the counter and the head must be present for this to happen.
                    store.dispatch(Action(lastSeenRemoteEvent))
                }

                // The GetEvents action itself is forwarded only after the reconciled events and
                // any remote head have been dispatched.
                next(action)
            }

            is SocketEvent -> {
                // A missing buffer counts as 0, so the first event for a cid must have id 1 to
                // pass straight through.
                val previousSequenceNumber =
                    (store.getState(RemoteEventReducer::class) as RemoteEventState).buffers[body.cid]?.localCounter
                        ?: 0

                // Out-of-sequence event: request the missing range and buffer this one
                if (body.id != null && body.id != previousSequenceNumber + 1 && body.cid != null) {
                    // With localCounter 4 and an incoming id 7, the request covers startId 4 to
                    // endId 7, while an id of 5 would pass unchanged. Events with no id or no cid
                    // are never buffered.
                    store.dispatch(
                        Action(
                            GetEventsRequest(
                                cid = body.cid!!,
                                startId = previousSequenceNumber,
                                endId = body.id!!
                            )
                        )
                    )
                    val bufferedSocketEvent =
                        BufferedSocketEvent(
                            event = body,
                            cid = body.cid!!,
                            id = body.id!!
                        )
                    // The original action is not forwarded. Later stages receive only the buffered
                    // wrapper, with a copy of the original meta.
                    next(Action(bufferedSocketEvent, action.meta.copy()))
                } else {
                    next(action)
                }
            }

            is ReconciledSocketEvent -> next(Action(body.event, action.meta.copy()))

            else -> next(action)
        }
    }
}
