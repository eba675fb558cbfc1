package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.redux.Action

/**
 * A middleware as the store composes it: given next, the per-action handler.
 */
internal typealias MiddlewareReceiver = ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*>
