/*
 * Holds thirty independent on/off switches that decide which driver and round actions are enabled.
 */
package com.fenratro.core.model

/**
 * Every flag is a non-null Boolean with no default, so each caller must supply all thirty.
 * Equality compares every flag, and copy() changes one switch while keeping the rest.
 */
data class Features(
    val driverRoundResequence: Boolean,
    val driverRoundTransfer: Boolean,
    val driverCanRejectAtPreparation: Boolean,
    val driverCanPutItemAsDamaged: Boolean,
    val driverCanPrepareInAdvance: Boolean,
    val driverTaskSequence: Boolean,
    val driverRoundForceConfirm: Boolean,
    val driverRoundClose: Boolean,
    val driverCreateItem: Boolean,
    val driverCreateItemOneByOne: Boolean,
    val allowProductRejection: Boolean,
    val driverRoundCreation: Boolean,
    val userTimesheetEnabled: Boolean,
    val allowSavingPicturesInGallery: Boolean,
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
    val driverHideCustomFailureReason: Boolean,
    val driverCreateItemBarcodeOnceADay: Boolean,
    val hideRouteInfoOnPreparation: Boolean,
    val digitalTransportDocument: Boolean,
    val requireDigitalTransportDocumentOnStart: Boolean,
    val deliveryQualitySurvey: Boolean
)
