/*
 * Implements the notification message DAO in the same shape as the notification content DAO. The
 * constructor builds two adapters. The write methods run a task through DBUtil.performSuspending
 * with readOnly false and inTransaction true.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.NotificationMessageEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationMessageDao_Impl extends NotificationMessageDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter<NotificationMessageEntity> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<NotificationMessageEntity> updateAdapter;

    public NotificationMessageDao_Impl(FenratroDatabase database) {
        this.db = database;
        insertAdapter = new NotificationMessageDao_Impl$1();
        updateAdapter = new NotificationMessageDao_Impl$4();
    }

    @Override
    public final Object insert(NotificationMessageEntity notificationMessageEntity, Continuation continuation) {
        // Insert passes 1 to NotificationMessageDaoAction and update passes 0, the same order as
        // the notification content DAO.
        return DBUtil.performSuspending(this.db, false, true, new NotificationMessageDaoAction(this, notificationMessageEntity, 1), continuation);
    }

    @Override
    public final Object update(NotificationMessageEntity notificationMessageEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.db, false, true, new NotificationMessageDaoAction(this, notificationMessageEntity, 0), continuation);
    }

    @Override
    public final Object insertAll(final List<NotificationMessageEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one DaoTaskFunction call with the integer 10, inside one
        // transaction.
        return DBUtil.performSuspending(this.db, false, true, new DaoTaskFunction(this, 10, items), continuation);
    }
}
