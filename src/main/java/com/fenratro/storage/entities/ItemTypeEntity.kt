package com.fenratro.storage.entities

/**
 * Plain class, not a data class, so equality compares references.
 */
class ItemTypeEntity(val id: String, val name: String, val code: String, val description: String)
