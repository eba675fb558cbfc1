/*
 * Holds one round's detail screen values, mostly preformatted strings, plus two flags that decide
 * whether route info and total time are shown.
 */
package com.fenratro.mobile.feature.rounds.detail

data class RoundDetail(
    val picture: String,
    val displayRouteInfo: Boolean,
    val name: String,
    val taskCount: Int,
    val date: String,
    val hubAddress: String,
    val totalDistance: String,
    val displayTotalTime: Boolean,
    val totalTime: String,
    val dimensions: String,
    val plannedBreaks: String,
    val estimatedEndTime: String,
    val vehicleName: String,
    val metadata: ArrayList<RoundDetailMetadata>
)
