/*
 * Serializable record of created, updated and destroyed timestamp strings, each defaulting to
 * null.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class UserTimestamp(
    val created: String? = null,
    val updated: String? = null,
    val destroyed: String? = null,
)
