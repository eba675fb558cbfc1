/*
 * Serializable pair of optional parts; either may be absent, defaulting to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class Embedded(
    val from_member: FromMember? = null,
    val from_user: FromUser? = null
)
