/*
 * Wraps a Parcel with the display values a collection point manager task row binds to, formatting
 * the collect window ends through the given DateFormatter.
 */
package com.fenratro.mobile.feature.collectionpointmanager

import com.fenratro.core.model.Parcel
import com.fenratro.mobile.shared.resource.providers.DateFormatter

data class TaskItem(
    val parcel: Parcel,
    val dateFormatter: DateFormatter
) {

    val parcelReference: String = parcel.taskId

    /**
     * Null when the parcel has no time window or that end is missing.
     */
    val collectStartTime = parcel.collect.timeWindow?.start?.let { dateFormatter.formatDateAndTime(it) }
    val collectEndTime = parcel.collect.timeWindow?.stop?.let { dateFormatter.formatDateAndTime(it) }
    /**
     * Prefers the contact person and falls back to the contact name.
     */
    val contactName = parcel.contact.person ?: parcel.contact.name
}
