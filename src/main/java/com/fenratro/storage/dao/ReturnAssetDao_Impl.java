/*
 * Runs return-asset writes as suspending write transactions through DBUtil.performSuspending.
 * Single-entity insert and update go through a ReturnAssetWriter, and insertAll hands the list to
 * one DaoTaskFunction. deleteNoInclude removes a parcel's assets whose asset_id is not in a given
 * list.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ReturnAssetEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReturnAssetDao_Impl extends ReturnAssetDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<ReturnAssetEntity> __insertAdapterOfReturnAssetEntity;

  public final EntityDeleteOrUpdateAdapter<ReturnAssetEntity> __updateAdapterOfReturnAssetEntity;

  public ReturnAssetDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    // Both adapters are built once here and kept in public final fields for the DAO's lifetime.
    this.__insertAdapterOfReturnAssetEntity = new ReturnAssetDao_Impl$1();
    this.__updateAdapterOfReturnAssetEntity = new ReturnAssetDao_Impl$4();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object insert(final ReturnAssetEntity o, final Continuation continuation) {
    final ReturnAssetEntity entity = o;
    // Insert passes 0 and update passes 1 here, as in the rejected-reason-description DAO. The
    // product DAO uses the opposite values.
    return DBUtil.performSuspending(__db, false, true, new ReturnAssetWriter(this, entity, 0), continuation);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object update(final ReturnAssetEntity o, final Continuation continuation) {
    final ReturnAssetEntity entity = o;
    return DBUtil.performSuspending(__db, false, true, new ReturnAssetWriter(this, entity, 1), continuation);
  }

    @Override
    public final Object insertAll(final List<ReturnAssetEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one task with the int 18, inside a single transaction call.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 18, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM return_asset WHERE parcel_id = ? AND asset_id NOT IN (");
        // Adds placeholders to match ids.size(): two ids give "asset_id NOT IN (?,?)" and zero ids
        // give "NOT IN ()".
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The SQL text, parcelId and a copy of ids go to one StatementExecutor. The copy keeps
        // later edits to the caller's list out of the task, and parcelId's placeholder comes first
        // in the text.
        return DBUtil.performSuspending(this.__db, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }
}
