/*
 * Pairs the document list state with an optional regeneration dialog; null means no dialog is
 * shown.
 */
package com.fenratro.feature.transportdocument.presentation

data class TransportDocumentsScreenState(
    val documents: UiDocumentsState,
    val regeneration: UiRegenerationDialog?,
)
