/*
 * Names one sender's transport document reference together with its versions, which default to
 * empty when the key is absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportDocumentStreamDto(
    @Json(name = "senderId")
    val senderId: kotlin.String,
    @Json(name = "reference")
    val reference: kotlin.String,
    @Json(name = "versions")
    val versions: List<TransportDocumentVersionDto> = emptyList(),
)
