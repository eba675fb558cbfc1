/*
 * Holds one position fix as six required doubles; the annotation has Moshi generate a JSON adapter
 * for it.
 */
package com.fenratro.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionInfo(
    val latitude : Double,
    val longitude : Double,
    val altitude : Double,
    val heading : Double,
    val accuracy : Double,
    val speed : Double
)
