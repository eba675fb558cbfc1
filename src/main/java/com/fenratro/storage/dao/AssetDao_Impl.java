package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.AssetEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<AssetEntity> __insertAdapterOfAssetEntity;

  public final EntityDeleteOrUpdateAdapter<AssetEntity> __updateAdapterOfAssetEntity;

  public AssetDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfAssetEntity = new AssetDao_Impl$1();
    this.__updateAdapterOfAssetEntity = new AssetDao_Impl$4();
  }

  @Override
  public final Object insert(final AssetEntity asset, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, new AssetWriteFunction(this, asset, 1), $completion);
  }

  @Override
  public final Object update(final AssetEntity asset, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, new AssetWriteFunction(this, asset, 0), $completion);
  }
}
