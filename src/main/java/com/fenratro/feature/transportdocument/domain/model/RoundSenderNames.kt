package com.fenratro.feature.transportdocument.domain.model

/**
 * Sender display names of a round. [namesByReference] is keyed by sender reference.
 */
data class RoundSenderNames(val namesByReference: Map<String, String?>)
