/*
 * Holds a chosen failure reason's id with optional label, custom description and proof image path.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure

data class ChosenFailedReason(
    val id: String,
    val label: String?,
    val customDescription: String?,
    val proofImagePath: String?,
)
