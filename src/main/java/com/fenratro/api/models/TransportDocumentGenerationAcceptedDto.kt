/*
 * Holds a list of senders, which is empty when the JSON omits the senders key.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransportDocumentGenerationAcceptedDto constructor(
    @Json(name = "senders") val senders: List<AcceptedTransportDocumentDto> = emptyList()
)
