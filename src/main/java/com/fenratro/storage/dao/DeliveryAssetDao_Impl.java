package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.DeliveryAssetEntity;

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
    return DBUtil.e(__db,
        $completion, new DeliveryAssetDaoWriteBlock(this, deliveryAssetEntity, 0), false, true);
  }

  @Override
  public final Object update(final DeliveryAssetEntity asset,
      final Continuation<? super Unit> $completion) {
    return DBUtil.e(__db,
        $completion, new DeliveryAssetDaoWriteBlock(this, asset, 1), false, true);
  }
}
