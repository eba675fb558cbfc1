/*
 * Reasons a call gets disconnected; only a network change is named.
 */
package com.solvidor.clientcore.core.api

enum class CallDisconnectReason {
    networkChange
}
