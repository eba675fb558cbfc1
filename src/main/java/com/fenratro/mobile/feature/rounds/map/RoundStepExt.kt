/*
 * Returns true only for a non-null delivery or pickup step whose parcel progress is COMPLETED or
 * READY_TO_COLLECT. A null step, type or parcel gives false.
 */
package com.fenratro.mobile.feature.rounds.map

import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup

fun RoundStep?.isCompletedOrReadyToCollect(): Boolean {
    return this?.type?.isDeliveryOrPickup() == true && listOf(ParcelProgress.COMPLETED, ParcelProgress.READY_TO_COLLECT).contains(this.parcel?.progress)
}
