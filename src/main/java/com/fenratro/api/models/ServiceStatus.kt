/*
 * Service states whose JSON names equal their stored value, which toString also returns, so
 * printing matches the wire form.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class ServiceStatus(val value: String) {

    @Json(name = "PENDING")
    PENDING("PENDING"),
    @Json(name = "DONE")
    DONE("DONE"),
    @Json(name = "NOT_DONE")
    NOT_DONE("NOT_DONE"),
    @Json(name = "UNKNOWN")
    UNKNOWN("UNKNOWN");


    override fun toString(): String {
        return value
    }
}
