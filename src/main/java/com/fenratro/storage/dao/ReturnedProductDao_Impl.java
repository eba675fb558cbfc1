/*
 * Runs the returned-product DAO's writes as suspending write transactions through
 * DBUtil.performSuspending. Insert and update wrap the entity in a ReturnedProductWriter with flag
 * 1 or 0, and insertAll passes the list to one DaoTaskFunction. deleteNoInclude deletes a parcel's
 * returned products whose product_id is not in the given list.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ReturnedProductEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnedProductDao_Impl extends ReturnedProductDao {
  // Kept as the concrete FenratroDatabase_Impl type, the same as the product and return-asset
  // DAOs.
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<ReturnedProductEntity> __insertAdapterOfReturnedProductEntity;

  public final EntityDeleteOrUpdateAdapter<ReturnedProductEntity> __updateAdapterOfReturnedProductEntity;

  public ReturnedProductDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    // Both adapters are built once here and kept in public final fields for the DAO's lifetime.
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
        // The whole list goes to one task with the int 19, inside a single transaction call.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 19, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM returned_product WHERE parcel_id = ? AND product_id NOT IN (");
        // Adds one "?" per id: four ids give "NOT IN (?,?,?,?)" and an empty list leaves "NOT IN
        // ()".
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The statement text, parcelId and a copy of ids go to one StatementExecutor. The copy
        // keeps later changes to the caller's list out of the task.
        return DBUtil.performSuspending(this.__db, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }
}
