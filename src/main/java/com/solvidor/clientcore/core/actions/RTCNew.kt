package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * The [ApiResponse] returned when a new RTC session is created
 * @property id String
 */
@Serializable
data class RTCNew(
    val id: String
) : ApiResponse
