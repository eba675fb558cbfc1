/*
 * Distance unit whose toString returns the same string used in JSON.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class LengthUnit(val value: String) {
    @Json(name = "km")
    KM("km"),
    @Json(name = "miles")
    MILES("miles");

    override fun toString(): String = value
}
