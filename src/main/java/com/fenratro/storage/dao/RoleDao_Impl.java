/*
 * Runs reads and writes on the role table through Room's DBUtil.performSuspending, on the database
 * passed to the constructor. Called from Java, that suspend function takes the Continuation and
 * returns either the result or the coroutine suspension marker. insert, update and clearAll run
 * with read-only false inside a transaction, while getById runs read-only without one. The
 * constructor builds the two adapters once, and they hold the SQL for insert and update.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.RoleEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoleDao_Impl extends RoleDao {
    public final FenratroDatabase_Impl __db;
    public final EntityInsertAdapter<RoleEntity> __insertAdapterOfRoleEntity;
    public final EntityDeleteOrUpdateAdapter<RoleEntity> __updateAdapterOfRoleEntity;

    public RoleDao_Impl(FenratroDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfRoleEntity = new RoleDao_Impl$1();
        this.__updateAdapterOfRoleEntity = new RoleDao_Impl$4();
    }

    @Override
    public final Object insert(RoleEntity roleEntity, Continuation continuation) {
        // Insert passes 1 and update passes 0 to RoleAction. That number is the only argument
        // that tells the two writes apart.
        return DBUtil.performSuspending(this.__db, false, true, new RoleAction(this, roleEntity, 1), continuation);
    }

    @Override
    public final Object update(RoleEntity roleEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new RoleAction(this, roleEntity, 0), continuation);
    }

    @Override
    public final Object getById(final String id, final Continuation<? super RoleEntity> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new IdPatternQuery(id, 4), continuation);
    }

    @Override
    public final Object clearAll(final Continuation<? super Unit> continuation) {
        // The SQL has no placeholders, so the argument list is empty, and every row of role is
        // removed.
        return DBUtil.performSuspending(this.__db, false, true, new StatementBatchAction(0, "DELETE FROM role", new ArrayList<String>()), continuation);
    }
}
