/*
 * Implements the metadata DAO on top of Room. The constructor builds one insert adapter and one
 * update adapter. Each write method wraps a task object in DBUtil.performSuspending with readOnly
 * false and inTransaction true, so every write runs as a suspending call inside a writable
 * transaction. Each task object is given this DAO and the entity or list to write.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.MetadataEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetadataDao_Impl extends MetadataDao {
    public final FenratroDatabase_Impl db;
    public final EntityInsertAdapter<MetadataEntity> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<MetadataEntity> updateAdapter;

    public MetadataDao_Impl(FenratroDatabase_Impl database) {
        this.db = database;
        insertAdapter = new MetadataDao_Impl$1();
        updateAdapter = new MetadataDao_Impl$4();
    }

    @Override
    public final Object insert(MetadataEntity metadataEntity, Continuation continuation) {
        // Insert and update differ only in the integer handed to MetadataEntityAction: 0 here and 1 in
        // update.
        return DBUtil.performSuspending(this.db, false, true, new MetadataEntityAction(this, metadataEntity, 0), continuation);
    }

    @Override
    public final Object update(MetadataEntity metadataEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.db, false, true, new MetadataEntityAction(this, metadataEntity, 1), continuation);
    }

    @Override
    public final Object insertAll(final List<MetadataEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one DaoTaskFunction together with the integer 6, so all items are
        // written in a single transaction.
        return DBUtil.performSuspending(this.db, false, true, new DaoTaskFunction(this, 6, items), continuation);
    }
}
