/*
 * One-shot navigation requests: finish with a survey result, or leave the screen.
 */
package com.fenratro.feature.recipientsurvey.presentation

import com.fenratro.feature.recipientsurvey.domain.model.RecipientSurveyResult

sealed interface NavigationEvent {
    data class Finished(val result: RecipientSurveyResult) : NavigationEvent

    data object Back : NavigationEvent
}
