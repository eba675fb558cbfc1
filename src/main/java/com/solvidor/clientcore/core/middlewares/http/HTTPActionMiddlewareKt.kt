/*
 * Redux middleware that turns ApiRequest actions into HTTP calls and dispatches the decoded
 * responses or errors back into the store. Non-API actions pass straight through, and a
 * SessionSuccessEvent is forwarded first, after which the HTTP client is cleared. For API requests
 * it picks a host from ConfigState by endpoint type and builds headers from the session token. It
 * then passes a local callback to HTTPClient.request. That callback maps the status to an error,
 * or decodes the body and dispatches it with the original entity id, and notifies any meta
 * callback either way.
 */
package com.solvidor.clientcore.core.middlewares.http

import com.solvidor.clientcore.core.actions.ApiRequest
import com.solvidor.clientcore.core.actions.RTCStatsReportRequest
import com.solvidor.clientcore.core.actions.SessionSuccessEvent
import com.solvidor.clientcore.core.actions.UpdateSessionRequest
import com.solvidor.clientcore.core.api.errors.AuthorizationError
import com.solvidor.clientcore.core.api.errors.ParsingException
import com.solvidor.clientcore.core.api.errors.ServiceNotAvailable
import com.solvidor.clientcore.core.api.errors.ServiceTempNotAvailable
import com.solvidor.clientcore.core.api.errors.UnexpectedNullValue
import com.solvidor.clientcore.core.api.errors.UnsanitizedInputError
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.core.middlewares.CallbackAction
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.SessionReducer
import com.solvidor.clientcore.core.reducers.SessionState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Store

import kotlinx.serialization.json.Json

/**
 * Shared by request encoding, response decoding and CSError parsing: unknown response fields are
 * skipped, defaults are always written, and null properties are left out of the output.
 */
val httpMiddlewareSerializer = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    explicitNulls = false
}

internal fun httpActionMiddleware(
    store: Store,
    http: HTTPClient,
    logger: TopicLoggerAdapter
): (ref: (action: Action<*>) -> Action<*>) -> (action: Action<*>) -> Action<out Actionable> =
    ({ next ->
        middleware@{ action: Action<*> ->
            logger.v(action) { "Request, Event" }
            // A missing session id becomes an empty string, which is still handed to encode below.
            val sessionId =
                (store.getState(SessionReducer::class) as SessionState).sessionStatus.value.id ?: ""
            if (action.body is SessionSuccessEvent) {
                val nextAction = next(action)
                http.clear()
                return@middleware nextAction
            }
            if (action.body !is ApiRequest) {
                return@middleware next(action)
            }
            // A wsHost beginning with wss has its first wss replaced with https for Capi paths. A
            // missing host or an unmatched endpoint type yields an empty base, so the request goes
            // to the bare path.
            val baseUrl = when ((action.body as ApiRequest).path) {
                // CAPI requests go to the websocket host over https
                is CapiEndpoints ->
                    (store.getState(ConfigReducer::class) as ConfigState).wsHost?.replaceFirst("wss", "https") ?: ""
                is CSEndPoints ->
                    (store.getState(ConfigReducer::class) as ConfigState).httpHost ?: ""
                is RtcStatsEndpoints ->
                    (store.getState(ConfigReducer::class) as ConfigState).rtcStatsHost ?: ""
                else -> ""
            }
            var token = (store.getState(SessionReducer::class) as SessionState).token
            // An UpdateSessionRequest authenticates with the token it carries instead of the one
            // in state.
            if (action.body is UpdateSessionRequest) {
                token = (action.body as UpdateSessionRequest).token
            }
            // RTCStatsReportRequest is the only request sent without an Authorization header.
            val headers = if (action.body !is RTCStatsReportRequest) {
                mapOf("Authorization" to "bearer $token", "Content-Type" to "application/json")
            } else {
                mapOf("Content-Type" to "application/json")
            }

            // Declared locally so it captures the triggering action. The result is dispatched as a
            // new action, then handed to the meta callback if one is set.
            fun decode(data: String) {
                val decoded =
                    (action.body as ApiRequest).decode(data, httpMiddlewareSerializer)
                // The response gets a new meta object carrying only the entity id.
                store.dispatch(Action(decoded, ActionMeta(entityId = action.meta.entityId)))
                action.meta.callback?.let {
                    store.dispatch(Action(CallbackAction(it, decoded)))
                }
            }

            // Checks run in order: client exception, missing response, 503, other 5xx, 401, other
            // 4xx, then decoding. For example, a 404 whose body parses as CSError yields that
            // CSError, and otherwise a ParsingException. Statuses below 400, 3xx included, count
            // as success, and a success with no body dispatches nothing.
            fun callback(ex: HTTPClientError?, response: HTTPClientResponse?) {
                logger.d { response.toString() }
                val error: Exception? =
                    ex ?: if (response == null) {
                        UnexpectedNullValue()
                    } else if (response.statusCode == 503) {
                        ServiceTempNotAvailable()
                    } else if (response.statusCode >= 500) {
                        ServiceNotAvailable(response.statusCode)
                    } else if (response.statusCode == 401) {
                        AuthorizationError(response.body)
                    } else if (response.statusCode >= 400) {
                        CSError(response) ?: ParsingException(Exception("CSErrorParsing"))
                    } else if (response.body == null) {
                        null
                    } else {
                        try {
                            // decode dispatches from inside the try, so an exception thrown during
                            // those dispatches is also reported as a ParsingException.
                            decode(response.body)
                            null
                        } catch (error: Exception) {
                            ParsingException(error)
                        }
                    }
                // A failure reaches the store as an exception action and also reaches the meta
                // callback, matching the two dispatches on success.
                error?.let {
                    // Uncaught errors from the request
                    logger.e { it.toString() }
                    store.dispatch(Action.fromException(it, action))
                    action.meta.callback?.let { callback ->
                        store.dispatch(Action(CallbackAction(callback, it)))
                    }
                }
            }

            // Reducers see the request before it is sent, and this middleware returns next's
            // result, never the response.
            val nextAction = next(action)
            try {
                // Unsanitized requests never reach the network; they get the same error and
                // callback dispatches as a failed response.
                if ((action.body as ApiRequest).isSanitized) {
                    val verb = (action.body as ApiRequest).verb
                    // Entries with null or empty values are dropped and values are joined without
                    // URL encoding. For example, a=1 and b="" give "a=1", and an empty result adds
                    // no question mark.
                    val queryParams = (action.body as ApiRequest).queryParams()?.let {
                        it.filterValues { it?.isNotEmpty() == true}.map { "${it.key}=${it.value}" }.joinToString("&")
                    }
                    val path = "${baseUrl}${(action.body as ApiRequest).path.url()}${
                        if (queryParams.isNullOrEmpty()) "" else "?$queryParams"
                    }"
                    val body = (action.body as ApiRequest).encode(httpMiddlewareSerializer, sessionId)
                    logger.d { "$verb: $path" }
                    http.request(
                        verb,
                        path,
                        headers,
                        body, ::callback
                    )
                } else {
                    logger.e { "Unsanitized request." }
                    val error = UnsanitizedInputError()
                    store.dispatch(Action.fromException(error, action))
                    action.meta.callback?.let {
                        store.dispatch(Action(CallbackAction(it, error)))
                    }
                }
            } catch (ex: Exception) { // Uncaught errors within the middleware
                logger.e { ex.toString() }
                store.dispatch(Action.fromException(ex, action))
            }
            nextAction
        }
    })
