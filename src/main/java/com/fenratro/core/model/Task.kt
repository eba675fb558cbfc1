/*
 * Holds one round task: a required id, step type and delivery status, plus optional address, time
 * window and contact.
 */
package com.fenratro.core.model

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.RoundStepType

data class Task(
    val taskId: String,
    val type: RoundStepType,
    val status: DeliveryStatus,
    val address: String?,
    val timeWindow: TimeWindow?,
    val contact: Contact?
)
