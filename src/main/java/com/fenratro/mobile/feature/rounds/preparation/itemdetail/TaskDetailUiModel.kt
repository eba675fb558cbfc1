/*
 * Turns a parcel and its task position into texts and flags for a task detail screen: sequence
 * label, ETA, time window, address, coordinates, building details, contact presence and recipient
 * identification status. Every value is computed eagerly at construction with the given date
 * formatter and optional string provider.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import androidx.annotation.StringRes
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.RecipientIdentificationResult
import com.fenratro.library.formatting.formatCoordinates
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.formatAddress
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.LatLng
import com.fenratro.mobile.shared.util.formatNumber
import com.fenratro.mobile.shared.util.toLatLng
import java.time.OffsetDateTime

data class TaskDetailUiModel(
    val primaryColor: String,
    val taskSequence: Int?,
    val arrivalTime: OffsetDateTime?,
    val parcel: Parcel?,
    val taskCount: Int?,
    val stringProvider: StringProvider?,
    val dateFormatter: DateFormatter,
    val isEstimatedTimeAvailable: Boolean = false,
    val parcelForEta: Parcel? = null,
    val etaFromFetchOnly: Boolean = false,
    val isRecipientIdentificationRequired: Boolean = false,
    val dependentParcel: Parcel? = null
) {
    /**
     * A task count of 4 with no sequence gives "0/4", and with no count the label stays null.
     */
    val sequenceLabel: String? = taskCount?.let { count ->
        "${taskSequence ?: 0}/$count"
    }

    /**
     * Joins both formatted ends with " - " when both are non-empty and keeps a lone end. It
     * returns null when neither end gives text or there is no estimated window.
     */
    fun formatTimeWindow(parcelForEta: Parcel?): String? =
        parcelForEta?.estimatedTimeWindow?.let { window ->
            val start = window.start?.let { dateFormatter.formatTime(it) } ?: ""
            val stop = window.stop?.let { dateFormatter.formatTime(it) } ?: ""
            when {
                start.isNotEmpty() && stop.isNotEmpty() -> "$start - $stop"
                start.isNotEmpty() -> start
                stop.isNotEmpty() -> stop
                else -> null
            }
        }

    /**
     * A dedicated ETA parcel wins. Otherwise, unless only fetched ETAs may be used, the parcel's
     * estimated window is used when flagged available and present, falling back to the formatted
     * arrival time.
     */
    val etaText: String? = if (parcelForEta != null) {
        formatTimeWindow(parcelForEta)
    } else if (!etaFromFetchOnly) {
        if (isEstimatedTimeAvailable && parcel?.estimatedTimeWindow != null) {
            formatTimeWindow(parcel)
        } else {
            arrivalTime?.let { dateFormatter.formatTime(it) }
        }
    } else null
    /**
     * Without an ETA parcel, text taken from the arrival time counts only when
     * isEstimatedTimeAvailable is also set.
     */
    val hasEta: Boolean = if (parcelForEta != null) !etaText.isNullOrEmpty()
        else !etaFromFetchOnly && isEstimatedTimeAvailable && !etaText.isNullOrEmpty()

    val timeWindowText = "${parcel?.timeWindow?.start?.let(dateFormatter::formatTime)
        ?: ""} - ${parcel?.timeWindow?.stop?.let(dateFormatter::formatTime)
        ?: ""}"

    val fullAddress: String? = parcel?.formatAddress()

    val locationName: String? = parcel?.location?.address

    val coordinates: LatLng? = parcel?.location?.locationCoordinates?.geometry?.let(::toLatLng)

    /**
     * The location's address text is preferred, so formatted coordinates appear only when that
     * text is null or empty.
     */
    val coordinatesText: String? = when {
        !locationName.isNullOrEmpty() -> locationName
        coordinates != null -> coordinates.latitude.formatCoordinates(coordinates.longitude)
        else -> null
    }

    val hasAddress: Boolean = !fullAddress.isNullOrEmpty()

    val hasCoordinates: Boolean = coordinatesText != null

    val buildingMeasure: String? = parcel?.contact?.buildingInfo?.floor?.formatNumber()

    val buildingName: String? = parcel?.contact?.buildingInfo?.digicode1

    val buildingDescription: String? = parcel?.contact?.buildingInfo?.digicode2

    val buildingCode: String? = parcel?.contact?.buildingInfo?.interphoneCode

    /**
     * Built from buildingInfo.hasElevator as a yes or no string, and empty when that value or the
     * string provider is null; hasStairs does the same with hasInterphone.
     */
    val hasParking: String = parcel?.contact?.buildingInfo?.hasElevator?.let {
        stringProvider?.getString(if (it) R.string.yes else R.string.no)
    }.orEmpty()

    val hasStairs: String = parcel?.contact?.buildingInfo?.hasInterphone?.let {
        stringProvider?.getString(if (it) R.string.yes else R.string.no)
    }.orEmpty()

    val hasContactName: Boolean = !parcel?.contact?.name.isNullOrBlank()

    val hasContactPhone: Boolean = !parcel?.contact?.phone.isNullOrBlank()

    val hasContactInfo: Boolean = hasContactName || hasContactPhone

    /** The company row shows the contact person when there is one. */
    val showCompany: Boolean = !parcel?.contact?.person.isNullOrBlank()

    val recipientId: RecipientIdentificationResult? = if (isRecipientIdentificationRequired) parcel?.recipientIdentification else null
    val hasRecipientIdentification: Boolean = recipientId != null
    /**
     * A forced identification result gives the not-identified label and the error colour. Any
     * other case, including no result, gives the identified label and the success colour.
     */
    @StringRes val recipientStatusRes: Int = if (recipientId?.forced == true) R.string.task_detail_recipient_not_identified else R.string.task_detail_recipient_identified
    val recipientStatusColorRes: Int = if (recipientId?.forced == true) R.color.error else R.color.success
}
