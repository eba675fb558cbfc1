/*
 * Why a pending voice invite was cancelled, elsewhere or remotely.
 */
package com.solvidor.clientcore.core.api

enum class VoiceInviteCancelReason {
    AnsweredElsewhere,
    RejectedElsewhere,
    RemoteCancel,
    RemoteTimeout
}
