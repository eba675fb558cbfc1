/*
 * Immutable value pairing a required name with optional icon, description and iconPath.
 */
package com.fenratro.core.model

data class ServiceTypeCategory(
    val name: String,
    val icon: String?,
    val description: String?,
    val iconPath: String?
)
