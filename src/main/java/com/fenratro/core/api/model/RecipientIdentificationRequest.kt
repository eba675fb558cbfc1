/*
 * Pairs a parcel id with a RecipientIdentificationDto, serialized as one JSON object in which both
 * fields are required.
 */
package com.fenratro.core.api.model

import com.squareup.moshi.JsonClass
import com.fenratro.api.models.RecipientIdentificationDto

@JsonClass(generateAdapter = true)
data class RecipientIdentificationRequest(
    val parcelId: String,
    val recipientIdentificationDto: RecipientIdentificationDto)
