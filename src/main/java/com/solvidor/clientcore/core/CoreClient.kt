/*
 * Defines the public client entry point and the builder that wires it together. The builder wraps
 * the socket, HTTP and optional media clients in logging decorators. Its build method then either
 * uses an injected store or creates one whose middleware chain and reducers run over those
 * clients. Each API implementation is built over that same store, and all but the event API are
 * wrapped in a logger. All are handed to CoreClientImpl, which serves every API interface by
 * delegation and also dispatches straight into the store.
 */
package com.solvidor.clientcore.core

import com.solvidor.clientcore.core.api.ChatAPI
import com.solvidor.clientcore.core.api.ChatAPIImpl
import com.solvidor.clientcore.core.api.ConversationAPI
import com.solvidor.clientcore.core.api.ConversationAPIImpl
import com.solvidor.clientcore.core.api.EventAPI
import com.solvidor.clientcore.core.api.EventAPIImpl
import com.solvidor.clientcore.core.api.PushAPI
import com.solvidor.clientcore.core.api.PushAPIImpl
import com.solvidor.clientcore.core.api.SessionAPI
import com.solvidor.clientcore.core.api.SessionAPIImpl
import com.solvidor.clientcore.core.api.VoiceAPIImpl
import com.solvidor.clientcore.core.logging.ChatAPILogger
import com.solvidor.clientcore.core.logging.ConversationAPILogger
import com.solvidor.clientcore.core.logging.HTTPClientLogger
import com.solvidor.clientcore.core.logging.LoggerAdapter
import com.solvidor.clientcore.core.logging.MediaClientLogger
import com.solvidor.clientcore.core.logging.PushAPILogger
import com.solvidor.clientcore.core.logging.SessionAPILogger
import com.solvidor.clientcore.core.logging.SocketClientLogger
import com.solvidor.clientcore.core.logging.Topic
import com.solvidor.clientcore.core.logging.VoiceAPILogger
import com.solvidor.clientcore.core.middlewares.CallbackMiddleware
import com.solvidor.clientcore.core.middlewares.SessionMiddleware
import com.solvidor.clientcore.core.middlewares.exceptionHandlerMiddleware
import com.solvidor.clientcore.core.middlewares.http.HTTPClient
import com.solvidor.clientcore.core.middlewares.http.httpActionMiddleware
import com.solvidor.clientcore.core.middlewares.loggingMiddleware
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
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store
import com.solvidor.clientcore.redux.compose

/**
 * Combines the session, event, push, conversation and chat API surfaces with raw action dispatch;
 * voice calls are not part of this interface.
 */
interface CoreClient:
    SessionAPI, EventAPI, PushAPI, ConversationAPI, ChatAPI {

    /**
     * Lets callers push an action into the store without going through an API method.
     */
    fun dispatch(actionable: Actionable)
    fun dispatch(action: Action<*>)

    /**
     * Setter order matters: logger is lateinit and the socket and http setters read it while
     * wrapping, so logger must be called first or those calls throw
     * UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var logger: LoggerAdapter
        private lateinit var socket: SocketClient
        private lateinit var http: HTTPClient
        // Stays null unless build(media) is used, and only then does a newly created store get the
        // media middleware.
        private var media: MediaClient? = null
        // Internal injection point; when it is set, build uses this store as is and never reads
        // socket, http or media.
        private var store: Store? = null

        // Private, so media can only arrive through build(media); it wraps with the current
        // logger, so logger must already be set.
        private fun media(client: MediaClient) = apply {
            media = MediaClientLogger(client, logger)
        }

        internal fun store(store: Store) = apply {
            this.store = store
        }

        fun logger(adapter: LoggerAdapter) = apply {
            this.logger = adapter
        }

        fun socket(client: SocketClient) = apply {
            socket = SocketClientLogger(client, logger)
        }

        fun http(client: HTTPClient) = apply {
            http = HTTPClientLogger(client, logger)
        }

        fun build(): CoreClient {
            // The elvis evaluates its right side only when no store was injected, so socket and
            // http are needed only in that case, and an unset one throws here.
            val reduxStore = store ?: getStoreWithReducersAndMiddleware(
                socket,
                http,
                media,
                logger
            )

            // The event API goes unwrapped into voice, chat and CoreClientImpl, so no decorator
            // logs its calls.
            val eventAPI = EventAPIImpl(reduxStore)
            val sessionAPI = SessionAPIImpl(reduxStore, logger)
            val voiceAPI = VoiceAPIImpl(reduxStore, eventAPI, logger)
            // Push receives the undecorated session API, so session calls made through push bypass
            // SessionAPILogger.
            val pushAPI = PushAPIImpl(reduxStore, sessionAPI)
            val conversationAPI = ConversationAPIImpl(reduxStore)
            val chatAPI = ChatAPIImpl(reduxStore, eventAPI)
            
            // Only the copies handed to CoreClientImpl get logger decorators; the cross-references
            // between APIs use the plain implementations.
            return CoreClientImpl(
                store = reduxStore,
                eventAPI = eventAPI,
                sessionAPI = SessionAPILogger(sessionAPI, logger),
                voiceAPI = VoiceAPILogger(voiceAPI, logger),
                pushAPI = PushAPILogger(pushAPI, logger),
                conversationAPI = ConversationAPILogger(conversationAPI, logger),
                chatAPI = ChatAPILogger(chatAPI, logger),
            )
        }

        // Sets media before building so a newly created store includes the media middleware; the
        // cast holds because CoreClientImpl implements CoreClientWithMedia.
        fun build(media: MediaClient): CoreClientWithMedia {
            media(media)
            return build() as CoreClientWithMedia
        }
    }
}

/**
 * Builds a fresh store wired to the given clients, giving every middleware and reducer its own
 * logger topic derived from the one adapter.
 */
internal fun getStoreWithReducersAndMiddleware(
    socket: SocketClient,
    http: HTTPClient,
    media: MediaClient?,
    logger: LoggerAdapter,
): Store {
    val store = Store()

    // Each middleware is built from the store passed in, so it holds that store. The order listed
    // is the order handed to compose. With no media client, the last entry passes actions on
    // unchanged.
    store.setMiddleware { s ->
        val storeLogger = logger.withTopic(Topic.Store.Action)
        // The logging, exception-handler and session middlewares share the same Store.Action topic
        // logger.
        compose(
            loggingMiddleware(s, storeLogger),
            exceptionHandlerMiddleware(s, storeLogger),
            socketEventParseMiddleware(s, logger.withTopic(Topic.Ws.EventParser)),
            SocketConnectionMiddleware(s, socket, logger.withTopic(Topic.Ws.Connection)),
            httpActionMiddleware(s, http, logger.withTopic(Topic.Http.Middleware)),
            SocketEmitMiddleware(s, socket, logger.withTopic(Topic.Ws.EventEmit)),
            CallbackMiddleware(s, logger.withTopic(Topic.Store.Callback)),
            SessionMiddleware(s, storeLogger),
            media?.let { mediaActionMiddleware(s, it, logger.withTopic(Topic.Media.Middleware)) } ?: { next -> next },
        )
    }
    // Registers six reducers in this list order; the config and remote-event reducers take the
    // adapter under the parameter name log rather than logger.
    store.setReducers(listOf(
        CallReducer(logger = logger.withTopic(Topic.Reducer.Call)),
        InviteReducer(logger = logger.withTopic(Topic.Reducer.Invite)),
        SessionReducer(logger = logger.withTopic(Topic.Reducer.Session)),
        ConfigReducer(log = logger.withTopic(Topic.Reducer.Config)),
        RemoteEventReducer(log = logger.withTopic(Topic.Reducer.RemoteEvent)),
        MediaEventReducer(logger = logger.withTopic(Topic.Reducer.MediaEvent))
    ))
    // The store is returned with middleware and reducers already set, ready for the API objects to
    // share.
    return store
}
