/*
 * Runs writes on sent_notification through Room's DBUtil.performSuspending on the database passed
 * in, each with read-only false inside a transaction. insert and update go through
 * SentNotificationDaoAction with last argument 1 or 0, and insertAll goes through DaoTaskFunction.
 * deleteNoInclude builds its own DELETE, whose length depends on the size of the id list.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.SentNotificationEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SentNotificationDao_Impl extends SentNotificationDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter<SentNotificationEntity> __insertAdapterOfSentNotificationEntity;
    public final EntityDeleteOrUpdateAdapter<SentNotificationEntity> __updateAdapterOfSentNotificationEntity;

    public SentNotificationDao_Impl(FenratroDatabase fenratroDatabase) {
        this.__db = fenratroDatabase;
        this.__insertAdapterOfSentNotificationEntity = new SentNotificationDao_Impl$1();
        this.__updateAdapterOfSentNotificationEntity = new SentNotificationDao_Impl$4();
    }

    @Override
    public final Object insert(SentNotificationEntity sentNotificationEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new SentNotificationDaoAction(this, sentNotificationEntity, 1), continuation);
    }

    @Override
    public final Object update(SentNotificationEntity sentNotificationEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new SentNotificationDaoAction(this, sentNotificationEntity, 0), continuation);
    }

    @Override
    public final Object insertAll(final List<SentNotificationEntity> items, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new DaoTaskFunction(this, 21, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM sent_notification WHERE parcel_id = ? AND id NOT IN (");
        // One placeholder is added per id, so three ids give "... AND id NOT IN (?,?,?)". With an
        // empty list the SQL ends in NOT IN (), which SQLite treats as true, so every row for
        // parcelId is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // ids is copied before the call, so the values bound later still match the placeholder
        // count fixed above even if the caller's list changes.
        return DBUtil.performSuspending(this.__db, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }
}
