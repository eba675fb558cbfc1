/*
 * Runs writes on round_log through Room's DBUtil.performSuspending on the database given to the
 * constructor, each with read-only false inside a transaction. insert and update hand the entity
 * to RoundLogEntityAction with 1 or 0 as its last argument. replaceAll drives the insert adapter
 * directly.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.RoundLogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoundLogDao_Impl extends RoundLogDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter<RoundLogEntity> __insertAdapterOfRoundLogEntity;
    public final EntityDeleteOrUpdateAdapter<RoundLogEntity> __updateAdapterOfRoundLogEntity;

    public RoundLogDao_Impl(FenratroDatabase fenratroDatabase) {
        this.__db = fenratroDatabase;
        this.__insertAdapterOfRoundLogEntity = new RoundLogDao_Impl$1();
        this.__updateAdapterOfRoundLogEntity = new RoundLogDao_Impl$4();
    }

    @Override
    public final Object insert(RoundLogEntity roundLogEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new RoundLogEntityAction(this, roundLogEntity, 1), continuation);
    }

    @Override
    public final Object update(RoundLogEntity roundLogEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new RoundLogEntityAction(this, roundLogEntity, 0), continuation);
    }

    @Override
    public final Object replaceAll(final List<RoundLogEntity> logs, final Continuation<? super Unit> continuation) {
        // Each log goes through the same INSERT OR REPLACE within one transaction. Rows whose ids
        // are not in the list stay in the table, and an empty list writes nothing.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfRoundLogEntity.insert(_connection, logs);
            return Unit.INSTANCE;
        }, continuation);
    }
}
