/*
 * Serializable ApiResponse that carries only a string id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class RTCAnswerResponse(val id: String) : ApiResponse
