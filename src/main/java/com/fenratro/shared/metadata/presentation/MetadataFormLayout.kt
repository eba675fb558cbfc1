package com.fenratro.shared.metadata.presentation

/**
 * How a metadata form lays out its fields.
 */
enum class MetadataFormLayout {
    PAGED,
}
