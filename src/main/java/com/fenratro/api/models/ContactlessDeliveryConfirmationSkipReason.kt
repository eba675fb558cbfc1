/*
 * Lists the reasons a contactless delivery confirmation can be skipped. Each constant carries its
 * wire string. Moshi reads and writes that string through @Json, and toString returns it, so
 * printing QR_INVALID yields "qr_invalid".
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class ContactlessDeliveryConfirmationSkipReason(val value: kotlin.String) {

    @Json(name = "no_pin") NO_PIN("no_pin"),
    @Json(name = "not_same_language") NOT_SAME_LANGUAGE("not_same_language"),
    @Json(name = "other_person") OTHER_PERSON("other_person"),
    @Json(name = "not_met") NOT_MET("not_met"),
    @Json(name = "other") OTHER("other"),
    @Json(name = "qr_not_received") QR_NOT_RECEIVED("qr_not_received"),
    @Json(name = "no_phone") NO_PHONE("no_phone"),
    @Json(name = "no_network") NO_NETWORK("no_network"),
    @Json(name = "qr_unreadable") QR_UNREADABLE("qr_unreadable"),
    @Json(name = "qr_invalid") QR_INVALID("qr_invalid"),
    @Json(name = "message_not_found") MESSAGE_NOT_FOUND("message_not_found"),
    @Json(name = "driver_device_issue") DRIVER_DEVICE_ISSUE("driver_device_issue");

    /**
     * Override [toString()] to return the serialized value instead of the enum constant name.
     */
    override fun toString(): String = value

}
