/*
 * Holds one round decoded from JSON by Moshi, with nested DTO types for its stops, log, hub,
 * vehicle, contacts and documents decoded by their own adapters in the same pass.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi generates this adapter at build time. A JSON object that lacks any non-null property
 * without a default, such as scanDeactivated or dimensions, fails to decode, while absent nullable
 * properties become null. The "digitalTransportDocument" key fills transportDocumentState. The
 * OffsetDateTime fields need an adapter registered on the Moshi instance, because Moshi has none
 * built in.
 */
@JsonClass(generateAdapter = true)
data class RoundDto(
    @Json(name = "id") val id: String,
    @Json(name = "requires") val requires: RoundDtoRequires,
    @Json(name = "status") val status: RoundStatus,
    @Json(name = "name") val name: String,
    @Json(name = "encodedPath") val encodedPath: List<String>,
    @Json(name = "orderCount") val orderCount: Int,
    @Json(name = "totalTime") val totalTime: Double,
    @Json(name = "totalDistance") val totalDistance: Double,
    @Json(name = "startTime") val startTime: OffsetDateTime,
    @Json(name = "endTime") val endTime: OffsetDateTime,
    @Json(name = "picture") val picture: String,
    @Json(name = "log") val log: List<RoundLogDto>,
    @Json(name = "platform") val platform: String,
    @Json(name = "associated") val associated: String? = null,
    @Json(name = "associatedName") val associatedName: String? = null,
    @Json(name = "stops") val stops: List<RoundStepDto>? = null,
    @Json(name = "hub") val hub: HubDto? = null,
    @Json(name = "dispatcherSignature") val dispatcherSignature: DispatcherSignatureDto? = null,
    @Json(name = "contacts") val contacts: List<RoundDtoContacts>? = null,
    @Json(name = "senders") val senders: List<RoundDtoSenders>? = null,
    @Json(name = "scanDeactivated") val scanDeactivated: Boolean,
    @Json(name = "vehicle") val vehicle: RoundVehicleDto? = null,
    @Json(name = "dimensions") val dimensions: List<RoundDimensionsDto>,
    @Json(name = "metadata") val metadata: List<RoundMetadataDto>,
    @Json(name = "digitalTransportDocument") val transportDocumentState: TransportDocumentStateOnRoundStartDto? = null
)
