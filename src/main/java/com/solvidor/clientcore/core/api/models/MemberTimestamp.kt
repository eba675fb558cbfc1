/*
 * Holds a member's invited, joined and left times as optional strings, each defaulting to null.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MemberTimestamp(
    val invited: String? = null,
    val joined: String? = null,
    val left: String? = null
)
