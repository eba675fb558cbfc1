package com.fenratro.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenratro.storage.entities.NfcTagAssociationEntity

/**
 * Links between NFC tags and the item and control parameter they were read for. It does not
 * extend FenratroDao, so it offers no update; insert replaces the row of the same tag.
 */
@Dao
interface NfcTagAssociationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(association: NfcTagAssociationEntity)

    @Query("SELECT * FROM nfc_tag_association WHERE nfc_tag_id = :tagId")
    suspend fun findByTagId(tagId: String): NfcTagAssociationEntity?

    @Query("SELECT * FROM nfc_tag_association WHERE item_id = :itemId AND cp_id = :cpId")
    suspend fun findByItemAndCp(itemId: String, cpId: String): NfcTagAssociationEntity?

    @Query("DELETE FROM nfc_tag_association WHERE nfc_tag_id = :tagId")
    suspend fun deleteByTagId(tagId: String)

    @Query("DELETE FROM nfc_tag_association WHERE round_id = :roundId")
    suspend fun deleteByRoundId(roundId: String)

    @Query("DELETE FROM nfc_tag_association WHERE item_id = :itemId AND cp_id = :cpId")
    suspend fun deleteByItemAndCp(itemId: String, cpId: String)
}
