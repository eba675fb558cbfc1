/*
 * Converts the driver requirement flags of a round step between the API DTO and the core model, in
 * both directions. Both directions copy the same fields one to one and hand the two method fields
 * to ContactlessMethodMapper. RoundStepRequiresMapper calls both methods for the main driver block
 * and for a drop-off's driver block.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.RoundStepDriverRequiresDto
import com.fenratro.core.model.RoundStepRequiresDriver

object RoundStepRequiresDriverMapper {

    /**
     * Any flag missing from the DTO becomes false, so the model never holds a null flag. For
     * example, a DTO with scan null and photo true gives scan false and photo true.
     */
    fun toRoundStepRequiresDriver(dto: RoundStepDriverRequiresDto): RoundStepRequiresDriver {
        return RoundStepRequiresDriver(
            prepCheckList = dto.prepCheckList ?: false,
            prepScan = dto.prepScan ?: false,
            prepBatchScanItems = dto.prepBatchScanItems ?: false,
            batchScanItems = dto.batchScanItems ?: false,
            scan = dto.scan ?: false,
            signature = dto.signature ?: false,
            signatureAndComment = dto.signatureAndComment ?: false,
            signatureAndItemConcerns = dto.signatureAndItemConcerns ?: false,
            contactless = dto.contactless ?: false,
            contactlessMethod = ContactlessMethodMapper.toContactlessMethod(dto.contactlessMethod),
            recipientIdentification = dto.recipientIdentification ?: false,
            recipientIdentificationMethod = ContactlessMethodMapper.toContactlessMethod(dto.recipientIdentificationMethod),
            deliveryQualitySurvey = dto.deliveryQualitySurvey ?: false,
            comment = dto.comment ?: false,
            photo = dto.photo ?: false,
        )
    }

    /**
     * Writes each model flag back unchanged. A flag that was null in the first DTO therefore comes
     * back as an explicit false after a round trip.
     */
    fun toDriverRequiresDto(driver: RoundStepRequiresDriver): RoundStepDriverRequiresDto {
        return RoundStepDriverRequiresDto(
            prepCheckList = driver.prepCheckList,
            prepBatchScanItems = driver.prepBatchScanItems,
            batchScanItems = driver.batchScanItems,
            prepScan = driver.prepScan,
            scan = driver.scan,
            signature = driver.signature,
            signatureAndComment = driver.signatureAndComment,
            signatureAndItemConcerns = driver.signatureAndItemConcerns,
            contactless = driver.contactless,
            contactlessMethod = ContactlessMethodMapper.toContactlessMethodDto(driver.contactlessMethod),
            recipientIdentification = driver.recipientIdentification,
            recipientIdentificationMethod = ContactlessMethodMapper.toContactlessMethodDto(driver.recipientIdentificationMethod),
            deliveryQualitySurvey = driver.deliveryQualitySurvey,
            comment = driver.comment,
            photo = driver.photo,
        )
    }
}
