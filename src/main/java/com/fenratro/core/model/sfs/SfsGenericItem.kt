/*
 * Minimal id and name pair with value-based equality from the data class.
 */
package com.fenratro.core.model.sfs

data class SfsGenericItem(
    val id: String,
    val name: String
)
