/*
 * Serializable API response holding one string identifier, nothing else.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class AppKnocking(
    val id: String,
): ApiResponse
