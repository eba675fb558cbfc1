package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ReturnedProductEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Insert passes 1 to ReturnedProductWriter and update passes 0, matching ProductDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnedProductDao_Impl extends ReturnedProductDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<ReturnedProductEntity> __insertAdapterOfReturnedProductEntity;

  public final EntityDeleteOrUpdateAdapter<ReturnedProductEntity> __updateAdapterOfReturnedProductEntity;

  public ReturnedProductDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfReturnedProductEntity = new ReturnedProductDao_Impl$1();
    this.__updateAdapterOfReturnedProductEntity = new ReturnedProductDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final ReturnedProductEntity o, final Continuation continuation) {
    final ReturnedProductEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new ReturnedProductWriter(this, entity, 1), continuation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final ReturnedProductEntity o, final Continuation continuation) {
    final ReturnedProductEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new ReturnedProductWriter(this, entity, 0), continuation);
  }

    @Override
    public final Object insertAll(final List<ReturnedProductEntity> items, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 19, items), continuation);
    }
}
