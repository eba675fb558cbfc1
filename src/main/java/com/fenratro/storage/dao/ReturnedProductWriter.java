/*
 * Wraps one returned product write as a callback taking a SQLite connection. Mode 0 updates the
 * entity and returns the update adapter's handle result; any other mode inserts it and returns
 * Unit, the opposite of the return asset writer. DAO, entity and mode are fixed at construction,
 * so every invoke repeats one write.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ReturnedProductEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnedProductWriter implements Function1 {
    public final int mode;
    public final ReturnedProductDao_Impl dao;
    public final ReturnedProductEntity entity;

    public ReturnedProductWriter(ReturnedProductDao_Impl returnedProductDao_Impl, ReturnedProductEntity returnedProductEntity, int mode) {
        this.mode = mode;
        this.dao = returnedProductDao_Impl;
        this.entity = returnedProductEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        ReturnedProductEntity returnedProductEntity = this.entity;
        ReturnedProductDao_Impl returnedProductDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                return returnedProductDao_Impl.__updateAdapterOfReturnedProductEntity.handle(sQLiteConnection, returnedProductEntity);
            default:
                returnedProductDao_Impl.__insertAdapterOfReturnedProductEntity.insert(sQLiteConnection, returnedProductEntity);
                return Unit.INSTANCE;
        }
    }
}
