package com.fenratro.feature.recipientsurvey.data.source

/**
 * Reads the task's contact person; the mobile integration implements it.
 */
interface RecipientSurveyTaskSource {
    suspend fun findContactPerson(taskId: String): String?
}
