/*
 * One language's text for a failure reason, keyed by id.
 */
package com.fenratro.core.model

import com.fenratro.api.models.Language

data class FailedReasonDescription(
    val id: String,
    val language: Language,
    val text: String
)
