/*
 * Serializable channel record with an optional id and number; either field decodes to null when
 * absent.
 */
package com.solvidor.clientcore.core.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Channel(
    val id: String? = null,
    val number: String? = null,
)
