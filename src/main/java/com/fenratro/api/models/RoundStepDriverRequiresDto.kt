/*
 * Maps, through Moshi, a JSON object of optional flags saying what a round step requires of the
 * driver, plus two ContactlessMethodDto values alongside the contactless and recipient
 * identification flags.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. Every property defaults to null, so a key missing
 * from the JSON is read as null, which callers must tell apart from an explicit false.
 */
@JsonClass(generateAdapter = true)
data class RoundStepDriverRequiresDto(
    @Json(name = "prepCheckList") val prepCheckList: Boolean? = null,
    @Json(name = "prepBatchScanItems") val prepBatchScanItems: Boolean? = null,
    @Json(name = "batchScanItems") val batchScanItems: Boolean? = null,
    @Json(name = "prepScan") val prepScan: Boolean? = null,
    @Json(name = "scan") val scan: Boolean? = null,
    @Json(name = "signature") val signature: Boolean? = null,
    @Json(name = "signatureAndComment") val signatureAndComment: Boolean? = null,
    @Json(name = "signatureAndItemConcerns") val signatureAndItemConcerns: Boolean? = null,
    @Json(name = "contactless") val contactless: Boolean? = null,
    @Json(name = "contactlessMethod") val contactlessMethod: ContactlessMethodDto? = null,
    @Json(name = "recipientIdentification") val recipientIdentification: Boolean? = null,
    @Json(name = "recipientIdentificationMethod") val recipientIdentificationMethod: ContactlessMethodDto? = null,
    @Json(name = "deliveryQualitySurvey") val deliveryQualitySurvey: Boolean? = null,
    @Json(name = "comment") val comment: Boolean? = null,
    @Json(name = "photo") val photo: Boolean? = null
)
