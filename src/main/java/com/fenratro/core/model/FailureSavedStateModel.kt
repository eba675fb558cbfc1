package com.fenratro.core.model

import com.squareup.moshi.JsonClass

/**
 * Stores the metadata of a failed transportation item.
 */

@JsonClass(generateAdapter = true)
data class FailureSavedStateModel(
    val parcelMetadata: Map<String, Any?>? = null,
    val itemMetadata: Map<String, Map<String, Any?>>? = null
)
