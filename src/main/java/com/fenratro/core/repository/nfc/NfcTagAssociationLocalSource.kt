package com.fenratro.core.repository.nfc

import com.fenratro.core.model.NfcTagAssociation

/**
 * Stored links between NFC tags and the items and control parameters they belong to.
 */
interface NfcTagAssociationLocalSource {
    suspend fun insert(association: NfcTagAssociation)

    suspend fun findByTagId(tagId: String): NfcTagAssociation?

    suspend fun findByItemAndCp(itemId: String, cpId: String): NfcTagAssociation?

    suspend fun deleteByTagId(tagId: String)

    suspend fun deleteByRoundId(roundId: String)

    suspend fun deleteByItemAndCp(itemId: String, cpId: String)
}
