/*
 * One parcel item awaiting a return-to-hub scan, tagged with its stop sequence, task id and
 * delivery status.
 */
package com.fenratro.core.usecase.returntohub

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.ParcelItem

data class ScanTarget(
    val orderNr: Int?,
    val taskId: String,
    val deliveryStatus: DeliveryStatus,
    val item: ParcelItem
)
