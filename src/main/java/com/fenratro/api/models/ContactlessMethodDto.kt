package com.fenratro.api.models

import com.squareup.moshi.Json

enum class ContactlessMethodDto(val value: kotlin.String) {

    @Json(name = "pin") PIN("pin"),
    @Json(name = "qr") QR("qr");

    /**
     * Override [toString()] to return the serialized value instead of the enum constant name.
     */
    override fun toString(): String = value

}
