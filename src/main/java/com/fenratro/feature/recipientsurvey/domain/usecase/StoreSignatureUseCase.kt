/*
 * Stores a task's signature bytes and pairs the returned file name with the signer's name.
 */
package com.fenratro.feature.recipientsurvey.domain.usecase

import com.fenratro.feature.recipientsurvey.domain.model.RecipientSignature
import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository

class StoreSignatureUseCase(private val repository: RecipientSurveyRepository) {

    /**
     * Returns null when the repository could not store the bytes; the signer name is passed
     * through as given.
     */
    suspend operator fun invoke(taskId: String, bytes: ByteArray, signerName: String): RecipientSignature? {
        // Any RecipientSurveyRepository implementation can store the signature.
        val fileName = repository.storeSignature(taskId, bytes) ?: return null

        return RecipientSignature(fileName = fileName, signerName = signerName)
    }
}
