/*
 * Lists optional pickup, delivery and service requirements for a parcel; any key missing from JSON
 * becomes null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class ParcelDtoRequires(

	@Json(name = "pickup") val pickup: RoundStepDtoRequires? = null, 
	@Json(name = "delivery") val delivery: RoundStepDtoRequires? = null, 
	@Json(name = "service") val service: RoundStepDtoRequires? = null
)
