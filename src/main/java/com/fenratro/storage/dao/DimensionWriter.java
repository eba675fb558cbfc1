/*
 * Wraps one dimension write as a callback taking a SQLite connection: mode 0 inserts the entity
 * and returns Unit, while any other mode hands it to the update adapter and returns that adapter's
 * handle result. DAO, entity and mode are final, so each invoke repeats the same write.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.DimensionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DimensionWriter implements Function1 {
    public final int mode;
    public final DimensionDao_Impl dao;
    public final DimensionEntity entity;

    public DimensionWriter(DimensionDao_Impl dimensionDao_Impl, DimensionEntity dimensionEntity, int mode) {
        this.mode = mode;
        this.dao = dimensionDao_Impl;
        this.entity = dimensionEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        DimensionEntity dimensionEntity = this.entity;
        DimensionDao_Impl dimensionDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                dimensionDao_Impl.__insertAdapterOfDimensionEntity.insert(sQLiteConnection, dimensionEntity);
                return Unit.INSTANCE;
            // Negative modes land here as well, so only exactly 0 inserts.
            default:
                return dimensionDao_Impl.__updateAdapterOfDimensionEntity.handle(sQLiteConnection, dimensionEntity);
        }
    }
}
