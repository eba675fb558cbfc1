/*
 * Maps each endpoint subtype to one identifying string, or an empty string when none exists, and
 * exposes the type's enum name.
 */
package com.solvidor.clientcore.core.conversation

internal fun ChannelEndpoint.from(): String? {
    return when (this) {
        is AppChannelEndpoint -> user
        is AppChannelEndpointNoUser -> ""
        is PhoneChannelEndpoint -> number
        is SipChannelEndpoint -> username ?: ""
        is WebSocketChannelEndpoint -> uri
    }
}

internal fun ChannelEndpoint.from_type() = type.name
