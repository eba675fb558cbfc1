/*
 * A measurable dimension with identifier, display name, description and unit.
 */
package com.fenratro.core.model

data class Dimension(
    val id: String,
    val name: String,
    val description: String,
    val unit: String
)
