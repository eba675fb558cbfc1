/*
 * Serializable set of reasons a call ended, with Unknown as the fallback.
 */
package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

@Serializable
enum class CallCompleteReason {
    LocalHangup,
    LocalCancel,
    RemoteHangup,
    MaxLength,
    RingTimeout,
    Failed,
    Unknown,
}
