/*
 * Outcomes of the survey check: answered, not answered, offline or failed.
 */
package com.fenratro.feature.recipientsurvey.domain.model

sealed interface SurveyCheck {
    data object Answered : SurveyCheck

    data object NotAnswered : SurveyCheck

    data object Offline : SurveyCheck

    data object Failed : SurveyCheck
}
