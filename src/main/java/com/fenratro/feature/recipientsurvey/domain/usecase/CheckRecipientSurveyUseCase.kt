package com.fenratro.feature.recipientsurvey.domain.usecase

import com.fenratro.feature.recipientsurvey.domain.model.SurveyCheck
import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository

class CheckRecipientSurveyUseCase(private val repository: RecipientSurveyRepository) {

    /** Checks whether the survey of task [taskId] is already answered. */
    suspend operator fun invoke(taskId: String): SurveyCheck = repository.check(taskId)
}
