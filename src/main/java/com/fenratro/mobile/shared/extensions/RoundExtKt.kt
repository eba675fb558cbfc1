/*
 * Counts delivery and pickup stops whose parcel status isn't a missing status; a null parcel
 * counts, null stops give 0.
 */
@file:JvmName("RoundExtKt")

package com.fenratro.mobile.shared.extensions

import com.fenratro.core.model.Round
import com.fenratro.core.shared.extensions.isMissingStatus

fun Round.countUndeliveredSteps(): Int {
    return stops?.count { it.type.isDeliveryOrPickup() && it.parcel?.deliveryStatus?.isMissingStatus() != true } ?: 0
}
