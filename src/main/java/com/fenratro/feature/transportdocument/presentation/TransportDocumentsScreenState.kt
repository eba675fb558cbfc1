package com.fenratro.feature.transportdocument.presentation

/**
 * A null regeneration means no regeneration dialog is shown.
 */
internal data class TransportDocumentsScreenState(
    val documents: UiDocumentsState,
    val regeneration: UiRegenerationDialog?,
)
