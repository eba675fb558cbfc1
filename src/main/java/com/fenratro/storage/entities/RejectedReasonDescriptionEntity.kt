package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import com.fenratro.api.models.Language

/**
 * Deleting a reason deletes its descriptions. Language, text and reason make the key, so each
 * reason keeps its own row for a text that another reason or language also has.
 */
@Entity(primaryKeys = ["language", "text", "rejectedReasonId"], foreignKeys = [
    ForeignKey(
        entity = RejectedReasonEntity::class,
        parentColumns = ["id"],
        childColumns = ["rejectedReasonId"], onDelete = ForeignKey.CASCADE)
])
data class RejectedReasonDescriptionEntity(
    @ColumnInfo(index = true)
    val text: String,
    val language: Language,
    @ColumnInfo(index = true)
    val rejectedReasonId: String
)
