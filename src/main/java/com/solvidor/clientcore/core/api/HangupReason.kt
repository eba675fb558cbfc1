/*
 * Why a call ended: a local or remote hangup, rejection or timeout.
 */
package com.solvidor.clientcore.core.api

enum class HangupReason {
    remoteReject,
    remoteHangup,
    localHangup,
    mediaTimeout,
    remoteNoAnswerTimeout
}
