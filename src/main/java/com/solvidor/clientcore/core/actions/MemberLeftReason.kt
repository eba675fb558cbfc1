/*
 * Serializable leave reason whose code and text may each be absent.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class MemberLeftReason(
    val code: String? = null,
    val text: String? = null
)
