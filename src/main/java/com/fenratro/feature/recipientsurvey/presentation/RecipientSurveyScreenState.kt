/*
 * Screen state: the current stage plus whether a refresh check is running.
 */
package com.fenratro.feature.recipientsurvey.presentation

data class RecipientSurveyScreenState(val stage: UiSurveyStage, val isRefreshing: Boolean)
