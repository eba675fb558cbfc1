/*
 * Serializable channel type with optional from and to channels, null unless given.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberChannel(
    val type: ChannelType,
    val from: Channel? = null,
    val to: Channel? = null,
)
