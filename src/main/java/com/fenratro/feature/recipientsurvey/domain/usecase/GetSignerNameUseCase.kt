package com.fenratro.feature.recipientsurvey.domain.usecase

import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository

class GetSignerNameUseCase(private val repository: RecipientSurveyRepository) {

    /** The contact person of task [taskId], proposed as the signer's name. */
    suspend operator fun invoke(taskId: String): String? = repository.signerName(taskId)
}
