/*
 * Packages a single ParcelEntity write as a Function1 over a SQLiteConnection. invoke casts its
 * argument to the connection and, by the stored action id, either passes the entity to the DAO's
 * __deleteOrUpdateAdapter or inserts it through __insertAdapter.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ParcelEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final ParcelDao_Impl dao;
    public final ParcelEntity entity;

    public ParcelDaoAction(ParcelDao_Impl parcelDao_Impl, ParcelEntity parcelEntity, int i) {
        this.actionId = i;
        this.dao = parcelDao_Impl;
        this.entity = parcelEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        ParcelEntity parcelEntity = this.entity;
        ParcelDao_Impl parcelDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Id 0 returns the handle result unchanged. Every other id inserts and returns
        // Unit.INSTANCE, because insert's result is not used.
        switch (i) {
            case 0:
                return parcelDao_Impl.__deleteOrUpdateAdapter.handle(sQLiteConnection, parcelEntity);
            default:
                parcelDao_Impl.__insertAdapter.insert(sQLiteConnection, parcelEntity);
                return Unit.INSTANCE;
        }
    }
}
