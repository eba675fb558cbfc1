/*
 * Implements the item type DAO as suspending writes, each run by DBUtil on a writable connection
 * inside a transaction. Single insert and update go through ItemTypeAction with selectors 0 and 1,
 * and bulk insert goes through the shared DaoTaskFunction with selector 5.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.ItemTypeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemTypeDao_Impl extends ItemTypeDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter<ItemTypeEntity> insertAdapter;

  public final EntityDeleteOrUpdateAdapter<ItemTypeEntity> updateAdapter;

  public ItemTypeDao_Impl(final FenratroDatabase database) {
    this.database = database;
    this.insertAdapter = new ItemTypeDao_Impl$1();
    // Neither adapter holds state, so this DAO reuses the pair for every call.
    this.updateAdapter = new ItemTypeDao_Impl$4();
  }

  @Override
  public final Object insert(final ItemTypeEntity itemType, final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, new ItemTypeAction(this, itemType, 0), $completion);
  }

  @Override
  public final Object update(final ItemTypeEntity itemType,
      final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, new ItemTypeAction(this, itemType, 1), $completion);
  }

    @Override
    public final Object insertAll(final List<ItemTypeEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list is written inside one transaction, so a failure partway through rolls
        // back the rows already written.
        return DBUtil.performSuspending(database, false, true, new DaoTaskFunction(this, 5, items), continuation);
    }
}
