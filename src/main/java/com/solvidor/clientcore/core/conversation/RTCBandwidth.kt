package com.solvidor.clientcore.core.conversation

import kotlinx.serialization.Serializable

/**
 * Represents bandwidth usage statistics for a media session.
 *
 * @property bytes_in The number of bytes received.
 * @property bytes_out The number of bytes sent.
 */
@Serializable data class RTCBandwidth(val bytes_in: Int, val bytes_out: Int)
