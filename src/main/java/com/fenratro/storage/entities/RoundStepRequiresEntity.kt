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
    @JvmField val stopOnSite: Boolean,
    // Failure services
    @JvmField val failurePhoto: Boolean,
    @JvmField val failureDeliveryQualitySurvey: Boolean,

    //Driver  pickup
    @JvmField val driverPrepCheckList: Boolean,
    @JvmField val driverPrepBatchScanItems: Boolean,
    @JvmField val driverBatchScanItems: Boolean,
    @JvmField val driverPrepScan: Boolean,


    // Driver
    @JvmField val driverScan: Boolean,
    @JvmField val driverSignature: Boolean,
    @JvmField val driverSignatureAndComment: Boolean,
    @JvmField val driverSignatureAndItemConcerns: Boolean,
    @JvmField val driverContactless: Boolean,
    @JvmField val driverContactlessMethod: ContactlessMethod?,

    @JvmField val driverRecipientIdentification: Boolean,
    @JvmField val driverRecipientIdentificationMethod: ContactlessMethod?,
    @JvmField val driverDeliveryQualitySurvey: Boolean,

    @JvmField val driverComment: Boolean,
    @JvmField val driverPhoto: Boolean,

    //Drop-off
    @JvmField val dropOffStopOnSite: Boolean,
    @JvmField val dropOffPrepCheckList: Boolean,
    @JvmField val dropOffPrepScan: Boolean,
    @JvmField val dropOffScan: Boolean,
    @JvmField val dropOffSignature: Boolean,
    @JvmField val dropOffSignatureAndComment: Boolean,
    @JvmField val dropOffSignatureAndItemConcerns: Boolean,
    @JvmField val dropOffContactless: Boolean,

    @JvmField val dropOffComment: Boolean,
    @JvmField val dropOffPhoto: Boolean,


    //dispatcher pickup
    @JvmField val dispatcherScan: Boolean,

    )
