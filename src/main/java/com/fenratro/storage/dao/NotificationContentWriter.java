/*
 * Wraps one write of a NotificationContentEntity as a Kotlin Function1 that takes the
 * SQLiteConnection to run on, so the write can be handed to code that supplies the connection
 * later. The variant fixed at construction picks the operation: 0 runs the DAO's update adapter
 * and returns whatever its handle call returns, and any other value runs the insert adapter and
 * returns Unit.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.NotificationContentEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationContentWriter implements Function1 {
    public final int variant;
    public final NotificationContentDao_Impl dao;
    public final NotificationContentEntity entity;

    public NotificationContentWriter(NotificationContentDao_Impl notificationContentDao_Impl, NotificationContentEntity notificationContentEntity, int i) {
        this.variant = i;
        this.dao = notificationContentDao_Impl;
        this.entity = notificationContentEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Here 0 means update, the reverse of NotificationWriter, where 0 means insert.
                return update(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return insert(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }

    private static Unit insert(NotificationContentDao_Impl dao, NotificationContentEntity entity, SQLiteConnection connection) {
        dao.insertAdapter.insert(connection, entity);
        return Unit.INSTANCE;
    }

    private static Object update(NotificationContentDao_Impl dao, NotificationContentEntity entity, SQLiteConnection connection) {
        return dao.updateAdapter.handle(connection, entity);
    }
}
