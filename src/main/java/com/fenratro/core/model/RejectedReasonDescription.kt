/*
 * Pairs a language with its text, read and written as JSON.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.Language

@JsonClass(generateAdapter = true)
data class RejectedReasonDescription(
    val language: Language,
    val text: String
)
