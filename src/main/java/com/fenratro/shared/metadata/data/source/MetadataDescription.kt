/*
 * Holds a description text and its language tag, which is matched by primary subtag.
 */
package com.fenratro.shared.metadata.data.source

data class MetadataDescription(
    val language: String,
    val text: String,
)
