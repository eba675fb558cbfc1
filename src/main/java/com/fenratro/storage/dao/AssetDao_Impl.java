/*
 * Reads and writes asset rows on the shared database. Each method hands its work to
 * DBUtil.performSuspending, which suspends the caller while the block runs on a connection. Writes
 * pass isReadOnly false and inTransaction true; getAsset passes true and false. Single insert and
 * update go through AssetWriteFunction with a mode number, while insertAll uses the insert adapter
 * directly.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.AssetEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssetDao_Impl extends AssetDao {
  public final FenratroDatabase_Impl __db;

  public final EntityInsertAdapter<AssetEntity> __insertAdapterOfAssetEntity;

  public final EntityDeleteOrUpdateAdapter<AssetEntity> __updateAdapterOfAssetEntity;

  // Both adapters are created once per DAO and reused by every call.
  public AssetDao_Impl(final FenratroDatabase_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfAssetEntity = new AssetDao_Impl$1();
    this.__updateAdapterOfAssetEntity = new AssetDao_Impl$4();
  }

  @Override
  public final Object insert(final AssetEntity asset, final Continuation<? super Unit> $completion) {
    // The last constructor argument tells AssetWriteFunction which write to run: insert passes 1
    // and update passes 0.
    return DBUtil.performSuspending(__db, false, true, new AssetWriteFunction(this, asset, 1), $completion);
  }

  @Override
  public final Object update(final AssetEntity asset, final Continuation<? super Integer> $completion) {
    return DBUtil.performSuspending(__db, false, true, new AssetWriteFunction(this, asset, 0), $completion);
  }

  @Override
  public final Object insertAll(final List<AssetEntity> items, final Continuation<? super Unit> $completion) {
    // The whole list is written in one transaction, so an exception partway through commits none
    // of the batch.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfAssetEntity.insert(_connection, items);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public final Object getAsset(final String assetId, final Continuation<? super AssetEntity> $completion) {
    final String _sql = "SELECT * FROM asset WHERE asset_id = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindText(1, assetId);
        // No matching row gives null rather than an exception.
        if (!_stmt.step()) {
          return null;
        }
        // Columns in table order: asset_id, name, price, platform_id.
        return new AssetEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getDouble(2), _stmt.getText(3));
      } finally {
        // Runs even if reading a column throws, so the statement is released on every path.
        _stmt.close();
      }
    }, $completion);
  }
}
