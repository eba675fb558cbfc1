/*
 * Room row holding one language's text for a failed reason.
 */
package com.fenratro.storage.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.fenratro.api.models.Language

/**
 * Deleting a parent row cascades to its descriptions, and the failedReasonId index avoids full
 * scans for that delete and for relation loading.
 */
@Entity(
    tableName = "failed_reason_description",
    primaryKeys = ["id"],
    foreignKeys = [
        ForeignKey(
            entity = FailedReasonEntity::class,
            childColumns = ["failedReasonId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["failedReasonId"])]
)
data class FailedReasonDescriptionEntity(
    @JvmField val id: String,
    @JvmField val language: Language,
    @JvmField val text: String,
    @JvmField val failedReasonId: String
)
