/*
 * Stores SfsFlowEntity rows in the sfs_flow table through three statement adapters built once in
 * the constructor: insert, delete by id, and update by id. The suspending insert and update
 * methods each pass a SfsFlowWriteAction, tagged 1 or 2, to DBUtil.performSuspending on the shared
 * database. That action then picks the matching adapter field and runs it on the connection it is
 * handed. The insert and update adapters bind the same fourteen columns in the same order. A
 * column added to one must therefore be added to the other and to both SQL strings.
 */
package com.fenratro.storage.dao.sfs;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.sfs.SfsFlowEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SfsFlowDao_Impl extends SfsFlowDao {
  public final FenratroDatabase_Impl __db;

  /**
   * Public so that SfsFlowWriteAction, which runs on the connection, can reach the adapter.
   */
  public final EntityInsertAdapter<SfsFlowEntity> __insertAdapterOfSfsFlowEntity;

  public final EntityDeleteOrUpdateAdapter<SfsFlowEntity> __deleteAdapterOfSfsFlowEntity;

  public final EntityDeleteOrUpdateAdapter<SfsFlowEntity> __updateAdapterOfSfsFlowEntity;

  public SfsFlowDao_Impl(@NonNull final FenratroDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfSfsFlowEntity = new EntityInsertAdapter<SfsFlowEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists removes the old row and
        // writes the new one, instead of failing.
        return "INSERT OR REPLACE INTO `sfs_flow` (`id`,`name`,`flux`,`maxPlanningDays`,`planningFlow`,`allowOverbookingCurrentTimeslot`,`enforceCutoffTime`,`ignoreCapacityConstraint`,`allowFromTrackingPage`,`numberOfDays`,`numberOfReplanings`,`isMaximumDaysReplaningsEnabled`,`isMaximumNumberReplaningsEnabled`,`flexibleTimewindows`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SfsFlowEntity entity) {
        // Placeholders are 1-based and follow the column list in the query above. Each boolean is
        // stored as the integer 1 or 0; for example, a flow with planningFlow true binds 1 at
        // index 5.
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getFlux());
        statement.bindLong(4, entity.getMaxPlanningDays());
        final int _tmp = entity.getPlanningFlow() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getAllowOverbookingCurrentTimeslot() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getEnforceCutoffTime() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.getIgnoreCapacityConstraint() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4 = entity.getAllowFromTrackingPage() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        statement.bindLong(10, entity.getNumberOfDays());
        statement.bindLong(11, entity.getNumberOfReplanings());
        final int _tmp_5 = entity.isMaximumDaysReplaningsEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6 = entity.isMaximumNumberReplaningsEnabled() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        final int _tmp_7 = entity.getFlexibleTimewindows() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
      }
    };
    this.__deleteAdapterOfSfsFlowEntity = new EntityDeleteOrUpdateAdapter<SfsFlowEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so the other fields of the entity passed in have no effect on
        // which row is removed.
        return "DELETE FROM `sfs_flow` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SfsFlowEntity entity) {
        statement.bindText(1, entity.getId());
      }
    };
    this.__updateAdapterOfSfsFlowEntity = new EntityDeleteOrUpdateAdapter<SfsFlowEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a clash on id, fail the statement rather
        // than replace rows.
        return "UPDATE OR ABORT `sfs_flow` SET `id` = ?,`name` = ?,`flux` = ?,`maxPlanningDays` = ?,`planningFlow` = ?,`allowOverbookingCurrentTimeslot` = ?,`enforceCutoffTime` = ?,`ignoreCapacityConstraint` = ?,`allowFromTrackingPage` = ?,`numberOfDays` = ?,`numberOfReplanings` = ?,`isMaximumDaysReplaningsEnabled` = ?,`isMaximumNumberReplaningsEnabled` = ?,`flexibleTimewindows` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SfsFlowEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getName());
        statement.bindText(3, entity.getFlux());
        statement.bindLong(4, entity.getMaxPlanningDays());
        final int _tmp = entity.getPlanningFlow() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getAllowOverbookingCurrentTimeslot() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.getEnforceCutoffTime() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        final int _tmp_3 = entity.getIgnoreCapacityConstraint() ? 1 : 0;
        statement.bindLong(8, _tmp_3);
        final int _tmp_4 = entity.getAllowFromTrackingPage() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        statement.bindLong(10, entity.getNumberOfDays());
        statement.bindLong(11, entity.getNumberOfReplanings());
        final int _tmp_5 = entity.isMaximumDaysReplaningsEnabled() ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6 = entity.isMaximumNumberReplaningsEnabled() ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        final int _tmp_7 = entity.getFlexibleTimewindows() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
        // Index 15 fills the WHERE clause with the entity's id. Index 1 sets id from the same
        // getter, so this update never changes a row's key.
        statement.bindText(15, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final SfsFlowEntity entity,
      final Continuation<? super Unit> $completion) {
    // Tag 1 selects the insert adapter. The false and true arguments ask for a writable connection
    // inside a transaction.
    return DBUtil.performSuspending(__db, false, true, (Function1) new SfsFlowWriteAction(this, entity, 1), $completion);
  }

  @Override
  public Object update(final SfsFlowEntity entity,
      final Continuation<? super Integer> $completion) {
    // Tag 2 falls to the update branch, whose adapter returns the count of rows changed. That
    // count is 0 when no row has this id.
    return DBUtil.performSuspending(__db, false, true, (Function1) new SfsFlowWriteAction(this, entity, 2), $completion);
  }
}
