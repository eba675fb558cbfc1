/*
 * Serializable ApiResponse holding one required integer id with no default.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegUnmute(
    val id: Int
): ApiResponse
