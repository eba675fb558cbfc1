/*
 * Writes failed reason rows through DBUtil.performSuspending as transactional writes. Single
 * insert and update go to FailedReasonWriter with a mode number, and insertAll goes to
 * DaoTaskFunction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.FailedReasonEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FailedReasonDao_Impl extends FailedReasonDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<FailedReasonEntity> __insertAdapterOfFailedReasonEntity;

  public final EntityDeleteOrUpdateAdapter<FailedReasonEntity> __updateAdapterOfFailedReasonEntity;

  public FailedReasonDao_Impl(final FenratroDatabase __db) {
    // Stores the FenratroDatabase as a RoomDatabase, so only RoomDatabase members are reachable
    // through __db.
    this.__db = __db;
    this.__insertAdapterOfFailedReasonEntity = new FailedReasonDao_Impl$1();
    this.__updateAdapterOfFailedReasonEntity = new FailedReasonDao_Impl$4();
  }

  @Override
  public final Object insert(final FailedReasonEntity failedReason,
      final Continuation<? super Unit> $completion) {
    // FailedReasonWriter gets mode 0 here and mode 1 in update.
    return DBUtil.performSuspending(__db, false, true, new FailedReasonWriter(this, failedReason, 0), $completion);
  }

  @Override
  public final Object update(final FailedReasonEntity failedReasonEntity,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, new FailedReasonWriter(this, failedReasonEntity, 1), $completion);
  }

    @Override
    public final Object insertAll(final List<FailedReasonEntity> items, final Continuation<? super Unit> continuation) {
        // Passes task number 2 to the DaoTaskFunction that the dimension and delivery asset DAOs
        // also use.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 2, items), continuation);
    }
}
