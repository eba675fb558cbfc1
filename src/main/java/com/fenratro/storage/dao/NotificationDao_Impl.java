/*
 * Implements the notification DAO. The constructor builds insert and update adapters that hold
 * this DAO for trigger conversion, and each write wraps a task in DBUtil.performSuspending as a
 * writable transaction. triggerToString turns a NotificationTrigger into the text that both
 * adapters store in the trigger column.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.api.models.NotificationTrigger;
import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.NotificationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NotificationDao_Impl extends NotificationDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter<NotificationEntity> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<NotificationEntity> updateAdapter;

    public NotificationDao_Impl(FenratroDatabase database) {
        this.db = database;
        // The adapters receive this DAO and pass it to triggerToString during bind, which runs
        // when a write executes rather than during construction.
        insertAdapter = new NotificationDao_Impl$1(this);
        updateAdapter = new NotificationDao_Impl$4(this);
    }

    /**
     * Maps the two known triggers to their stored names. Any other value throws
     * IllegalArgumentException. Callers must check for null first, because a switch on a null
     * enum throws NullPointerException.
     */
    public static String triggerToString(NotificationDao_Impl notificationDao_Impl, NotificationTrigger notificationTrigger) {
        switch (notificationTrigger) {
            case DRIVER_APPROACHING:
                return "DRIVER_APPROACHING";
            case IRRELEVANT:
                return "IRRELEVANT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + notificationTrigger);
        }
    }

    @Override
    public final Object insert(NotificationEntity notificationEntity, Continuation continuation) {
        // Insert passes 0 to NotificationWriter and update passes 1, the same integers the
        // metadata DAO uses.
        return DBUtil.performSuspending(this.db, false, true, new NotificationWriter(this, notificationEntity, 0), continuation);
    }

    @Override
    public final Object update(NotificationEntity notificationEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.db, false, true, new NotificationWriter(this, notificationEntity, 1), continuation);
    }

    @Override
    public final Object insertAll(final List<NotificationEntity> items, final Continuation<? super Unit> continuation) {
        // The list goes to DaoTaskFunction with the integer 9, so all items are written in one
        // transaction.
        return DBUtil.performSuspending(this.db, false, true, new DaoTaskFunction(this, 9, items), continuation);
    }
}
