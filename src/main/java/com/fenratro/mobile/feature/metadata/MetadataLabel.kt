package com.fenratro.mobile.feature.metadata

/**
 * The title of a metadata field; a required field is shown with a red star.
 */
data class MetadataLabel(val label: String, val required: Boolean)
