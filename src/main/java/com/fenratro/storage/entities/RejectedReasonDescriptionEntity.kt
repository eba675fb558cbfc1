package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.fenratro.api.models.Language

/**
 * Deleting a reason deletes its descriptions. Text is the key, so identical texts in any language
 * share one row.
 */
@Entity(foreignKeys = [
    ForeignKey(
        entity = RejectedReasonEntity::class,
        parentColumns = ["id"],
        childColumns = ["rejectedReasonId"], onDelete = ForeignKey.CASCADE)
])
data class RejectedReasonDescriptionEntity(
    @PrimaryKey
    @ColumnInfo(index = true)
    val text: String,
    val language: Language,
    @ColumnInfo(index = true)
    val rejectedReasonId: String
)
