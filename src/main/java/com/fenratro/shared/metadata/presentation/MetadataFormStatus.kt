package com.fenratro.shared.metadata.presentation

/**
 * Where a metadata form stands: still working out its questions, left with none to ask, or
 * showing them.
 */
enum class MetadataFormStatus {
    LOADING,
    EMPTY,
    READY,
}
