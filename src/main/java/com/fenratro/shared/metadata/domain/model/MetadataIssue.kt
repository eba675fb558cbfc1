package com.fenratro.shared.metadata.domain.model

/**
 * A single reason a captured metadata value fails validation.
 */
sealed interface MetadataIssue {
    /** A required field has no value. */
    data object Required : MetadataIssue

    /**
     * Number value is out of the configured [min, max] range.
     *
     * @property min The configured lower bound.
     * @property max The configured upper bound.
     */
    data class OutOfRange(val min: Long?, val max: Long?) : MetadataIssue

    /** Text value does not match the configured pattern. */
    data object PatternMismatch : MetadataIssue
}
