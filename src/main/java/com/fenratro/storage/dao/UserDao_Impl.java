/*
 * Implements the user dao over the Room database in __db, pairing writes with the insert and
 * update adapters built here and reads with query objects. Writes run with read-only false inside
 * a transaction; getById runs read-only without one.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.UserEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserDao_Impl extends UserDao {
    public final FenratroDatabase_Impl __db;
    public final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;
    public final EntityDeleteOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

    public UserDao_Impl(FenratroDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfUserEntity = new UserDao_Impl$1();
        this.__updateAdapterOfUserEntity = new UserDao_Impl$4();
    }

    @Override // com.fenratro.storage.dao.UserDao
    public final Object insert(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // Selector 1 is passed for insert and 0 for update to the same action type.
        UserDaoAction function = new UserDaoAction(this, userEntity, 1);
        return DBUtil.performSuspending(this.__db, false, true, function, continuation);
    }

    @Override // com.fenratro.storage.dao.UserDao
    public final Object update(final UserEntity userEntity, Continuation<? super Integer> continuation) {
        UserDaoAction function = new UserDaoAction(this, userEntity, 0);
        return DBUtil.performSuspending(this.__db, false, true, function, continuation);
    }

    @Override
    public final Object getById(final String id, final Continuation<? super UserEntity> continuation) {
        // Read-only and outside a transaction; the query object receives the id with selector 11
        // here and 12 for the flow.
        return DBUtil.performSuspending(this.__db, true, false, new IdPatternQuery(id, 11), continuation);
    }

    @Override
    public final Flow<UserEntity> flow(final String id) {
        // Room runs the query again and emits a new value whenever a write invalidates the user
        // table.
        return FlowUtil.createFlow(this.__db, false, new String[]{"user"}, new IdPatternQuery(id, 12));
    }

    @Override
    public final Object clearAll(final Continuation<? super Unit> continuation) {
        // The delete has no bind arguments, so the list passed with it is empty; it removes every
        // user row.
        return DBUtil.performSuspending(this.__db, false, true, new StatementBatchAction(0, "DELETE FROM user", new ArrayList<String>()), continuation);
    }
}
