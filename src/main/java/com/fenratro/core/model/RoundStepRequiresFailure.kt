/*
 * Two flags, photo and deliveryQualitySurvey, for the failure group of step requirements.
 */
package com.fenratro.core.model

data class RoundStepRequiresFailure(
    val photo: Boolean,
    val deliveryQualitySurvey: Boolean
)
