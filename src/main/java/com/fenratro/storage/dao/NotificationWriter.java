/*
 * Wraps one write of a NotificationEntity as a Kotlin Function1 over the SQLiteConnection passed
 * to invoke. The variant chosen at construction decides the operation: 0 inserts through the DAO's
 * insert adapter and yields Unit, and any other value updates through its update adapter and
 * yields the adapter's handle result.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.NotificationEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationWriter implements Function1 {
    public final int variant;
    public final NotificationDao_Impl dao;
    public final NotificationEntity entity;

    public NotificationWriter(NotificationDao_Impl notificationDao_Impl, NotificationEntity notificationEntity, int i) {
        this.variant = i;
        this.dao = notificationDao_Impl;
        this.entity = notificationEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to SQLiteConnection, so passing anything else fails with
        // ClassCastException before the DAO is touched.
        switch (this.variant) {
            case 0:
                return insert(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return update(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }

    private static Unit insert(NotificationDao_Impl dao, NotificationEntity entity, SQLiteConnection connection) {
        dao.insertAdapter.insert(connection, entity);
        return Unit.INSTANCE;
    }

    private static Object update(NotificationDao_Impl dao, NotificationEntity entity, SQLiteConnection connection) {
        return dao.updateAdapter.handle(connection, entity);
    }
}
