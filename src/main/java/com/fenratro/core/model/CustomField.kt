package com.fenratro.core.model

/**
 * A custom field defined for the user's platform, shown under its label.
 */
data class CustomField(
    val label: String
)
