/*
 * Response decoded from a server reply, holding only a numeric id.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegEarmuffEnable(
    val id: Int
) : ApiResponse
