/*
 * Defines 20 status values that travel as JSON strings. Each constant is bound to text identical
 * to its own name through both its @Json name and its value property.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class DeliveryStatus(val value: String) {

    /**
     * `PENDING`
     */
    @Json(name = "PENDING")
    PENDING("PENDING"),

    /**
     * `RECEIVED`
     */
    @Json(name = "RECEIVED")
    RECEIVED("RECEIVED"),

    /**
     * `ARRIVED`
     */
    @Json(name = "ARRIVED")
    ARRIVED("ARRIVED"),

    /**
     * `PREPARED`
     */
    @Json(name = "PREPARED")
    PREPARED("PREPARED"),

    /**
     * `IN_DELIVERY`
     */
    @Json(name = "IN_DELIVERY")
    IN_DELIVERY("IN_DELIVERY"),

    /**
     * `DELIVERED`
     */
    @Json(name = "DELIVERED")
    DELIVERED("DELIVERED"),

    /**
     * `PARTIAL_DELIVERED`
     */
    @Json(name = "PARTIAL_DELIVERED")
    PARTIAL_DELIVERED("PARTIAL_DELIVERED"),

    /**
     * `NOT_DELIVERED`
     */
    @Json(name = "NOT_DELIVERED")
    NOT_DELIVERED("NOT_DELIVERED"),

    /**
     * `RETURNED`
     */
    @Json(name = "RETURNED")
    RETURNED("RETURNED"),

    /**
     * `MISSING`
     */
    @Json(name = "MISSING")
    MISSING("MISSING"),

    /**
     * `PARTIAL_PREPARED`
     */
    @Json(name = "PARTIAL_PREPARED")
    PARTIAL_PREPARED("PARTIAL_PREPARED"),

    /**
     * `PARTIAL_ARRIVED`
     */
    @Json(name = "PARTIAL_ARRIVED")
    PARTIAL_ARRIVED("PARTIAL_ARRIVED"),

    /**
     * `DEPARTED`
     */
    @Json(name = "DEPARTED")
    DEPARTED("DEPARTED"),

    /**
     * `PICKED_UP`
     */
    @Json(name = "PICKED_UP")
    PICKED_UP("PICKED_UP"),

    /**
     * `PARTIAL_PICKED_UP`
     */
    @Json(name = "PARTIAL_PICKED_UP")
    PARTIAL_PICKED_UP("PARTIAL_PICKED_UP"),

    /**
     * `NOT_PICKED_UP`
     */
    @Json(name = "NOT_PICKED_UP")
    NOT_PICKED_UP("NOT_PICKED_UP"),

    /**
     * `TRANSFERED`
     */
    @Json(name = "TRANSFERED")
    TRANSFERED("TRANSFERED"),

    /**
     * `READY_TO_COLLECT`
     */
    @Json(name = "READY_TO_COLLECT")
    READY_TO_COLLECT("READY_TO_COLLECT"),

    /**
     * `PARTIAL_RECEIVED`
     */
    @Json(name = "PARTIAL_RECEIVED")
    PARTIAL_RECEIVED("PARTIAL_RECEIVED"),

    /**
     * `PARTIAL_READY_TO_COLLECT`
     */
    @Json(name = "PARTIAL_READY_TO_COLLECT")
    PARTIAL_READY_TO_COLLECT("PARTIAL_READY_TO_COLLECT");

    /**
     * Returning value makes string templates and logs print the same text as the JSON form. For
     * example, IN_DELIVERY prints as IN_DELIVERY.
     */
    override fun toString(): String = value
}
