package com.solvidor.android_core

/**
 * What a push payload carries.
 */
enum class PushType {
    INCOMING_CALL,
    CONVERSATION_INVITE,
    NEW_MESSAGE,
    CUSTOM,
    UNKNOWN
}
