package com.fenratro.feature.recipientsurvey.presentation

private val blockingStages = setOf(
    UiSurveyStage.Waiting,
    UiSurveyStage.Offline,
    UiSurveyStage.Error,
)
