package com.fenratro.feature.recipientsurvey.domain.model

/**
 * Survey outcome; answers and signature are both nullable, independent of skipped.
 */
data class RecipientSurveyResult(
    val skipped: Boolean,
    val answers: Map<*, *>?,
    val signature: RecipientSignature?,
) {
    /** True when the survey was not skipped. */
    val isCompleted: Boolean get() = !skipped
}
