package com.fenratro.feature.recipientsurvey.domain.usecase

import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository

class CheckRecipientSurveyUseCase(private val repository: RecipientSurveyRepository)
