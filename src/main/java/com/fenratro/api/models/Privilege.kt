/*
 * Lists privilege strings exchanged as JSON. Each constant's @Json name equals its value, so Moshi
 * reads and writes the same text that toString returns.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

/**
 * Privilege, serialized as its [value].
 */
enum class Privilege(val value: String) {
    @Json(name = "parcel-status.received-to-arrived")
    PARCEL_MINUS_STATUS_PERIOD_RECEIVED_MINUS_TO_MINUS_ARRIVED("parcel-status.received-to-arrived"),

    @Json(name = "parcel-status.departed-to-delivered")
    PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED("parcel-status.departed-to-delivered"),

    /**
     * The underscore in not_delivered is part of the wire string, so changing it would stop
     * incoming values from matching this constant.
     */
    @Json(name = "parcel-status.pending-to-not_delivered")
    PARCEL_STATUS_PENDING_TO_NOT_DELIVERED("parcel-status.pending-to-not_delivered"),

    @Json(name = "collection-point.list")
    COLLECTION_MINUS_POINT_PERIOD_LIST("collection-point.list"),

    @Json(name = "dashboard.list")
    DASHBOARD_PERIOD_LIST("dashboard.list"),

    @Json(name = "parcel.ship-from-store")
    SHIP_FROM_STORE("parcel.ship-from-store"),

    @Json(name = "log.read")
    LOG_PERIOD_READ("log.read"),

    @Json(name = "log.list")
    LOG_PERIOD_LIST("log.list"),

    @Json(name = "irrelevant")
    IRRELEVANT("irrelevant");

    /**
     * Returning value makes string templates and logs show the JSON form rather than the constant
     * name.
     */
    override fun toString(): String = value
}
