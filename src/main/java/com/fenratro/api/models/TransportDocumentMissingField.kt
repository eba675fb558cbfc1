/*
 * Lists sender and carrier field names as JSON strings. @Json maps each string to its constant for
 * Moshi, and toString returns the same string held in value.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class TransportDocumentMissingField(val value: kotlin.String) {

    @Json(name = "senderName") SENDER_NAME("senderName"),

    @Json(name = "senderAddress") SENDER_ADDRESS("senderAddress"),

    @Json(name = "senderVat") SENDER_VAT("senderVat"),

    @Json(name = "carrierName") CARRIER_NAME("carrierName"),

    @Json(name = "carrierAddress") CARRIER_ADDRESS("carrierAddress"),

    @Json(name = "carrierVat") CARRIER_VAT("carrierVat"),

    @Json(name = "UNKNOWN") UNKNOWN("UNKNOWN");

    override fun toString(): String = value
}
