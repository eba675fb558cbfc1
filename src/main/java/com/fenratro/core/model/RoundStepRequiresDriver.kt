/*
 * Driver flags for a step's requirements. Each is a Boolean except contactlessMethod and
 * recipientIdentificationMethod, which both use ContactlessMethod. No field has a default, so
 * every one must be supplied at construction.
 */
package com.fenratro.core.model

data class RoundStepRequiresDriver(
        val prepCheckList: Boolean,
        val prepScan: Boolean,
        val prepBatchScanItems: Boolean,
        val batchScanItems: Boolean,
        val scan: Boolean,
        val signature: Boolean,
        val signatureAndComment: Boolean,
        val signatureAndItemConcerns: Boolean,
        val contactless: Boolean,
        val contactlessMethod: ContactlessMethod,
        val recipientIdentification: Boolean,
        val recipientIdentificationMethod: ContactlessMethod,
        val deliveryQualitySurvey: Boolean,
        val comment: Boolean,
        val photo: Boolean,
)
