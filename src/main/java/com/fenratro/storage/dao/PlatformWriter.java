/*
 * Wraps one platform write as a callback taking a SQLite connection: mode 0 inserts the entity and
 * returns Unit, and any other mode sends it to the update adapter and returns that adapter's
 * handle result. All three fields are final, so an instance always repeats one write.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.PlatformEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlatformWriter implements Function1 {
    public final int mode;
    public final PlatformDao_Impl dao;
    public final PlatformEntity entity;

    public PlatformWriter(PlatformDao_Impl platformDao_Impl, PlatformEntity platformEntity, int mode) {
        this.mode = mode;
        this.dao = platformDao_Impl;
        this.entity = platformEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        PlatformEntity platformEntity = this.entity;
        PlatformDao_Impl platformDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                // The platform DAO names its adapters insertAdapter and updateAdapter.
                platformDao_Impl.insertAdapter.insert(sQLiteConnection, platformEntity);
                return Unit.INSTANCE;
            default:
                return platformDao_Impl.updateAdapter.handle(sQLiteConnection, platformEntity);
        }
    }
}
