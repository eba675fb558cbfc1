/*
 * Pairs a step id with an optional delivery status and parcel.
 */
package com.fenratro.core.model

import com.fenratro.api.models.DeliveryStatus

data class RoundDashboardStep(
    val id: String,
    val status: DeliveryStatus?,
    val parcel: String?,
)
