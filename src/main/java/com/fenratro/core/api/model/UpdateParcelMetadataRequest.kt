/*
 * Pairs a parcel id with a free-form map of metadata values.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateParcelMetadataRequest(
    val parcelId: String,
    val metadata: Map<String, Any?>
)
