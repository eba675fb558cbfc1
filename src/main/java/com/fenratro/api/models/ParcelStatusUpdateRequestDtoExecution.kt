package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parcel status execution details
 */
@JsonClass(generateAdapter = true)
public data class ParcelStatusUpdateRequestDtoExecution(
    @Json(name = "contactless")
    public val contactless: ParcelStatusUpdateRequestDtoExecutionContactless,
)
