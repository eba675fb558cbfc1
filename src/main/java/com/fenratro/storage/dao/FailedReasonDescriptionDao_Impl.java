/*
 * Implements the failed-reason description DAO as suspending writes. Each method hands
 * DBUtil.performSuspending a block that runs on a writable connection inside a transaction.
 * Single-entity insert and update both go through FailedReasonDescriptionAction, told apart only
 * by the selector 0 or 1 passed with the entity. Bulk insert goes through the shared
 * DaoTaskFunction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.FailedReasonDescriptionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FailedReasonDescriptionDao_Impl extends FailedReasonDescriptionDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter<FailedReasonDescriptionEntity> insertAdapter;

  public final EntityDeleteOrUpdateAdapter<FailedReasonDescriptionEntity> updateAdapter;

  public FailedReasonDescriptionDao_Impl(final FenratroDatabase database) {
    this.database = database;
    // The adapters hold no fields, so one instance of each serves every call on this DAO.
    this.insertAdapter = new FailedReasonDescriptionDao_Impl$1();
    this.updateAdapter = new FailedReasonDescriptionDao_Impl$4();
  }

  @Override
  public final Object insert(final FailedReasonDescriptionEntity failedReasonDescription,
      final Continuation $completion) {
    // The flags false, true mean not read-only and run in a transaction, so a write that throws is
    // rolled back.
    return DBUtil.performSuspending(database, false, true, new FailedReasonDescriptionAction(this, 
        failedReasonDescription, 0), $completion);
  }

  @Override
  public final Object update(final FailedReasonDescriptionEntity failedReasonDescription,
      final Continuation $completion) {
    return DBUtil.performSuspending(database, false, true, new FailedReasonDescriptionAction(this, 
        failedReasonDescription, 1), $completion);
  }

    @Override
    public final Object insertAll(final List<FailedReasonDescriptionEntity> items, final Continuation<? super Unit> continuation) {
        // Selector 3 is what DaoTaskFunction receives along with this DAO and the list; the whole
        // list is written inside one transaction.
        return DBUtil.performSuspending(database, false, true, new DaoTaskFunction(this, 3, items), continuation);
    }
}
