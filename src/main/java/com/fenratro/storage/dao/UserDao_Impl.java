package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user table; insert and update share one write function type told apart by its
 * last argument, 1 for insert and 0 for update.
 */
public final class UserDao_Impl extends UserDao {
    public final FenratroDatabase_Impl __db;
    public final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;
    public final EntityDeleteOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

    /**
     * Adapters are built once here and reused by every write.
     */
    public UserDao_Impl(FenratroDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfUserEntity = new UserDao_Impl$1();
        this.__updateAdapterOfUserEntity = new UserDao_Impl$4();
    }

    @Override // com.fenratro.storage.dao.UserDao
    public final Object insert(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        UserWriteFunction function = new UserWriteFunction(this, userEntity, 1);
        return DBUtil.e(this.__db, continuation, function, false, true);
    }

    @Override // com.fenratro.storage.dao.UserDao
    public final Object update(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        UserWriteFunction function = new UserWriteFunction(this, userEntity, 0);
        return DBUtil.e(this.__db, continuation, function, false, true);
    }
}
