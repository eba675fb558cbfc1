/*
 * Runs the rejected-reason-description DAO's writes as suspending write transactions through
 * DBUtil.performSuspending. Insert and update each hand a RejectedReasonDescriptionWriter this
 * DAO, the entity and an int flag. insertAll gives the whole list to one DaoTaskFunction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RejectedReasonDescriptionDao_Impl extends RejectedReasonDescriptionDao {
  // The field is typed as RoomDatabase and is assigned from the FenratroDatabase passed to the
  // constructor.
  public final RoomDatabase __db;

  public final EntityInsertAdapter<RejectedReasonDescriptionEntity> __insertAdapterOfRejectedReasonDescriptionEntity;

  public final EntityDeleteOrUpdateAdapter<RejectedReasonDescriptionEntity> __updateAdapterOfRejectedReasonDescriptionEntity;

  public RejectedReasonDescriptionDao_Impl(final FenratroDatabase __db) {
    this.__db = __db;
    // The insert adapter stores language through FenratroTypeConverters. The update adapter
    // matches rows on language, text and rejected_reason_id, so its SET rewrites the same values
    // it matches.
    this.__insertAdapterOfRejectedReasonDescriptionEntity = new RejectedReasonDescriptionDao_Impl$1();
    this.__updateAdapterOfRejectedReasonDescriptionEntity = new RejectedReasonDescriptionDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final RejectedReasonDescriptionEntity o, final Continuation continuation) {
    final RejectedReasonDescriptionEntity entity = o;
    // Here insert passes 0 and update passes 1, the reverse of the product and rejected-reason
    // DAOs. The flag's meaning therefore cannot be carried over from them without checking the
    // writer.
    return DBUtil.performSuspending(__db, false, true, new RejectedReasonDescriptionWriter(this, entity, 0), continuation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final RejectedReasonDescriptionEntity o, final Continuation continuation) {
    final RejectedReasonDescriptionEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new RejectedReasonDescriptionWriter(this, entity, 1), continuation);
  }

    @Override
    public final Object insertAll(final List<RejectedReasonDescriptionEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to a single task with the int 17, inside one performSuspending call.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 17, items), continuation);
    }
}
