/*
 * Serializable API response that holds one integer id and nothing else.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
data class LegEarmuffDisable(val id: Int) : ApiResponse {
}
