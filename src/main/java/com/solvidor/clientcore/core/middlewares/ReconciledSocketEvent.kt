package com.solvidor.clientcore.core.middlewares

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.redux.Actionable

/**
 * A [Actionable] dispatched by [EventSyncMiddleware] for events fetched while reconciling,
 * so that it is processed but not blocked by the [BufferedSocketEvent] logic.
 * It is passed on as the wrapped [SocketEvent], without the sequence check that could buffer it.
 */
internal data class ReconciledSocketEvent(val event: SocketEvent, val cid: String) : Actionable
