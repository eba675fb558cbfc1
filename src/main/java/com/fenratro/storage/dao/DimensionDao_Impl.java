/*
 * Writes dimension rows through DBUtil.performSuspending as transactional writes. Single insert
 * and update go to DimensionWriter with a mode number, and insertAll goes to DaoTaskFunction,
 * which is also used by other DAOs.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.DimensionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DimensionDao_Impl extends DimensionDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<DimensionEntity> __insertAdapterOfDimensionEntity;

  public final EntityDeleteOrUpdateAdapter<DimensionEntity> __updateAdapterOfDimensionEntity;

  // Takes an FenratroDatabase but stores it as a RoomDatabase, so only RoomDatabase members are
  // reachable through __db.
  public DimensionDao_Impl(final FenratroDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDimensionEntity = new DimensionDao_Impl$1();
    this.__updateAdapterOfDimensionEntity = new DimensionDao_Impl$4();
  }

  @Override
  public final Object insert(final DimensionEntity dimension,
      final Continuation<? super Unit> $completion) {
    // DimensionWriter gets mode 0 here and mode 1 in update.
    return DBUtil.performSuspending(__db, false, true, new DimensionWriter(this, dimension, 0), $completion);
  }

  @Override
  public final Object update(final DimensionEntity dimensionEntity,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, new DimensionWriter(this, dimensionEntity, 1), $completion);
  }

    @Override
    public final Object insertAll(final List<DimensionEntity> items, final Continuation<? super Unit> continuation) {
        // Passes task number 1 to DaoTaskFunction; DeliveryAssetDao_Impl passes 0 and
        // FailedReasonDao_Impl passes 2.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 1, items), continuation);
    }
}
