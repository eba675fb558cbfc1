/*
 * Turns raw UnknownSocketEvent actions into typed SocketEvent actions before they reach later
 * middleware. Any other action, or an event that fails to decode, is forwarded unchanged. An
 * IgnoredSerializerException is logged at debug level and any other exception as an error.
 */
package com.solvidor.clientcore.core.middlewares.ws

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.actions.UnknownSocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store
import kotlinx.serialization.json.Json

/**
 * Fields in the event JSON that SocketEvent does not declare are skipped rather than failing the
 * decode.
 */
private val decoder = Json {
  ignoreUnknownKeys = true
}

internal fun socketEventParseMiddleware(
  store: Store,
  logger: TopicLoggerAdapter
): MiddlewareReceiver = { next ->
  { action ->
    logger.v(action) { "SocketEventParseMiddleware" }
    val irq = if (action.body is UnknownSocketEvent) {
      try {
        decoder.decodeFromString<SocketEvent>((action.body as UnknownSocketEvent).event)
      } catch (ignoredEx: IgnoredSerializerException) {
        logger.d { "Ignored socket event: ${ignoredEx.message}" }
        null
      } catch (throwable: Exception) {
        logger.e { "Failed to parse socket event: ${throwable.message}" }
        null
      }
    } else {
      null
    }
    if (irq == null) {
      next(action)
    } else {
      // The parsed event keeps a copy of the original action's meta.
      val newAction = Action(irq, action.meta.copy())
      logger.d(newAction) {
        "Parsed socket event: $newAction"
      }
      next(newAction)
    }
  }
}
