/*
 * Holds one parcel's id with a count of pending payloads for each request kind, eight counts in
 * all.
 */
package com.fenratro.core.usecase.round.synctasks

data class TaskSummaryLog(
    val parcelId: String,
    val onSitePayloadCount: Int,
    val recipientIdentificationPayloadCount: Int,
    val clientCallPayloadCount: Int,
    val returnedItemsPayloadCount: Int,
    val imageUploadPayloadCount: Int,
    val taskMetadataPayloadCount: Int,
    val controlParameterReadingsPayloadCount: Int,
    val taskCompletePayloadCount: Int
)
