/*
 * Runs one ParcelItemLogEntity write on a connection supplied at call time. The constructor stores
 * DAO, entity and id. When invoke is given a SQLiteConnection, it inserts via insertionAdapter or
 * updates via updateAdapter.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ParcelItemLogEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelItemLogDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final ParcelItemLogDao_Impl dao;
    /**
     * The same instance is written on every invoke.
     */
    public final ParcelItemLogEntity entity;

    public ParcelItemLogDaoAction(ParcelItemLogDao_Impl parcelItemLogDao_Impl, ParcelItemLogEntity parcelItemLogEntity, int i) {
        this.actionId = i;
        this.dao = parcelItemLogDao_Impl;
        this.entity = parcelItemLogEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        ParcelItemLogEntity parcelItemLogEntity = this.entity;
        ParcelItemLogDao_Impl parcelItemLogDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // 0 inserts and returns Unit.INSTANCE because insert's result is discarded. Any other id,
        // e.g. 1, updates and returns handle's result.
        switch (i) {
            case 0:
                parcelItemLogDao_Impl.insertionAdapter.insert(sQLiteConnection, parcelItemLogEntity);
                return Unit.INSTANCE;
            default:
                return parcelItemLogDao_Impl.updateAdapter.handle(sQLiteConnection, parcelItemLogEntity);
        }
    }
}
