/*
 * Turns one round step, its round and a theme colour into display-ready values for one task row.
 * Every property is computed once, at construction, from these three values. Missing parcel data
 * falls back to an empty string, 0 or false.
 */
package com.fenratro.mobile.feature.rounds.roundstep.tasksbyid

import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.extensions.getStepLabelRes
import com.fenratro.mobile.shared.extensions.formatAddress
import com.fenratro.mobile.shared.extensions.isDeliveryWithFlag

data class TasksByIdItemUiModel(
    val roundStep: RoundStep,
    val round: Round,
    val primaryColor: String
) {
    val stepId = roundStep.id
    val parcelId: String? = roundStep.parcel?.id
    /**
     * Pickup is tested first, so a pickup step gets the pickup icon whatever isDeliveryWithFlag
     * returns. Other flagged steps get the click-and-collect image and the rest get the delivery
     * image.
     */
    val iconRes = when {
        roundStep.type == RoundStepType.PICKUP -> R.drawable.img_pickup
        roundStep.isDeliveryWithFlag() -> R.drawable.img_click_collect
        else -> R.drawable.img_delivery
    }
    /**
     * Flagged steps show the drop-off label instead of the label derived from their step type.
     */
    val labelRes = when {
        roundStep.isDeliveryWithFlag() -> R.string.drop_off
        else -> roundStep.type.getStepLabelRes()
    }
    /**
     * A step without a sequence reports index 0.
     */
    val orderIndex= roundStep.sequence ?: 0
    val roundProgress = round.orderCount
    /**
     * Falls back to 0 when there is no parcel or no delivery status, while statusIconRes stays
     * null in that case.
     */
    val statusLabelRes = roundStep.parcel?.deliveryStatus?.getStatusStringRes() ?: 0
    val statusIconRes = roundStep.parcel?.deliveryStatus?.getStatusColorRes()
    val roundTitle = round.name
    val stepDescription = roundStep.taskId ?: ""
    val parcelBarcode = roundStep.parcel?.client ?: ""
    val recipientName = roundStep.parcel?.contact?.name ?: ""
    val recipientAddress = roundStep.parcel?.formatAddress() ?: ""
    /**
     * Blank text counts as missing, so hasContact is false only when both the name and the
     * formatted address are null or blank.
     */
    val hasName = !roundStep.parcel?.contact?.name.isNullOrBlank()
    val hasAddress= !roundStep.parcel?.formatAddress().isNullOrBlank()
    val hasContact= hasName || hasAddress
}
