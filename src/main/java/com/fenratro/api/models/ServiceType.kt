/*
 * Two service kinds with lowercase JSON names; toString yields that same lowercase string.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class ServiceType(val value: String) {

    @Json(name = "delivery")
    DELIVERY("delivery"),
    @Json(name = "pickup")
    PICKUP("pickup");


    override fun toString(): String {
        return value
    }
}
