/*
 * Screen flags for a save in progress and a shown failure; both start false.
 */
package com.fenratro.feature.recipientidentification.presentation

data class RecipientIdentificationScreenState(
    val isSaving: Boolean = false,
    val isFailureShown: Boolean = false,
)
