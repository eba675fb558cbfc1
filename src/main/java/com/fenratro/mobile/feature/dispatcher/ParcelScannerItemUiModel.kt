/*
 * Turns one scanned item and its parcel into the texts, colors and string resources shown on the
 * scanner screen. Every property is computed once in an initializer from the constructor
 * arguments. The internal constructor limits creation to this module, such as the scanner item
 * factory.
 */
package com.fenratro.mobile.feature.dispatcher

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider

data class ParcelScannerItemUiModel internal constructor(
    val parcel: Parcel,
    val item: ParcelItem,
    private val dateFormatter: DateFormatter,
    val refuseToWorkOnUIModel: TaskItemRefuseToWorkOnUIModel,
    private val stringProvider: StringProvider?
) {

    /**
     * For example, round "North" with sequence 4 gives "North #4". A sequence alone gives " #4",
     * and if both are absent the label is empty.
     */
    val parcelLabel: String = buildString {
        parcel.roundName?.also { append(it) }
        parcel.sequence?.also { sequence ->
            append(" #")
            append(sequence)
        }
    }

    val reference = parcel.taskId

    /**
     * Which statuses count as scanned depends on the round. Parcels without a round name count
     * only RECEIVED items, while parcels with one count ARRIVED, PARTIAL_ARRIVED, RETURNED and
     * TRANSFERED. For example, 3 matching items out of 5 gives "3 / 5".
     */
    val scannedCountText = "${parcel.items.count {
        if (parcel.roundName == null) {
            it.status == DeliveryStatus.RECEIVED
        } else {
            listOf(
                DeliveryStatus.ARRIVED,
                DeliveryStatus.PARTIAL_ARRIVED,
                DeliveryStatus.RETURNED,
                DeliveryStatus.TRANSFERED
            ).contains(it.status)
        }
    }} / ${parcel.items.size}"
    val statusText = parcel.serviceType.value

    val itemCode = item.barcode
    val itemLabel = item.type

    /**
     * Null when the parcel has no time window or no start.
     */
    val deliveryWindow = parcel.timeWindow?.start?.let { DateFormatter.formatDate(it) }

    /**
     * Null when there is no first name. For example, first "Ana" and last "Lee" gives "Ana Lee",
     * and without a last name it gives just "Ana".
     */
    val driverName = parcel.driver?.run {
        val firstName = firstName ?: return@run null
        lastName?.let { "$firstName $it" } ?: firstName
    }

    // Status of the log entry before the latest one, or the only entry if there is just one
    val statusMessage = item.log
        ?.takeIf { it.isNotEmpty() }
        ?.run { if (size > 1) this[size - 2] else first() }
        ?.to
        ?.let { status ->
            status.getStatusStringRes().let {
                // Without a string provider the message is always null, even when a status exists.
                stringProvider?.getString(it)
            }
        }

    /**
     * An item without a status falls back to the arrived color and the ARRIVED string.
     */
    val statusColorRes =
        item.status?.getStatusColorRes() ?: R.color.arrived

    val statusTextRes =
        (item.status ?: DeliveryStatus.ARRIVED).getStatusStringRes()
}
