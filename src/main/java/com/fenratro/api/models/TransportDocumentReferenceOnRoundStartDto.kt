/*
 * Holds a sender id and a reference, both required non-null strings with no defaults.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportDocumentReferenceOnRoundStartDto constructor(
    @Json(name = "senderId") val senderId: String,
    @Json(name = "reference") val reference: String
)
