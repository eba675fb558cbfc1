/*
 * Plain holder for one required string id, with no serialization annotation.
 */
package com.solvidor.clientcore.core.api.models

data class VoiceLeg(
    val id: String,
)
