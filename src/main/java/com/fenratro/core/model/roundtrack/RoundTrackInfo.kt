/*
 * Groups a user's round on a platform with an optional device id and its list of location samples.
 */
package com.fenratro.core.model.roundtrack

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundTrackInfo constructor(
    val userId: String,
    val roundId: String,
    val platformId: String,
    val deviceId: String?,
    val location: List<CurrentLocationInfo>
)
