package com.fenratro.shared.metadata.presentation

/**
 * The moment of the task flow a metadata form collects answers for.
 */
enum class MetadataFormStage {
    DELIVERY_QUALITY_SURVEY,
}
