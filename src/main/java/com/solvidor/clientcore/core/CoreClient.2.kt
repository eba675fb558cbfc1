package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.middlewares.CallbackMiddleware
import com.solvidor.clientcore.core.middlewares.SessionMiddleware
import com.solvidor.clientcore.core.middlewares.exceptionHandlerMiddleware
import com.solvidor.clientcore.core.middlewares.loggingMiddleware
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.httpActionMiddleware
import com.solvidor.clientcore.core.middlewares.media.MediaClient
import com.solvidor.clientcore.core.middlewares.media.mediaActionMiddleware
import com.solvidor.clientcore.core.middlewares.ws.SocketClient
import com.solvidor.clientcore.core.middlewares.ws.SocketConnectionMiddleware
import com.solvidor.clientcore.core.middlewares.ws.SocketEmitMiddleware
import com.solvidor.clientcore.core.middlewares.ws.socketEventParseMiddleware
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.RemoteEventReducer
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.InviteReducer
import com.solvidor.clientcore.core.reducers.call.MediaEventReducer
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.compose

/**
 * Builds a Store wired to the socket, HTTP and optional media clients. Every middleware and
 * reducer gets a logger tagged with its own topic.
 */
fun getStoreWithReducersAndMiddleware(
    socket: SocketClient,
    http: HTTPClient,
    media: MediaClient?,
    logger: LoggerAdapter,
): Store {
    val store = Store()

    // Each middleware is built from the store passed in, so it holds that store. The order listed
    // is the order handed to compose. With no media client, the last entry is null.
    store.middleware = { s ->
        val storeLogger = logger.withTopic(Topic.Store.Action)
        compose(
            loggingMiddleware(s, storeLogger),
            exceptionHandlerMiddleware(s, storeLogger),
            socketEventParseMiddleware(s, logger.withTopic(Topic.Ws.EventParser)),
            SocketConnectionMiddleware(s, socket, logger.withTopic(Topic.Ws.Connection)),
            httpActionMiddleware(s, http, logger.withTopic(Topic.Http.Middleware)),
            SocketEmitMiddleware(s, socket, logger.withTopic(Topic.Ws.EventEmit)),
            CallbackMiddleware(s, logger.withTopic(Topic.Store.Callback)),
            SessionMiddleware(s, storeLogger),
            media?.let { mediaActionMiddleware(s, it, logger.withTopic(Topic.Media.Middleware)) },
        )
    }
    // Reducers are kept in this listed order. Each one gets its own topic logger.
    store.reducers = listOf(
        CallReducer(logger = logger.withTopic(Topic.Reducer.Call)),
        InviteReducer(logger = logger.withTopic(Topic.Reducer.Invite)),
        SessionReducer(logger = logger.withTopic(Topic.Reducer.Session)),
        ConfigReducer(logger = logger.withTopic(Topic.Reducer.Config)),
        RemoteEventReducer(logger = logger.withTopic(Topic.Reducer.RemoteEvent)),
        MediaEventReducer(logger = logger.withTopic(Topic.Reducer.MediaEvent))
    )
    return store
}
