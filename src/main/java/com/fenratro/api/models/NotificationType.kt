/*
 * Manual or automatic notification kinds, serialized and printed as their own string values.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

enum class NotificationType(val value: String) {
    @Json(name = "MANUAL") MANUAL("MANUAL"),
    @Json(name = "AUTOMATIC") AUTOMATIC("AUTOMATIC");

    override fun toString(): String = value
}
