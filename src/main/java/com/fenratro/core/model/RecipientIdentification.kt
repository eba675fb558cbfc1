/*
 * Records how a recipient was identified: method, forced flag, optional skip reason, time,
 * position.
 */
package com.fenratro.core.model

import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason

data class RecipientIdentification(
    val forced: Boolean,
    val method: ContactlessMethod,
    val reason: ContactlessDeliveryConfirmationSkipReason?,
    val timestamp: Long,
    val position: PositionInfo?
)
