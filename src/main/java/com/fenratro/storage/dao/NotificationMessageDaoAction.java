/*
 * Wraps one NotificationMessageEntity write as a Function1 that takes a SQLiteConnection, so the
 * write can be passed around and run later on whatever connection the caller supplies. The
 * constructor fixes the DAO, the entity and an action id. invoke casts its argument to
 * SQLiteConnection and, by that id, runs the DAO's updateAdapter or insertAdapter on the stored
 * entity.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.NotificationMessageEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationMessageDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final NotificationMessageDao_Impl dao;
    public final NotificationMessageEntity entity;

    public NotificationMessageDaoAction(NotificationMessageDao_Impl notificationMessageDao_Impl, NotificationMessageEntity notificationMessageEntity, int i) {
        this.actionId = i;
        this.dao = notificationMessageDao_Impl;
        this.entity = notificationMessageEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        NotificationMessageEntity notificationMessageEntity = this.entity;
        NotificationMessageDao_Impl notificationMessageDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Only 0 updates. Any other id, such as 1 or -1, falls to the default insert and returns
        // Unit.INSTANCE.
        switch (i) {
            case 0:
                return notificationMessageDao_Impl.updateAdapter.handle(sQLiteConnection, notificationMessageEntity);
            default:
                notificationMessageDao_Impl.insertAdapter.insert(sQLiteConnection, notificationMessageEntity);
                return Unit.INSTANCE;
        }
    }
}
