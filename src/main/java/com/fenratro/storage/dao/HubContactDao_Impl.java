/*
 * Implements the hub contact DAO with suspending calls, each running on a writable connection
 * inside a transaction. Single inserts and updates go through HubContactAction with selectors 0
 * and 1. Bulk insert binds the whole list through insertAdapter, and deleteByHubId runs a raw
 * delete. deleteAndInsert wraps the parent class's own implementation in a single transaction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.HubContactEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HubContactDao_Impl extends HubContactDao {
  public final FenratroDatabase_Impl database;

  public final EntityInsertAdapter<HubContactEntity> insertAdapter;

  public final EntityDeleteOrUpdateAdapter<HubContactEntity> updateAdapter;

  public HubContactDao_Impl(final FenratroDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new HubContactDao_Impl$1();
    this.updateAdapter = new HubContactDao_Impl$4();
  }

  @Override
  public final Object insert(final HubContactEntity hubContact,
      final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, new HubContactAction(this, hubContact, 0), $completion);
  }

  @Override
  public final Object update(final HubContactEntity hubContact,
      final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, new HubContactAction(this, hubContact, 1), $completion);
  }

  @Override
  public final Object insertAll(final List<HubContactEntity> items, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      // The insert is prepared once and each item is bound and stepped in turn; an empty list
      // writes no rows.
      insertAdapter.insert(_connection, items);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public final Object deleteByHubId(final String hubId, final Continuation<? super Unit> continuation) {
    return DBUtil.performSuspending(database, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM hub_contact WHERE hub_id = ?");
      try {
        // Every contact whose hub_id equals the argument is removed; no match deletes nothing and
        // raises no error.
        _stmt.bindText(1, hubId);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally frees the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public final Object deleteAndInsert(final List<HubContactEntity> contacts, final Continuation<? super Unit> continuation) {
    // Running the parent's deleteAndInsert inside the transaction makes every statement it issues
    // commit together, or roll back together on failure.
    return DBUtil.performInTransactionSuspending(database, (__cont) -> HubContactDao_Impl.super.deleteAndInsert(contacts, __cont), continuation);
  }
}
