/*
 * Converts a round step's requirement flags between the flat storage row, whose columns carry
 * stop, driver, failure, dropOff and dispatcher prefixes, and the nested core model. Reading
 * builds the driver part first, because the drop-off driver part copies most of its values from
 * it. Writing flattens the model back and turns an absent drop-off or dispatcher part into false
 * columns. The two directions store and read different drop-off fields, so a value set on the
 * model's drop-off part may not survive a write followed by a read.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.ContactlessMethod
import com.fenratro.core.model.DropOffRequires
import com.fenratro.core.model.RoundStepRequires
import com.fenratro.core.model.RoundStepRequiresDispatcher
import com.fenratro.core.model.RoundStepRequiresDriver
import com.fenratro.core.model.RoundStepRequiresFailure
import com.fenratro.core.model.RoundStepRequiresStop
import com.fenratro.storage.entities.RoundStepRequiresEntity

object RoundStepRequiresMapper {

    /**
     * Returns null for a null entity. The drop-off driver part always gets recipientIdentification
     * false, recipientIdentificationMethod PIN and deliveryQualitySurvey false, whatever the row
     * holds.
     */
    fun toRoundStepRequires(roundStepRequiresEntity: RoundStepRequiresEntity?): RoundStepRequires? = roundStepRequiresEntity?.let {
        val stop = RoundStepRequiresStop(
            onSite = it.stopOnSite
        )

        // A null contactless or recipient identification method column falls back to PIN. For
        // example, a row with driverContactlessMethod null gives contactlessMethod PIN here and,
        // through the copy below, in the drop-off part too.
        val driver = RoundStepRequiresDriver(
            prepCheckList = it.driverPrepCheckList,
            prepScan = it.driverPrepScan,
            prepBatchScanItems = it.driverPrepBatchScanItems,
            batchScanItems = it.driverBatchScanItems,
            scan = it.driverScan,
            signature = it.driverSignature,
            signatureAndComment = it.driverSignatureAndComment,
            signatureAndItemConcerns = it.driverSignatureAndItemConcerns,
            contactless = it.driverContactless,
            contactlessMethod = it.driverContactlessMethod ?: ContactlessMethod.PIN,
            recipientIdentification = it.driverRecipientIdentification,
            recipientIdentificationMethod = it.driverRecipientIdentificationMethod
                ?: ContactlessMethod.PIN,
            deliveryQualitySurvey = it.driverDeliveryQualitySurvey,
            comment = it.driverComment,
            photo = it.driverPhoto
        )

        val failure = RoundStepRequiresFailure(
            photo = it.failurePhoto,
            deliveryQualitySurvey = it.failureDeliveryQualitySurvey
        )

        // Apart from the check list and prep scan, drop-off reuses the driver's requirements
        val dropOff = DropOffRequires(
            stop = RoundStepRequiresStop(
                onSite = it.dropOffStopOnSite
            ),
            driver = RoundStepRequiresDriver(
                prepCheckList = it.dropOffPrepCheckList,
                prepScan = it.dropOffPrepScan,
                prepBatchScanItems = driver.prepBatchScanItems,
                batchScanItems = driver.batchScanItems,
                scan = driver.scan,
                signature = driver.signature,
                signatureAndComment = driver.signatureAndComment,
                signatureAndItemConcerns = driver.signatureAndItemConcerns,
                contactless = driver.contactless,
                contactlessMethod = driver.contactlessMethod,
                comment = driver.comment,
                photo = driver.photo,
                recipientIdentification = false,
                recipientIdentificationMethod = ContactlessMethod.PIN,
                deliveryQualitySurvey = false
            )
        )

        val dispatcher = RoundStepRequiresDispatcher(
            scan = it.dispatcherScan
        )

        // The result always has non-null drop-off and dispatcher parts, although the writing side
        // treats both as optional.
        RoundStepRequires(
            stop = stop,
            driver = driver,
            failure = failure,
            dropOff = dropOff,
            dispatcher = dispatcher
        )
    }

    /**
     * Returns null for a null model. A drop-off part that is present but lacks its stop or driver
     * also writes false for those columns.
     */
    fun toRoundStepRequiresEntity(roundStepRequires: RoundStepRequires?): RoundStepRequiresEntity? =
        roundStepRequires?.let {
            // The drop-off scan, signature, signature and comment, signature and item concerns,
            // contactless, comment and photo columns set here are not read back, because reading
            // copies those from the driver columns. The drop-off batch scan flags and contactless
            // method are not stored.
            RoundStepRequiresEntity(
                stopOnSite = it.stop.onSite,
                failurePhoto = it.failure.photo,
                failureDeliveryQualitySurvey = it.failure.deliveryQualitySurvey,
                driverPrepCheckList = it.driver.prepCheckList,
                driverPrepBatchScanItems = it.driver.prepBatchScanItems,
                driverPrepScan = it.driver.prepScan,
                driverBatchScanItems = it.driver.batchScanItems,
                driverScan = it.driver.scan,
                driverSignature = it.driver.signature,
                driverSignatureAndComment = it.driver.signatureAndComment,
                driverSignatureAndItemConcerns = it.driver.signatureAndItemConcerns,
                driverContactless = it.driver.contactless,
                driverContactlessMethod = it.driver.contactlessMethod,
                driverRecipientIdentification = it.driver.recipientIdentification,
                driverRecipientIdentificationMethod = it.driver.recipientIdentificationMethod,
                driverDeliveryQualitySurvey = it.driver.deliveryQualitySurvey,
                driverComment = it.driver.comment,
                driverPhoto = it.driver.photo,

                dropOffStopOnSite = it.dropOff?.stop?.onSite ?: false,
                dropOffPrepCheckList = it.dropOff?.driver?.prepCheckList ?: false,
                dropOffPrepScan = it.dropOff?.driver?.prepScan ?: false,
                dropOffScan =  it.dropOff?.driver?.scan ?: false,
                dropOffSignature =  it.dropOff?.driver?.signature ?: false,
                dropOffSignatureAndComment =  it.dropOff?.driver?.signatureAndComment ?: false,
                dropOffSignatureAndItemConcerns =  it.dropOff?.driver?.signatureAndItemConcerns ?: false,
                dropOffContactless =  it.dropOff?.driver?.contactless ?: false,
                dropOffComment =  it.dropOff?.driver?.comment ?: false,
                dropOffPhoto =  it.dropOff?.driver?.photo ?: false,

                dispatcherScan = it.dispatcher?.scan ?: false
            )
        }
}
