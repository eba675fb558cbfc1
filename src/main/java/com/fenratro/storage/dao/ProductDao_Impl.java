/*
 * Gives the product DAO its database writes, each run by DBUtil.performSuspending as a suspending
 * call. Each call passes isReadOnly false and inTransaction true. Insert and update wrap one
 * entity in a writer task, and insertAll passes the whole list to a single task. deleteNoInclude
 * builds its SQL at call time because the number of ids varies.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Both write paths hand a ProductWriter to DBUtil.performSuspending. The int flag is the only difference between
 * them: insert passes 1 and update passes 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<ProductEntity> __insertAdapterOfProductEntity;

  public final EntityDeleteOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  public ProductDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    // Both adapters are built once per DAO and kept in public final fields. The writer tasks below
    // receive this DAO itself, not the adapters.
    this.__insertAdapterOfProductEntity = new ProductDao_Impl$1();
    this.__updateAdapterOfProductEntity = new ProductDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final ProductEntity o, final Continuation continuation) {
    final ProductEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new ProductWriter(this, entity, 1), continuation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final ProductEntity o, final Continuation continuation) {
    final ProductEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new ProductWriter(this, entity, 0), continuation);
  }

    @Override
    public final Object insertAll(final List<ProductEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one task inside a single performSuspending call.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 15, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM product WHERE parcel_id = ? AND _id NOT IN (");
        // Adds one placeholder per id: three ids give "NOT IN (?,?,?)" and an empty list gives
        // "NOT IN ()". The parcel placeholder comes first in the text.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The ids are copied into a new list, so changes the caller makes to its own list
        // afterwards do not reach the task.
        return DBUtil.performSuspending(this.__db, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }
}
