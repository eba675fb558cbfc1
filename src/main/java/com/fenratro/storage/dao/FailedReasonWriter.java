/*
 * Wraps one failed reason write as a callback taking a SQLite connection: mode 0 inserts the
 * entity and returns Unit, and any other mode passes it to the update adapter and returns that
 * adapter's handle result. The captured DAO, entity and mode never change after construction.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.FailedReasonEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FailedReasonWriter implements Function1 {
    public final int mode;
    public final FailedReasonDao_Impl dao;
    public final FailedReasonEntity entity;

    public FailedReasonWriter(FailedReasonDao_Impl failedReasonDao_Impl, FailedReasonEntity failedReasonEntity, int mode) {
        this.mode = mode;
        this.dao = failedReasonDao_Impl;
        this.entity = failedReasonEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        FailedReasonEntity failedReasonEntity = this.entity;
        FailedReasonDao_Impl failedReasonDao_Impl = this.dao;
        // A non-connection argument throws ClassCastException here, before either adapter runs.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                failedReasonDao_Impl.__insertAdapterOfFailedReasonEntity.insert(sQLiteConnection, failedReasonEntity);
                return Unit.INSTANCE;
            default:
                return failedReasonDao_Impl.__updateAdapterOfFailedReasonEntity.handle(sQLiteConnection, failedReasonEntity);
        }
    }
}
