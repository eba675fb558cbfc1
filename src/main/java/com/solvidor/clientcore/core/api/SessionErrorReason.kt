package com.solvidor.clientcore.core.api

/**
 * Why an established session went inactive.
 */
enum class SessionErrorReason {
    TokenExpired,
    TransportClosed,
    PingTimeout
}
