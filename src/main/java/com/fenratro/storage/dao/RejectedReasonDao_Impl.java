/*
 * Runs the rejected-reason DAO's writes as suspending write transactions through
 * DBUtil.performSuspending. Insert and update both build a RejectedReasonWriter over this DAO and
 * the entity, and the two differ only in the int flag: 1 for insert, 0 for update. insertAll hands
 * the whole list to one DaoTaskFunction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.RejectedReasonEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RejectedReasonDao_Impl extends RejectedReasonDao {
  // The field is typed as RoomDatabase while the constructor takes a FenratroDatabase. The
  // assignment compiles only because FenratroDatabase is a RoomDatabase subtype.
  public final RoomDatabase __db;

  public final EntityInsertAdapter<RejectedReasonEntity> __insertAdapterOfRejectedReasonEntity;

  public final EntityDeleteOrUpdateAdapter<RejectedReasonEntity> __updateAdapterOfRejectedReasonEntity;

  public RejectedReasonDao_Impl(final FenratroDatabase __db) {
    this.__db = __db;
    // Both adapters are created per DAO instance and stay fixed in final fields.
    this.__insertAdapterOfRejectedReasonEntity = new RejectedReasonDao_Impl$1();
    this.__updateAdapterOfRejectedReasonEntity = new RejectedReasonDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final RejectedReasonEntity o, final Continuation continuation) {
    final RejectedReasonEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new RejectedReasonWriter(this, entity, 1), continuation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final RejectedReasonEntity o, final Continuation continuation) {
    final RejectedReasonEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new RejectedReasonWriter(this, entity, 0), continuation);
  }

    @Override
    public final Object insertAll(final List<RejectedReasonEntity> items, final Continuation<? super Unit> continuation) {
        // The list and the int 16 are passed through to the task unchanged, inside one transaction
        // call.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 16, items), continuation);
    }
}
