package com.fenratro.api.models

import com.squareup.moshi.Json

/**
 * Values: ANNOUNCED,ERROR,DISCARDED,GEOCODED,ASSIGNED,ONGOING,MISSING,COMPLETED,READY_TO_COLLECT,UNPLANNED
 */

enum class ParcelProgress(val value: kotlin.String) {

    @Json(name = "ANNOUNCED") ANNOUNCED("ANNOUNCED"),
    @Json(name = "ERROR") ERROR("ERROR"),
    @Json(name = "DISCARDED") DISCARDED("DISCARDED"),
    @Json(name = "GEOCODED") GEOCODED("GEOCODED"),
    @Json(name = "ASSIGNED") ASSIGNED("ASSIGNED"),
    @Json(name = "ONGOING") ONGOING("ONGOING"),
    @Json(name = "MISSING") MISSING("MISSING"),
    @Json(name = "COMPLETED") COMPLETED("COMPLETED"),
    @Json(name = "READY_TO_COLLECT") READY_TO_COLLECT("READY_TO_COLLECT"),
    @Json(name = "UNPLANNED") UNPLANNED("UNPLANNED");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value.
     */
    override fun toString(): kotlin.String = value
}
