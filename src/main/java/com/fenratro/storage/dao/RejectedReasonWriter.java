/*
 * Wraps one rejected reason write as a callback taking a SQLite connection. Mode 0 updates the
 * entity and returns the update adapter's handle result, while every other mode inserts it and
 * returns Unit, the reverse of the rejected reason description writer. The captured DAO, entity
 * and mode are final.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.RejectedReasonEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RejectedReasonWriter implements Function1 {
    public final int mode;
    public final RejectedReasonDao_Impl dao;
    public final RejectedReasonEntity entity;

    public RejectedReasonWriter(RejectedReasonDao_Impl rejectedReasonDao_Impl, RejectedReasonEntity rejectedReasonEntity, int mode) {
        this.mode = mode;
        this.dao = rejectedReasonDao_Impl;
        this.entity = rejectedReasonEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        RejectedReasonEntity rejectedReasonEntity = this.entity;
        RejectedReasonDao_Impl rejectedReasonDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                // A caller needing the update result must build this writer with mode 0; other
                // modes return only Unit.
                return rejectedReasonDao_Impl.__updateAdapterOfRejectedReasonEntity.handle(sQLiteConnection, rejectedReasonEntity);
            default:
                rejectedReasonDao_Impl.__insertAdapterOfRejectedReasonEntity.insert(sQLiteConnection, rejectedReasonEntity);
                return Unit.INSTANCE;
        }
    }
}
