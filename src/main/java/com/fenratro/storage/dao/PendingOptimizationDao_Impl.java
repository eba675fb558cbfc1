/*
 * Keeps a set of pending optimization ids in a one-column table. Insert adds an id and replaces
 * any row clashing on a unique key. Delete removes an id, and `getAll` reads every stored id back
 * as a list. Writes run through `DBUtil.performSuspending` inside a transaction, while `getAll`
 * runs read-only without one.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.PendingOptimizationEntity;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class PendingOptimizationDao_Impl extends PendingOptimizationDao {
    public final FenratroDatabase_Impl database;
    /**
     * Deletes by the single `optimizationId` column, the only value bound.
     */
    public final EntityDeleteOrUpdateAdapter<PendingOptimizationEntity> deleteAdapter;
    public final EntityInsertAdapter<PendingOptimizationEntity> insertionAdapter;
    public final EntityDeleteOrUpdateAdapter<PendingOptimizationEntity> updateAdapter;

    public PendingOptimizationDao_Impl(FenratroDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<PendingOptimizationEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, PendingOptimizationEntity pendingOptimizationEntity) {
                statement.bindText(1, pendingOptimizationEntity.optimizationId);
            }

            @Override
            public final String createQuery() {
                // INSERT OR REPLACE means an id clashing on a unique key replaces that row instead
                // of failing the insert.
                return "INSERT OR REPLACE INTO `pending_optimization` (`optimizationId`) VALUES (?)";
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<PendingOptimizationEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, PendingOptimizationEntity pendingOptimizationEntity) {
                statement.bindText(1, pendingOptimizationEntity.optimizationId);
            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `pending_optimization` WHERE `optimizationId` = ?";
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<PendingOptimizationEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, PendingOptimizationEntity pendingOptimizationEntity) {
                PendingOptimizationEntity entity = pendingOptimizationEntity;
                String optimizationId = entity.optimizationId;
                // SET and WHERE bind the same id, so a matching row keeps its value and a missing
                // one is not created.
                statement.bindText(1, optimizationId);
                statement.bindText(2, optimizationId);
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `pending_optimization` SET `optimizationId` = ? WHERE `optimizationId` = ?";
            }
        };
    }

    @Override
    public final Object insert(PendingOptimizationEntity pendingOptimizationEntity, Continuation continuation) {
        PendingOptimizationEntity entity = pendingOptimizationEntity;
        // `getClass()` throws `NullPointerException` on a null entity before any work is queued.
        entity.getClass();
        // The mode numbers here differ from the other DAOs' actions: 2 goes with insert, 1 with
        // update and 0 with delete.
        PendingOptimizationDaoAction action = new PendingOptimizationDaoAction(this, entity, 2);
        // The flags false, true ask for a write run inside a transaction.
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object update(PendingOptimizationEntity pendingOptimizationEntity, Continuation continuation) {
        PendingOptimizationEntity entity = pendingOptimizationEntity;
        entity.getClass();
        PendingOptimizationDaoAction action = new PendingOptimizationDaoAction(this, entity, 1);
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object delete(PendingOptimizationEntity pendingOptimizationEntity, Continuation continuation) {
        PendingOptimizationEntity entity = pendingOptimizationEntity;
        // Same null check as insert, before the delete action is built.
        entity.getClass();
        PendingOptimizationDaoAction action = new PendingOptimizationDaoAction(this, entity, 0);
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object getAll(final Continuation<? super List<PendingOptimizationEntity>> continuation) {
        // The flags true, false ask for a read-only run outside a transaction for this single
        // SELECT.
        return DBUtil.performSuspending(database, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM pending_optimization");
            try {
                final List<PendingOptimizationEntity> _result = new ArrayList<PendingOptimizationEntity>();
                while (_stmt.step()) {
                    // Column 0 is read as the id, matching the one column the insert writes. An
                    // empty table yields an empty list.
                    _result.add(new PendingOptimizationEntity(_stmt.getText(0)));
                }
                return _result;
            } finally {
                // Closes the statement even when `step` or `getText` throws.
                _stmt.close();
            }
        }, continuation);
    }
}
