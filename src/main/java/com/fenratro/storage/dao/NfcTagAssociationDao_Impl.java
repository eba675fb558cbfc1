package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.NfcTagAssociationEntity;

/**
 * Holds only an insert adapter for NFC tag associations. No update adapter is built.
 */
public final class NfcTagAssociationDao_Impl implements NfcTagAssociationDao {
    public final FenratroDatabase_Impl db;
    public final EntityInsertAdapter<NfcTagAssociationEntity> insertAdapter;

    public NfcTagAssociationDao_Impl(FenratroDatabase_Impl database) {
        this.db = database;
        insertAdapter = new NfcTagAssociationDao_Impl$1();
    }
}
