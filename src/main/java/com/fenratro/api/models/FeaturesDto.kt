/*
 * Holds feature switches decoded from a JSON object by Moshi, one Boolean property per key. Most
 * flags are non-null and must be present in every payload. The nullable flags default to null, so
 * code reading them has to treat null as a case of its own, apart from true and false.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesDto(
    @Json(name = "driverRoundResequence")
    val driverRoundResequence: Boolean,
    @Json(name = "driverRoundTransfer")
    val driverRoundTransfer: Boolean,
    @Json(name = "driverCanRejectAtPreparation")
    val driverCanRejectAtPreparation: Boolean,
    @Json(name = "driverCanPutItemAsDamaged")
    val driverCanPutItemAsDamaged: Boolean,
    @Json(name = "driverCanPrepareInAdvance")
    val driverCanPrepareInAdvance: Boolean,
    @Json(name = "driverTaskSequence")
    val driverTaskSequence: Boolean,
    @Json(name = "driverRoundForceConfirm")
    val driverRoundForceConfirm: Boolean,
    @Json(name = "driverRoundClose")
    val driverRoundClose: Boolean,
    @Json(name = "driverCreateItem")
    val driverCreateItem: Boolean,
    @Json(name = "driverCreateItemOneByOne")
    val driverCreateItemOneByOne: Boolean? = null,
    @Json(name = "allowProductRejection")
    val allowProductRejection: Boolean,
    @Json(name = "driverRoundCreation")
    val driverRoundCreation: Boolean,
    @Json(name = "userTimesheetEnabled")
    val userTimesheetEnabled: Boolean,
    @Json(name = "allowSavingPicturesInGallery")
    val allowSavingPicturesInGallery: Boolean,
    @Json(name = "driverCanSelectRound")
    val driverCanSelectRound: Boolean,
    @Json(name = "driverCanSelectMultipleRoundsInSameDay")
    val driverCanSelectMultipleRoundsInSameDay: Boolean,
    @Json(name = "driverCanSelectFutureRound")
    val driverCanSelectFutureRound: Boolean,
    @Json(name = "canCreatePickups")
    val canCreatePickups: Boolean,
    @Json(name = "driverCanReturnDeliveryAssets")
    val driverCanReturnDeliveryAssets: Boolean,
    @Json(name = "driverCanDropDeliveryAssets")
    val driverCanDropDeliveryAssets: Boolean,
    @Json(name = "driverWarningForPendingItems")
    val driverWarningForPendingItems: Boolean,
    @Json(name = "canReturnCrates")
    val canReturnCrates: Boolean,
    @Json(name = "driverShouldValidateForcedOnsiteAddress")
    val driverShouldValidateForcedOnsiteAddress: Boolean? = null,
    @Json(name = "driverCanSearchTaskByBarcode")
    val driverCanSearchTaskByBarcode: Boolean? = null,
    val driverHideCustomFailureReason: Boolean? = null,
    @Json(name = "driverCreateItemBarcodeOnceADay")
    val driverCreateItemBarcodeOnceADay: Boolean? = null,
    val hideRouteInfoOnPreparation: Boolean? = null,
    @Json(name = "digitalTransportDocument")
    val digitalTransportDocument: Boolean? = null,
    @Json(name = "preventDigitalTransportDocumentStart")
    val preventDigitalTransportDocumentStart: Boolean? = null,
    @Json(name = "deliveryQualitySurvey")
    val deliveryQualitySurvey: Boolean? = null,
)
