/*
 * Text in one Language, marked with JsonClass for Moshi serialization.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.Language

@JsonClass(generateAdapter = true)
data class MetadataDescription(
    val text: String,
    val lang: Language
)
