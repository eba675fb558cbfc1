package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parcel status execution contactless details
 */
@JsonClass(generateAdapter = true)
public data class ParcelStatusUpdateRequestDtoExecutionContactless(
    @Json(name = "forced")
    public val forced: Boolean,
    @Json(name = "reason")
    public val reason: ContactlessDeliveryConfirmationSkipReason? = null,
)
