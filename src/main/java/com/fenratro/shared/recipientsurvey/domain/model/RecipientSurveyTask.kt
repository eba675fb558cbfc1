/*
 * Per-parcel survey settings flattened into non-null booleans for the survey-step decision.
 */
package com.fenratro.shared.recipientsurvey.domain.model

data class RecipientSurveyTask(
    val switchedOn: Boolean,
    val atCollectionPoint: Boolean,
    val recipientIdentified: Boolean,
    val asksOnSuccess: Boolean,
    val asksOnFailure: Boolean,
)
