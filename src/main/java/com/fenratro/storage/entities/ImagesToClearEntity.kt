package com.fenratro.storage.entities

import java.util.Date

/**
 * fileSize is nullable, so callers must handle a missing size.
 */
data class ImagesToClearEntity(
    val id: String,
    val imagePath: String,
    val syncedAt: Date,
    val fileSize: Long?
)
