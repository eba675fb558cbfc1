/*
 * Records an image path with its sync time and an optional file size.
 */
package com.fenratro.storage.entities

import java.util.Date

data class ImagesToClearEntity(
    @JvmField val id: String,
    @JvmField val imagePath: String,
    @JvmField val syncedAt: Date,
    @JvmField val fileSize: Long?
)
