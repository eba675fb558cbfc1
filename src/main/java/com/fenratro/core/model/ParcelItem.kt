package com.fenratro.core.model

import com.fenratro.api.models.DeliveryStatus

public data class ParcelItem public constructor(
    public val id: String,
    public val type: String?,
    public val status: DeliveryStatus?,
    public val name: String?,
    public val barcode: String?,
    public val quantity: Int,
    public val damageInfo: DamageInfo,
    public val dimensions: Map<String, Double>?,
    public val log: List<ParcelItemLog>?,
    public val metadata: Map<String, Any?>?,
    public val processedQuantity: Int?,
    public val group: String?,
    public val labels: List<String>?,
    public val reference: String?,
    public val createdByUserId: String?,
    public val canRemoveItem: Boolean
) {
    /**
     * True when the item is prepared, or when a step is given, the item is neither pending nor received,
     * and neither of the step's item requirement flags is set.
     */
    public fun canProcess(step: RoundStep?): Boolean {
        // Prepared items pass before the step is looked at, so a null step still allows them.
        if (status != DeliveryStatus.PREPARED) {
            // Without a step, only prepared items can be processed, and pending or received items
            // never pass here.
            if (step != null && !isPendingOrReceived()) {
                val requires = step.requires
                // A missing requires block counts as needing neither a scan nor a check.
                if ((requires == null || !requires.driver.scan) &&
                    (requires == null || !requires.driver.prepCheckList)
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    public fun isPendingOrReceived(): Boolean {
        // A null status matches neither value, so this returns false.
        return listOf(DeliveryStatus.PENDING, DeliveryStatus.RECEIVED).contains(status)
    }
}
