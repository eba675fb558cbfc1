/*
 * Holds only whether recipient identification was forced, for embedding into another row.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo

data class RecipientIdentificationResultEntity(
    @ColumnInfo(name = "forced") @JvmField val forced: Boolean
)
