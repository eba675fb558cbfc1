/*
 * Holds a fixed set of thirty on/off feature flags in one immutable value, so callers read each
 * switch as a plain Boolean property.
 */
package com.fenratro.storage.entities

data class FeaturesEntity(
    val driverRoundResequence: Boolean,
    val driverRoundTransfer: Boolean,
    val driverCanRejectAtPreparation: Boolean,
    val driverCanPutItemAsDamaged: Boolean,
    val driverCanPrepareInAdvance: Boolean,
    val driverTaskSequence: Boolean,
    val driverRoundForceConfirm: Boolean,
    val driverRoundClose: Boolean,
    val driverCreateItem: Boolean,
    val allowProductRejection: Boolean,
    val driverRoundCreation: Boolean,
    val userTimesheetEnabled: Boolean,
    val driverCanSelectRound: Boolean,
    val driverCanSelectMultipleRoundsInSameDay: Boolean,
    val driverCanSelectFutureRound: Boolean,
    val canCreatePickups: Boolean,
    val driverCanReturnDeliveryAssets: Boolean,
    val driverCanDropDeliveryAssets: Boolean,
    val driverWarningForPendingItems: Boolean,
    val driverShouldValidateForcedOnsiteAddress: Boolean,
    val driverCanSearchTaskByBarcode: Boolean,
    val canReturnCrates: Boolean,
    val allowSavingPicturesInGallery: Boolean,
    val driverHideCustomFailureReason: Boolean,
    val driverCreateItemBarcodeOnceADay: Boolean,
    val driverCreateItemOneByOne: Boolean,
    val hideRouteInfoOnPreparation: Boolean,
    val digitalTransportDocument: Boolean,
    val requireDigitalTransportDocumentOnStart: Boolean,
    val deliveryQualitySurvey: Boolean
)
