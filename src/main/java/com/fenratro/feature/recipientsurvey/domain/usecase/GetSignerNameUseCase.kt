package com.fenratro.feature.recipientsurvey.domain.usecase

import com.fenratro.feature.recipientsurvey.domain.repository.RecipientSurveyRepository

class GetSignerNameUseCase(private val repository: RecipientSurveyRepository)
