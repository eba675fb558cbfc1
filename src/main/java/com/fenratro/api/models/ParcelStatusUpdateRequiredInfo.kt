/*
 * Holds the required information sent with a parcel status update. Only timestamp must be
 * supplied; every other property defaults to null when absent.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParcelStatusUpdateRequiredInfo(

	@Json(name = "timestamp")
	val timestamp: Double,

	@Json(name = "failed")
	val failed: FailedReasonDataDto? = null,

	@Json(name = "metadata")
	val metadata: Map<String, Any>? = null,

	@Json(name = "photo")
	val photo: String? = null,

	@Json(name = "comment")
	val comment: String? = null,

	@Json(name = "signature")
	val signature: ParcelStatusUpdateRequiredInfoSignature? = null,

	@Json(name = "customerConcerns")
	val customerConcerns: Map<String, String>? = null,

	@Json(name = "coords")
	val coords: CurrentCoordinatesDto? = null,

	@Json(name = "contactless")
	val contactless: ParcelStatusUpdateRequiredInfoContactless? = null,

	@Json(name = "deliveryQualitySurvey")
	val deliveryQualitySurvey: ParcelStatusUpdateRequiredInfoDeliveryQualitySurvey? = null
)
