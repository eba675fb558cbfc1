/*
 * Serializable reply model carrying only the id returned after joining.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
internal data class MemberJoin(
    val id: String
): ApiResponse
