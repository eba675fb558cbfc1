/*
 * As a plain class rather than a data class, instances compare by reference, not by field values.
 */
package com.fenratro.storage.entities

class ItemTypeEntity(@JvmField val id: String, @JvmField val name: String, @JvmField val description: String, @JvmField val platformId: String)
