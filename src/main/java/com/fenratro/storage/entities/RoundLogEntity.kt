/*
 * Records one status change of a round, with the new status, who made it and when; deleting the
 * round deletes its log rows.
 */
package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime

/**
 * roundId is indexed so the cascade and lookups by round avoid scanning the whole table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = RoundEntity::class,
            childColumns = ["roundId"],
            parentColumns = ["id"],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
data class RoundLogEntity(
    @JvmField val to: RoundStatus,
    @PrimaryKey
    @JvmField val id: String,
    @JvmField val by: UpdatedRoundLogByEntity?,
    @JvmField val time: OffsetDateTime,
    @ColumnInfo(index = true)
    @JvmField val roundId: String
)
