/*
 * Holds one numbered version of a transport document. version, status and generatedAt must be
 * supplied, and the display name, reason code, byte size and QR URL default to null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class TransportDocumentVersionDto(
    @Json(name = "version")
    val version: kotlin.Int,
    @Json(name = "status")
    val status: TransportDocumentVersionStatus,
    @Json(name = "displayName")
    val displayName: kotlin.String? = null,
    @Json(name = "generatedAt")
    val generatedAt: OffsetDateTime,
    @Json(name = "reasonCode")
    val reasonCode: kotlin.String? = null,
    @Json(name = "sizeBytes")
    val sizeBytes: kotlin.Long? = null,
    @Json(name = "qrUrl")
    val qrUrl: kotlin.String? = null,
)
