/*
 * Wraps one rejected reason description write as a callback taking a SQLite connection: mode 0
 * inserts the entity and returns Unit, and any other mode passes it to the update adapter and
 * returns that adapter's handle result. DAO, entity and mode are final, so every invoke repeats
 * the same write.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.RejectedReasonDescriptionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RejectedReasonDescriptionWriter implements Function1 {
    public final int mode;
    public final RejectedReasonDescriptionDao_Impl dao;
    public final RejectedReasonDescriptionEntity entity;

    public RejectedReasonDescriptionWriter(RejectedReasonDescriptionDao_Impl rejectedReasonDescriptionDao_Impl, RejectedReasonDescriptionEntity rejectedReasonDescriptionEntity, int mode) {
        this.mode = mode;
        this.dao = rejectedReasonDescriptionDao_Impl;
        this.entity = rejectedReasonDescriptionEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        RejectedReasonDescriptionEntity rejectedReasonDescriptionEntity = this.entity;
        RejectedReasonDescriptionDao_Impl rejectedReasonDescriptionDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                rejectedReasonDescriptionDao_Impl.__insertAdapterOfRejectedReasonDescriptionEntity.insert(sQLiteConnection, rejectedReasonDescriptionEntity);
                return Unit.INSTANCE;
            // Any mode other than 0, including negatives, takes this update path, and the return
            // value is then the update adapter's result instead of Unit.
            default:
                return rejectedReasonDescriptionDao_Impl.__updateAdapterOfRejectedReasonDescriptionEntity.handle(sQLiteConnection, rejectedReasonDescriptionEntity);
        }
    }
}
