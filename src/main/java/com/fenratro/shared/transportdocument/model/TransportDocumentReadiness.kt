/*
 * Domain copy of one round's readiness: four flags, the fields still missing, and a summary code.
 */
package com.fenratro.shared.transportdocument.model

data class TransportDocumentReadiness(
    val enabled: Boolean,
    val canStart: Boolean,
    val canGenerate: Boolean,
    val allowSkip: Boolean,
    val missingFields: List<TransportDocumentField>,
    val code: TransportDocumentReadinessCode,
)
