package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity;

import kotlin.coroutines.Continuation;

/**
 * Here insert passes 0 to the writer and update passes 1, the reverse of ProductDao_Impl. Read the
 * flag against this writer, not against the other DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RejectedReasonDescriptionDao_Impl extends RejectedReasonDescriptionDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<RejectedReasonDescriptionEntity> __insertAdapterOfRejectedReasonDescriptionEntity;

  public final EntityDeleteOrUpdateAdapter<RejectedReasonDescriptionEntity> __updateAdapterOfRejectedReasonDescriptionEntity;

  public RejectedReasonDescriptionDao_Impl(final FenratroDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRejectedReasonDescriptionEntity = new RejectedReasonDescriptionDao_Impl$1();
    this.__updateAdapterOfRejectedReasonDescriptionEntity = new RejectedReasonDescriptionDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final Object o, final Continuation continuation) {
    // o must be a RejectedReasonDescriptionEntity, or the cast throws.
    final RejectedReasonDescriptionEntity entity = (RejectedReasonDescriptionEntity) o;
    return DBUtil.e(__db, continuation, new RejectedReasonDescriptionWriter(this, entity, 0), false, true);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final Object o, final Continuation continuation) {
    final RejectedReasonDescriptionEntity entity = (RejectedReasonDescriptionEntity) o;
    return DBUtil.e(__db, continuation, new RejectedReasonDescriptionWriter(this, entity, 1), false, true);
  }
}
