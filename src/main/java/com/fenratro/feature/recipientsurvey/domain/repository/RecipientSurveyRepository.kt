package com.fenratro.feature.recipientsurvey.domain.repository

interface RecipientSurveyRepository {
}
