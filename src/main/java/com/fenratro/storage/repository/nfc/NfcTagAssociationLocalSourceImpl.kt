/*
 * Bridges the domain NfcTagAssociation model and the DAO's NfcTagAssociationEntity by copying the
 * same six fields by hand in each direction. Lookups go by tag id or by an item and cp pair, and
 * return null when the DAO finds no row. Deletes go by tag id, round id or item and cp pair, and
 * pass the keys straight through to the DAO.
 */
package com.fenratro.storage.repository.nfc

import com.fenratro.core.model.NfcTagAssociation
import com.fenratro.core.repository.nfc.NfcTagAssociationLocalSource
import com.fenratro.storage.dao.NfcTagAssociationDao
import com.fenratro.storage.entities.NfcTagAssociationEntity
import com.fenratro.storage.mappers.NfcTagAssociationEntityMapper

class NfcTagAssociationLocalSourceImpl(
    mapper: NfcTagAssociationEntityMapper,
    private val dao: NfcTagAssociationDao
) : NfcTagAssociationLocalSource {

    /**
     * Copies each domain field into a new entity, so the stored row holds exactly these six
     * values.
     */
    override suspend fun insert(association: NfcTagAssociation) {
        dao.insert(
            NfcTagAssociationEntity(
                nfcTagId = association.nfcTagId,
                roundId = association.roundId,
                taskId = association.taskId,
                itemId = association.itemId,
                cpId = association.cpId,
                createdAt = association.createdAt
            )
        )
    }

    override suspend fun findByTagId(tagId: String): NfcTagAssociation? =
        dao.findByTagId(tagId)?.run {
            NfcTagAssociation(
                nfcTagId = nfcTagId,
                roundId = roundId,
                taskId = taskId,
                itemId = itemId,
                cpId = cpId,
                createdAt = createdAt
            )
        }

    override suspend fun findByItemAndCp(itemId: String, cpId: String): NfcTagAssociation? =
        dao.findByItemAndCp(itemId, cpId)?.run {
            // Inside run, the parameters itemId and cpId shadow the entity's properties, so this.
            // is needed to copy the stored row's values rather than the method arguments.
            NfcTagAssociation(
                nfcTagId = nfcTagId,
                roundId = roundId,
                taskId = taskId,
                itemId = this.itemId,
                cpId = this.cpId,
                createdAt = createdAt
            )
        }

    override suspend fun deleteByTagId(tagId: String) {
        dao.deleteByTagId(tagId)
    }

    override suspend fun deleteByRoundId(roundId: String) {
        dao.deleteByRoundId(roundId)
    }

    override suspend fun deleteByItemAndCp(itemId: String, cpId: String) {
        dao.deleteByItemAndCp(itemId, cpId)
    }
}
