package com.fenratro.feature.recipientsurvey.data.source

/**
 * Stores a signature image; the mobile integration implements it.
 */
interface RecipientSurveySignatureSource {
    suspend fun storeSignature(taskId: String, signature: ByteArray): String?
}
