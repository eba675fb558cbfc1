/*
 * Payload naming a sender, a reference, a version status and an optional reason code that is null
 * when absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptedTransportDocumentDto(
    @Json(name = "senderId") val senderId: String,
    @Json(name = "reference") val reference: String,
    @Json(name = "status") val status: TransportDocumentVersionStatus,
    @Json(name = "reasonCode") val reasonCode: String? = null
)
