/*
 * Serializable endpoint with optional type, number and user, each null when absent; type is a free
 * string rather than ChannelType.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ChannelFromTo(
    val type: String? = null,
    val number: String? = null,
    val user: String? = null,
)
