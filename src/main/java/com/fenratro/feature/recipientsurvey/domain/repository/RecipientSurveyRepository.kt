package com.fenratro.feature.recipientsurvey.domain.repository

import com.fenratro.feature.recipientsurvey.domain.model.SurveyCheck

interface RecipientSurveyRepository {
    /** Whether the survey of [surveyName] is answered, or why that couldn't be told. */
    suspend fun check(surveyName: String): SurveyCheck

    /** The contact person of task [contactName], or null when there is none. */
    suspend fun signerName(contactName: String): String?

    /** Stores the signature PNG and returns its file name, or null when storing failed. */
    suspend fun storeSignature(surveyName: String, signatureBytes: ByteArray): String?
}
