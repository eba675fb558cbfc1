/*
 * Wraps one PendingOptimizationEntity change as a Function1 over a SQLiteConnection, with three
 * operations instead of two. invoke casts its argument and, by the stored id, deletes, updates or
 * inserts the stored entity through the DAO's adapters.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.PendingOptimizationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingOptimizationDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final PendingOptimizationDao_Impl dao;
    public final PendingOptimizationEntity entity;

    public PendingOptimizationDaoAction(PendingOptimizationDao_Impl pendingOptimizationDao_Impl, PendingOptimizationEntity pendingOptimizationEntity, int i) {
        this.actionId = i;
        this.dao = pendingOptimizationDao_Impl;
        this.entity = pendingOptimizationEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        PendingOptimizationEntity pendingOptimizationEntity = this.entity;
        PendingOptimizationDao_Impl pendingOptimizationDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // 0 deletes, discards handle's result and returns Unit.INSTANCE. 1 is the only branch that
        // returns handle's result. 2 and any other id insert, so id 5 inserts rather than failing.
        switch (i) {
            case 0:
                pendingOptimizationDao_Impl.deleteAdapter.handle(sQLiteConnection, pendingOptimizationEntity);
                return unit;
            case 1:
                return pendingOptimizationDao_Impl.updateAdapter.handle(sQLiteConnection, pendingOptimizationEntity);
            default:
                pendingOptimizationDao_Impl.insertionAdapter.insert(sQLiteConnection, pendingOptimizationEntity);
                return unit;
        }
    }
}
