/*
 * Holds a battery level and charging flag, and Moshi generates its JSON adapter.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Battery(
    val level: Float,
    val isCharging: Boolean
)
