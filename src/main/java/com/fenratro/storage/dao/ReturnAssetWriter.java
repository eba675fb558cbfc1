/*
 * Wraps one return asset write as a callback taking a SQLite connection: mode 0 inserts the entity
 * and returns Unit, and any other mode hands it to the update adapter and returns that adapter's
 * handle result. DAO, entity and mode never change after construction, so each invoke repeats the
 * same write.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ReturnAssetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnAssetWriter implements Function1 {
    public final int mode;
    public final ReturnAssetDao_Impl dao;
    public final ReturnAssetEntity entity;

    public ReturnAssetWriter(ReturnAssetDao_Impl returnAssetDao_Impl, ReturnAssetEntity returnAssetEntity, int mode) {
        this.mode = mode;
        this.dao = returnAssetDao_Impl;
        this.entity = returnAssetEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        ReturnAssetEntity returnAssetEntity = this.entity;
        ReturnAssetDao_Impl returnAssetDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                returnAssetDao_Impl.__insertAdapterOfReturnAssetEntity.insert(sQLiteConnection, returnAssetEntity);
                return Unit.INSTANCE;
            default:
                return returnAssetDao_Impl.__updateAdapterOfReturnAssetEntity.handle(sQLiteConnection, returnAssetEntity);
        }
    }
}
