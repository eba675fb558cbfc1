/*
 * Defines an exception that carries an event type name and builds its default message from that
 * type.
 */
package com.solvidor.clientcore.core.middlewares.ws

internal data class IgnoredSerializerException(
    val type: String,
    override val message: String = "Serialization for event type '$type' is not supported or intentionally skipped."
) : Exception(message)
