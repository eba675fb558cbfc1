/*
 * Lists the kinds of round step, each paired with the string used for it in JSON.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class RoundStepType(val value: String) {
    @Json(name = "hub")
    HUB("hub"),

    @Json(name = "delivery")
    DELIVERY("delivery"),

    @Json(name = "pickup")
    PICKUP("pickup"),

    @Json(name = "break")
    BREAK("break"),

    @Json(name = "charging")
    CHARGING("charging"),

    @Json(name = "driver")
    DRIVER("driver");

    /**
     * Returns the wire string, so "$type" gives "break" rather than BREAK.
     */
    override fun toString(): String {
        return value
    }
}
