package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Represents the reason for the hangup of a media session.
 *
 * @property text A human-readable description of the hangup reason.
 * @property code The reason code for the hangup.
 * @property sip_code The Session Initiation Protocol (SIP) code for the hangup.
 */
@Serializable data class RTCHangupReason(
  val text: String,
  @Serializable(with = CallCompleteReasonSerialiser::class)
  val code: CallCompleteReason,
  val sip_code: Int
)
