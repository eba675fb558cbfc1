/*
 * Captures a ParcelServiceEntity and a DAO as a Function1, so the write runs once a
 * SQLiteConnection is passed to invoke. The stored id picks insertionAdapter or updateAdapter. An
 * argument that is not a SQLiteConnection fails the cast with ClassCastException.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ParcelServiceEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelServiceDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final ParcelServiceDao_Impl dao;
    public final ParcelServiceEntity entity;

    public ParcelServiceDaoAction(ParcelServiceDao_Impl parcelServiceDao_Impl, ParcelServiceEntity parcelServiceEntity, int i) {
        this.actionId = i;
        this.dao = parcelServiceDao_Impl;
        this.entity = parcelServiceEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        ParcelServiceEntity parcelServiceEntity = this.entity;
        ParcelServiceDao_Impl parcelServiceDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Only id 0 inserts; all other ids update, so an unexpected id updates rather than
        // failing.
        switch (i) {
            case 0:
                parcelServiceDao_Impl.insertionAdapter.insert(sQLiteConnection, parcelServiceEntity);
                return Unit.INSTANCE;
            default:
                return parcelServiceDao_Impl.updateAdapter.handle(sQLiteConnection, parcelServiceEntity);
        }
    }
}
