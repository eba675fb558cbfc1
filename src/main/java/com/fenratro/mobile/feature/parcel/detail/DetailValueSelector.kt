package com.fenratro.mobile.feature.parcel.detail

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Round

/**
 * Selects a value matching [targetId]: kind 0 gives the round step's parcel, kind 1 the step's
 * "sequence/count" label and any other kind the service item of a parcel.
 */
class DetailValueSelector(
    private val targetId: String,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Null when the round is null or no stop's parcel has targetId.
        0 -> (value as Round?)?.stops?.firstOrNull { it.parcel?.id == targetId }?.parcel
        // For a matching stop with sequence 3 in a round whose orderCount is 12, this gives
        // "3/12".
        1 -> (value as Round?)?.stops?.firstOrNull { it.parcel?.id == targetId }?.let { "${it.sequence}/${(value as Round).orderCount}" }
        else -> (value as Parcel?)?.services?.firstOrNull { it.id == targetId }?.toServiceItem(
            contactName = (value as Parcel).contact.displayName,
            taskId = value.taskId,
            metadata = null,
        )
    }
}
