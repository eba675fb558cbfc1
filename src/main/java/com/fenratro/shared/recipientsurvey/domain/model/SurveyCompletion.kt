package com.fenratro.shared.recipientsurvey.domain.model

/**
 * How a task was completed, which decides whether the recipient survey step is offered.
 */
enum class SurveyCompletion {
    SUCCESS,
    FAILURE,
    FAILURE_AFTER_PARTIAL_SUCCESS,
}
