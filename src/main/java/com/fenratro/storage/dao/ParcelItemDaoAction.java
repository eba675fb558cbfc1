/*
 * Holds one ParcelItemEntity write for later execution as a Function1 over a SQLiteConnection.
 * invoke casts its argument and, by the stored id, inserts through insertionAdapter or updates
 * through updateAdapter.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ParcelItemEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelItemDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final ParcelItemDao_Impl dao;
    public final ParcelItemEntity entity;

    public ParcelItemDaoAction(ParcelItemDao_Impl parcelItemDao_Impl, ParcelItemEntity parcelItemEntity, int i) {
        this.actionId = i;
        this.dao = parcelItemDao_Impl;
        this.entity = parcelItemEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        ParcelItemEntity parcelItemEntity = this.entity;
        ParcelItemDao_Impl parcelItemDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // The order here is the reverse of the parcel and notification actions: 0 inserts and
        // every other id updates. So id 1 yields the updateAdapter's handle result, while id 0
        // yields Unit.INSTANCE.
        switch (i) {
            case 0:
                parcelItemDao_Impl.insertionAdapter.insert(sQLiteConnection, parcelItemEntity);
                return Unit.INSTANCE;
            default:
                return parcelItemDao_Impl.updateAdapter.handle(sQLiteConnection, parcelItemEntity);
        }
    }
}
