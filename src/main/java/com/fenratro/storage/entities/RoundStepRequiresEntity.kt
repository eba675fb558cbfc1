package com.fenratro.storage.entities

import androidx.room.Entity
import com.fenratro.core.model.ContactlessMethod

/**
 * Requires scan model that represents the capabilities of the actions
 *
 */
@Entity(tableName = "requires_scan")
data class RoundStepRequiresEntity(
    //Stop on site
    val stopOnSite: Boolean,
    // Failure services
    val failurePhoto: Boolean,
    val failureDeliveryQualitySurvey: Boolean,

    //Driver  pickup
    val driverPrepCheckList: Boolean,
    val driverPrepBatchScanItems: Boolean,
    val driverBatchScanItems: Boolean,
    val driverPrepScan: Boolean,


    // Driver
    val driverScan: Boolean,
    val driverSignature: Boolean,
    val driverSignatureAndComment: Boolean,
    val driverSignatureAndItemConcerns: Boolean,
    val driverContactless: Boolean,
    val driverContactlessMethod: ContactlessMethod?,

    val driverRecipientIdentification: Boolean,
    val driverRecipientIdentificationMethod: ContactlessMethod?,
    val driverDeliveryQualitySurvey: Boolean,

    val driverComment: Boolean,
    val driverPhoto: Boolean,

    //Drop-off
    val dropOffStopOnSite: Boolean,
    val dropOffPrepCheckList: Boolean,
    val dropOffPrepScan: Boolean,
    val dropOffScan: Boolean,
    val dropOffSignature: Boolean,
    val dropOffSignatureAndComment: Boolean,
    val dropOffSignatureAndItemConcerns: Boolean,
    val dropOffContactless: Boolean,

    val dropOffComment: Boolean,
    val dropOffPhoto: Boolean,


    //dispatcher pickup
    val dispatcherScan: Boolean,

    )
