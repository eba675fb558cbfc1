/*
 * Binds a NfcTagAssociationEntity's six text fields, in column order, into an INSERT OR REPLACE on
 * nfc_tag_association for Room's insert adapter. Every field goes through bindText, with no NULL
 * branch.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.NfcTagAssociationEntity;

class NfcTagAssociationDao_Impl$1 extends EntityInsertAdapter<NfcTagAssociationEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, NfcTagAssociationEntity nfcTagAssociationEntity) {
        sQLiteStatement.bindText(1, nfcTagAssociationEntity.nfcTagId);
        sQLiteStatement.bindText(2, nfcTagAssociationEntity.roundId);
        sQLiteStatement.bindText(3, nfcTagAssociationEntity.taskId);
        sQLiteStatement.bindText(4, nfcTagAssociationEntity.itemId);
        sQLiteStatement.bindText(5, nfcTagAssociationEntity.cpId);
        sQLiteStatement.bindText(6, nfcTagAssociationEntity.createdAt);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a second insert with a conflicting key overwrite the existing
        // association row instead of failing.
        return "INSERT OR REPLACE INTO `nfc_tag_association` (`nfc_tag_id`,`round_id`,`task_id`,`item_id`,`cp_id`,`created_at`) VALUES (?,?,?,?,?,?)";
    }
}
