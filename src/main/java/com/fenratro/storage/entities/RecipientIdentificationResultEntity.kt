package com.fenratro.storage.entities

import androidx.room.ColumnInfo

data class RecipientIdentificationResultEntity(
    @ColumnInfo(name = "forced") val forced: Boolean
)
