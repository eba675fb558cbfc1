/*
 * Describes one round step as read from JSON. Five non-null fields without defaults must be
 * present: id, coordinates, and three time values. The remaining fields are nullable and default
 * to null when absent. Two properties use JSON keys that differ from their Kotlin names: "_id"
 * maps to id and "charging" to chargingStation.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * With generateAdapter = true, Moshi's code generator builds an adapter for this class. Annotating
 * both the param and property targets makes the key renames apply when reading through the
 * constructor and when writing from the properties.
 */
@JsonClass(generateAdapter = true)
data class RoundStepDto(
    @param:Json(name = "_id") @property:Json(name = "_id") val id: String,
    @param:Json(name = "coordinates") @property:Json(name = "coordinates") val coordinates: List<Double>,
    @param:Json(name = "travelTime") @property:Json(name = "travelTime") val travelTime: Double,
    @param:Json(name = "serviceTime") @property:Json(name = "serviceTime") val serviceTime: Double,
    @param:Json(name = "violationTime") @property:Json(name = "violationTime") val violationTime: Double,
    @param:Json(name = "requires") @property:Json(name = "requires") val requires: RoundStepDtoRequires? = null,
    @param:Json(name = "type") @property:Json(name = "type") val type: RoundStepType? = null,
    @param:Json(name = "parcel") @property:Json(name = "parcel") val parcel: ParcelDto? = null,
    @param:Json(name = "taskId") @property:Json(name = "taskId") val taskId: String? = null,
    @param:Json(name = "sequence") @property:Json(name = "sequence") val sequence: Int? = null,
    @param:Json(name = "stopSequence") @property:Json(name = "stopSequence") val stopSequence: Int? = null,
    @param:Json(name = "travelDistance") @property:Json(name = "travelDistance") val travelDistance: Double? = null,
    @param:Json(name = "timeWindow") @property:Json(name = "timeWindow") val timeWindow: TimeWindowDto? = null,
    @param:Json(name = "arriveTime") @property:Json(name = "arriveTime") val arriveTime: OffsetDateTime? = null,
    @param:Json(name = "departTime") @property:Json(name = "departTime") val departTime: OffsetDateTime? = null,
    @param:Json(name = "estimatedTimeWindow") @property:Json(name = "estimatedTimeWindow") val estimatedTimeWindow: TimeWindowDto? = null,
    @param:Json(name = "charging") @property:Json(name = "charging") val chargingStation: ChargingStationDto? = null,
)
