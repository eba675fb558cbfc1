package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.SentNotificationEntity;

import kotlin.coroutines.Continuation;

/**
 * DAO for sent notifications. Insert and update reuse the adapters built in the constructor, one
 * instance each per DAO.
 */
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
        // Insert passes 1 to SentNotificationDaoAction and update passes 0. Apart from that
        // number, the two calls are identical.
        return DBUtil.e(this.__db, continuation, new SentNotificationDaoAction(this, sentNotificationEntity, 1), false, true);
    }

    @Override
    public final Object update(SentNotificationEntity sentNotificationEntity, Continuation continuation) {
        return DBUtil.e(this.__db, continuation, new SentNotificationDaoAction(this, sentNotificationEntity, 0), false, true);
    }
}
