/*
 * Wraps one delivery asset write as a callback on a SQLite connection: mode 0 inserts the entity
 * and returns Unit, and any other mode passes it to the update adapter and returns whatever that
 * adapter's handle gives back. The DAO, entity and mode are fixed at construction, so one instance
 * repeats the same write on each invoke.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.DeliveryAssetEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeliveryAssetWriter implements Function1 {
    public final int mode;
    public final DeliveryAssetDao_Impl dao;
    public final DeliveryAssetEntity entity;

    public DeliveryAssetWriter(DeliveryAssetDao_Impl deliveryAssetDao_Impl, DeliveryAssetEntity deliveryAssetEntity, int mode) {
        this.mode = mode;
        this.dao = deliveryAssetDao_Impl;
        this.entity = deliveryAssetEntity;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        DeliveryAssetEntity deliveryAssetEntity = this.entity;
        DeliveryAssetDao_Impl deliveryAssetDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                deliveryAssetDao_Impl.__insertAdapterOfDeliveryAssetEntity.insert(sQLiteConnection, deliveryAssetEntity);
                return Unit.INSTANCE;
            default:
                return deliveryAssetDao_Impl.__updateAdapterOfDeliveryAssetEntity.handle(sQLiteConnection, deliveryAssetEntity);
        }
    }
}
