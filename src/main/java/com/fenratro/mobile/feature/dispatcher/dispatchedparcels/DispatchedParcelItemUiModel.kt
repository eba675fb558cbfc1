/*
 * Holds the display values for one row in the dispatched parcels list. Data class equality over
 * the parcel and formatter is what the list adapter uses to decide whether a row needs rebinding.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels

import com.fenratro.core.model.Parcel
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import java.util.Locale

data class DispatchedParcelItemUiModel(
    val parcel: Parcel,
    private val dateFormatter: DateFormatter
) {
    /**
     * Upper-cases only the first character using the default locale, so "express" becomes
     * "Express". An empty value stays empty.
     */
    val title = parcel.serviceType.value
        .run {
            if (isNotEmpty()) get(0)
                .titlecase(Locale.getDefault())
                .plus(substring(1)) else this
        }

    val deliveryWindow = parcel.timeWindow?.start?.let { DateFormatter.formatDate(it) }

    /**
     * For example, "North #4". With no round name it starts with " #", and with neither value it
     * is empty.
     */
    val parcelLabel =
        buildString {
            parcel.roundName?.also { append(it) }
            parcel.sequence?.also { sequence ->
                append(" #")
                append(sequence)
            }
        }

    val driverName = parcel.driver?.fullName

    val reference = parcel.taskId
}
