/*
 * Request body pairing a parcel id with a date; both are required.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ClientCallRequest(val parcelId: String, val date: OffsetDateTime)
