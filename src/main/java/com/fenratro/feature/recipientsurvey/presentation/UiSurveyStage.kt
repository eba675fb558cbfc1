/*
 * Closed set of stages the recipient survey screen can be in; most are plain markers, while
 * Signature and Answered carry the flags the UI reads to show fields, buttons and dialogs.
 */
package com.fenratro.feature.recipientsurvey.presentation

sealed interface UiSurveyStage {

    data object Loading : UiSurveyStage

    data object Offline : UiSurveyStage

    data object Error : UiSurveyStage

    data object Waiting : UiSurveyStage

    data object Intro : UiSurveyStage

    data object Questions : UiSurveyStage

    /** Name entry, signature pad and the confirmation dialog. */
    data class Signature(
        val name: String,
        val isNameMissing: Boolean,
        val canConfirm: Boolean,
        val isConfirming: Boolean,
    ) : UiSurveyStage

    data object Completed : UiSurveyStage

    /**
     * All flags default to false, so Answered() is the plain answered stage.
     */
    data class Answered(
        val isConfirmingBack: Boolean = false,
        val isStoring: Boolean = false,
        val isStoreFailed: Boolean = false,
    ) : UiSurveyStage
}
