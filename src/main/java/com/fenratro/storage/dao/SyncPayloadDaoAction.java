/*
 * Packs one SyncPayloadEntity write with its DAO as a Function1 that runs when handed a
 * SQLiteConnection. invoke casts the argument and, by the stored id, inserts through
 * __insertAdapterOfSyncPayloadEntity or updates through __updateAdapterOfSyncPayloadEntity.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.SyncPayloadEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncPayloadDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final SyncPayloadDao_Impl dao;
    public final SyncPayloadEntity entity;

    public SyncPayloadDaoAction(SyncPayloadDao_Impl syncPayloadDao_Impl, SyncPayloadEntity syncPayloadEntity, int i) {
        this.actionId = i;
        this.dao = syncPayloadDao_Impl;
        this.entity = syncPayloadEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        SyncPayloadEntity syncPayloadEntity = this.entity;
        SyncPayloadDao_Impl syncPayloadDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Here 0 inserts and returns Unit.INSTANCE. Any other id, e.g. 1, updates and returns
        // handle's result, the reverse of the actions where 0 updates.
        switch (i) {
            case 0:
                syncPayloadDao_Impl.__insertAdapterOfSyncPayloadEntity.insert(sQLiteConnection, syncPayloadEntity);
                return Unit.INSTANCE;
            default:
                return syncPayloadDao_Impl.__updateAdapterOfSyncPayloadEntity.handle(sQLiteConnection, syncPayloadEntity);
        }
    }
}
