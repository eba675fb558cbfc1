/*
 * Plain value holding an item type's id, name and description.
 */
package com.fenratro.core.model

data class ItemType(
    val id: String,
    val name: String,
    val description: String
)
