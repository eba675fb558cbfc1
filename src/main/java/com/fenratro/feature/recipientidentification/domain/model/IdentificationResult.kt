/*
 * Outcome of a recipient identification: it was either saved or failed.
 */
package com.fenratro.feature.recipientidentification.domain.model

sealed interface IdentificationResult {
    data object Saved : IdentificationResult
    data object Failed : IdentificationResult
}
