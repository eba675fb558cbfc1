package com.solvidor.clientcore.core.logging

import com.solvidor.clientcore.redux.Action

/**
 * Prefixes the text with the action body's simple class name, or "unknown" when that name is null
 * (anonymous classes), then the action's uuid, e.g. "Foo <uuid> text". fn runs only when the outer
 * lambda is evaluated.
 */
fun TopicLoggerAdapter.a(action: Action<*>, fn: () -> String) {
    a { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

/**
 * A function that attaches a logger to a callback function with one parameter.
 * If the parameter is an [Exception], the logger is used to log an error message.
 * Otherwise, the logger is used to log an info message.
 *
 * @param fn The callback function to attach the logger to.
 * @param logger The logger to use for logging.
 * @param tag The tag to use for the log message.
 */
fun <R, P1> callbackLogger1(
    fn: (P1) -> R,
    logger: TopicLoggerAdapter,
    tag: String,
): (P1) -> R = { p1 ->
    if (p1 is Exception) logger.e { "$tag $p1" }
    else                 logger.i { "$tag $p1" }
    fn(p1)
}

/**
 * A function that attaches a logger to a callback function with two parameters.
 * If the first parameter is an [Exception], the logger is used to log an error message.
 * Otherwise, the logger is used to log an info message.
 *
 * @param fn The callback function to attach the logger to.
 * @param logger The logger to use for logging.
 * @param tag The tag to use for the log message.
 */
fun <R, P1, P2> callbackLogger2(
    fn: (P1, P2) -> R,
    logger: TopicLoggerAdapter,
    tag: String,
): (P1, P2) -> R = { p1, p2 ->
    if (p1 is Exception) logger.e { "$tag $p1" }
    else                 logger.i { "$tag $p1 $p2" }
    fn(p1, p2)
}

/**
 * A function that attaches a logger to a callback function with three parameters.
 * If the first parameter is an [Exception], the logger is used to log an error message.
 * Otherwise, the logger is used to log an info message.
 *
 * @param fn The callback function to attach the logger to.
 * @param logger The logger to use for logging.
 * @param tag The tag to use for the log message.
 */
fun <R, P1, P2, P3> callbackLogger3(
    fn: (P1, P2, P3) -> R,
    logger: TopicLoggerAdapter,
    tag: String,
): (P1, P2, P3) -> R = { p1, p2, p3 ->
    if (p1 is Exception) logger.e { "$tag $p1" }
    else                 logger.i { "$tag $p1 $p2 $p3" }
    fn(p1, p2, p3)
}

/**
 * Uses the same prefix format as the Assert variant above, at Debug level.
 */
fun TopicLoggerAdapter.d(action: Action<*>, fn: () -> String) {
    d { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

/**
 * Uses the same prefix format at Error level. fn stays lazy.
 */
fun TopicLoggerAdapter.e(action: Action<*>, fn: () -> String) {
    e { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

/**
 * Uses the same prefix format at Info level.
 */
fun TopicLoggerAdapter.i(action: Action<*>, fn: () -> String) {
    i { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

/**
 * Uses the same prefix format at Verbose level.
 */
fun TopicLoggerAdapter.v(action: Action<*>, fn: () -> String) {
    v { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}

/**
 * Uses the same prefix format at Warn level.
 */
fun TopicLoggerAdapter.w(action: Action<*>, fn: () -> String) {
    w { "${action.body::class.simpleName ?: "unknown"} ${action.meta.uuid} ${fn()}" }
}
