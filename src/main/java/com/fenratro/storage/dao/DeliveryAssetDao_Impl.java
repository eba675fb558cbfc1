/*
 * Writes delivery asset rows, all as suspending calls inside a transaction through
 * DBUtil.performSuspending. Single insert and update go to DeliveryAssetWriter, and insertAll goes
 * to DaoTaskFunction with task 0. deleteNoInclude builds a DELETE that keeps only the listed asset
 * ids for one parcel.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.DeliveryAssetEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryAssetDao_Impl extends DeliveryAssetDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<DeliveryAssetEntity> __insertAdapterOfDeliveryAssetEntity;

  public final EntityDeleteOrUpdateAdapter<DeliveryAssetEntity> __updateAdapterOfDeliveryAssetEntity;

  public DeliveryAssetDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfDeliveryAssetEntity = new DeliveryAssetDao_Impl$1();
    this.__updateAdapterOfDeliveryAssetEntity = new DeliveryAssetDao_Impl$4();
  }

  @Override
  public final Object insert(final DeliveryAssetEntity deliveryAssetEntity,
      final Continuation<? super Unit> $completion) {
    // Here insert passes mode 0 and update passes 1, the reverse of the numbers AssetDao_Impl
    // passes to its own writer.
    return DBUtil.performSuspending(__db, false, true, new DeliveryAssetWriter(this, deliveryAssetEntity, 0), $completion);
  }

  @Override
  public final Object update(final DeliveryAssetEntity asset,
      final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, new DeliveryAssetWriter(this, asset, 1), $completion);
  }

    @Override
    public final Object insertAll(final List<DeliveryAssetEntity> items, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 0, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        // Removes the parcel's rows whose asset_id is not in ids. For example, ids [a, b] against
        // rows a, b and c for that parcel deletes only c.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM delivery_asset WHERE parcel_id = ? AND asset_id NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // ids is copied into a new list, so later changes to the caller's list cannot change what
        // is bound against the placeholders counted from ids.size().
        return DBUtil.performSuspending(this.__db, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }
}
