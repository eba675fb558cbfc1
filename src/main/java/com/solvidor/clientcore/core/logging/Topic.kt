package com.solvidor.clientcore.core.logging

/**
 * A topic represents a logical category for log messages within the library.
 *
 * Topics are structured hierarchically, with a top-level topic representing
 * a broad category and sub-topics representing more specific areas within that category.
 */
sealed class Topic private constructor(val name: String, val tag: String) {

    /**
     * Represents store-related topics.
     */
    sealed class Store(tag: String) : Topic("store", tag) {
        /**
         * Represents actions related to the core store.
         */
        object Action : Store("action")

        /**
         * Represents callback-related actions.
         */
        object Callback : Store("callback")
    }

    /**
     * Represents a category of actions related to reducers.
     */
    sealed class Reducer(tag: String) : Topic("reducer", tag) {

        /**
         * Represents actions related to a call.
         */
        object Call : Reducer("call")

        /**
         * Represents an invite-related action within the logging topics.
         */
        object Invite : Reducer("invite")

        /**
         * Represents a session-specific action.
         */
        object Session : Reducer("session")

        /**
         * Represents a configuration-related action.
         */
        object Config : Reducer("config")

        /**
         * Represents actions related to remote events.
         */
        object RemoteEvent : Reducer("remote-event")

        /**
         * Represents actions related to media events.
         */
        object MediaEvent : Reducer("media-event")
    }

    /**
     * Represents a category of actions related to WebSocket operations.
     */
    sealed class Ws(tag: String) : Topic("websocket", tag) {
        /**
         * Represents the WebSocket client-specific actions.
         */
        object Client : Ws("client")  // Client-specific actions

        /**
         * Represents a WebSocket middleware handler.
         */
        object Middleware : Ws("middleware")  // Middleware handler

        /**
         * Represents the emitter of WebSocket events.
         */
        object EventEmit : Ws("event-emitter")  // Event emitter

        /**
         * Represents the parsing of WebSocket events.
         */
        object EventParser : Ws("event-parser")  // Event parsing

        /**
         * Represents the WebSocket connection actions.
         */
        object Connection : Ws("connection")
    }

    /**
     * Sealed class representing different sub-topics for media-related log messages.
     * Each subclass corresponds to a specific type of media logging category.
     */
    sealed class Media(tag: String) : Topic("media", tag) {
        /**
         * Represents client-specific media-related actions within the logging system.
         */
        object Client : Media("client")

        /**
         * Represents the media middleware.
         */
        object Middleware : Media("middleware")

        /**
         * Represents the WebRTC client-specific actions within the logging system.
         */
        object WebRtc : Media("webrtc")
    }

    /**
     * Represents an Api topic.
     */
    sealed class Api(tag: String) : Topic("api", tag) {
        /**
         * Represents actions related to session management in the API.
         */
        object Session : Api("session")

        /**
         * Represents actions related to a conversation in the API.
         */
        object Conversation : Api("conversation")

        /**
         * Represents actions related to voice calls in the API.
         */
        object Voice : Api("voice")

        /**
         * Represents actions related to chat functionality in the API.
         */
        object Chat : Api("chat")

        /**
         * Represents actions related to push notifications in the API.
         */
        object Push : Api("push")
    }

    /**
     * Represents an HTTP topic in the logging system.
     * This sealed class defines possible sub-topics related to HTTP operations
     * such as client-side and middleware logging.
     */
    sealed class Http(tag: String) : Topic("http", tag) {
        /**
         * Represents actions related to the HTTP client.
         */
        object Client : Http("client")

        /**
         * Represents the HTTP middleware in the logging topics hierarchy.
         */
        object Middleware : Http("middleware")
    }

    /**
     * Each group below is a hand-kept list. A new sub-topic object belongs to no group, and so is
     * not in DEFAULT, until it is added here. Tags repeat across categories: Http.Client,
     * Ws.Client and Media.Client all use "client". A topic is only told apart by its name and tag
     * together.
     */
    companion object {
        val HTTP by lazy { listOf(Http.Client, Http.Middleware) }
        val WS by lazy { listOf(Ws.Client, Ws.Middleware, Ws.EventParser, Ws.EventEmit, Ws.Connection) }
        /**
         * Media.WebRtc is not in this list, so DEFAULT never contains it. It can only be reached
         * through WEBRTC below.
         */
        val MEDIA by lazy { listOf(Media.Client, Media.Middleware) }
        val API by lazy { listOf(Api.Session, Api.Voice, Api.Chat, Api.Conversation, Api.Push) }
        val STORE by lazy { listOf(Store.Action, Store.Callback) }
        /**
         * Members share the name "reducer" and differ only by tag. Keep each tag unique within the
         * group so log lines stay distinguishable.
         */
        val REDUCER by lazy {
            listOf(
                Reducer.Call, Reducer.Invite, Reducer.Session, Reducer.Config,
                Reducer.RemoteEvent, Reducer.MediaEvent
            )
        }
        /**
         * A list of the default topic groups used for logging within the library:
         * HTTP, WebSocket (WS), media, API, store and reducer topics.
         */
        val DEFAULT by lazy { listOf(HTTP, WS, MEDIA, API, STORE, REDUCER) }

        /**
         * A list of WebRTC-related log topics.
         * This includes topics specific to media handling and WebRTC operations.
         */
        val WEBRTC by lazy { listOf(Media.WebRtc) }
    }
}
