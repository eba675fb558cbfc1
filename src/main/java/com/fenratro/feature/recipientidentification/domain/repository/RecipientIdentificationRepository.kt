package com.fenratro.feature.recipientidentification.domain.repository

import com.fenratro.feature.recipientidentification.domain.model.IdentificationMethod
import com.fenratro.feature.recipientidentification.domain.model.IdentificationResult
import com.fenratro.feature.recipientidentification.domain.model.IdentificationSkipReason

interface RecipientIdentificationRepository {
    /**
     * Sends the identification of the recipient of [parcelId], or queues it when offline; a
     * non-null [skipReason] marks it as forced.
     */
    suspend fun identifyRecipient(
        parcelId: String,
        method: IdentificationMethod,
        skipReason: IdentificationSkipReason?
    ): IdentificationResult
}
