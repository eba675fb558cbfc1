package com.fenratro.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.fenratro.api.models.RoundStatus
import java.time.OffsetDateTime

/**
 * Log rows belong to one round and are deleted with it. roundId is indexed for that lookup.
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
    val to: RoundStatus,
    @PrimaryKey
    val id: String,
    val by: UpdatedRoundLogByEntity?,
    val time: OffsetDateTime,
    @ColumnInfo(index = true)
    val roundId: String
)
