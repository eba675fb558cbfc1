/*
 * Keeps transport document versions per round: it replaces one round's set, or prunes rounds that
 * are no longer listed.
 */
package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fenratro.storage.entities.TransportDocumentVersionEntity

@Dao
abstract class TransportDocumentVersionDao : FenratroDao<TransportDocumentVersionEntity> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<TransportDocumentVersionEntity>)

    @Query("DELETE FROM transport_document_version WHERE round_id = :roundCode")
    abstract suspend fun deleteByRoundCode(roundCode: String)

    /**
     * An empty list deletes every row, since no value is NOT IN an empty set.
     */
    @Query("DELETE FROM transport_document_version WHERE round_id NOT IN (:roundCodes)")
    abstract suspend fun deleteExceptRoundCodes(roundCodes: List<String>)

    /**
     * The old rows are deleted before the new ones are inserted, so a round never mixes old and
     * new versions.
     */
    @Transaction
    open suspend fun replaceForRound(roundCode: String, items: List<TransportDocumentVersionEntity>) {
        deleteByRoundCode(roundCode)
        insertAll(items)
    }
}
