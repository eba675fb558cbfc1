/*
 * Implements the notification content DAO. The constructor creates the insert and update adapters,
 * and each write hands a task object to DBUtil.performSuspending as a writable transaction. Single
 * writes go through NotificationContentWriter, and list writes go through DaoTaskFunction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.NotificationContentEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationContentDao_Impl extends NotificationContentDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter<NotificationContentEntity> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<NotificationContentEntity> updateAdapter;

    public NotificationContentDao_Impl(FenratroDatabase database) {
        this.db = database;
        insertAdapter = new NotificationContentDao_Impl$1();
        updateAdapter = new NotificationContentDao_Impl$4();
    }

    @Override
    public final Object insert(NotificationContentEntity notificationContentEntity, Continuation continuation) {
        // Insert passes 1 and update passes 0 to NotificationContentWriter, the reverse of the
        // integers the metadata and notification DAOs pass, so the values cannot be copied between
        // these DAOs unchecked.
        return DBUtil.performSuspending(this.db, false, true, new NotificationContentWriter(this, notificationContentEntity, 1), continuation);
    }

    @Override
    public final Object update(NotificationContentEntity notificationContentEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.db, false, true, new NotificationContentWriter(this, notificationContentEntity, 0), continuation);
    }

    @Override
    public final Object insertAll(final List<NotificationContentEntity> items, final Continuation<? super Unit> continuation) {
        // All items go to one DaoTaskFunction call tagged with the integer 8, in a single
        // transaction.
        return DBUtil.performSuspending(this.db, false, true, new DaoTaskFunction(this, 8, items), continuation);
    }
}
