/*
 * Describes a rejection by id and name, with per-language descriptions.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RejectedReason(
    val id: String,
    val description: List<RejectedReasonDescription>,
    val name: String
)
