package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Round-start state of transport documents: `status` is the state and `documents` the individual document references. */
@JsonClass(generateAdapter = true)
data class TransportDocumentStateOnRoundStartDto(
    @Json(name = "status")
    val status: TransportDocumentStatusOnRoundStartDto,
    @Json(name = "documents")
    val documents: List<TransportDocumentReferenceOnRoundStartDto> = emptyList(),
)
