/*
 * Insert adapter for asset rows. It binds an AssetEntity's four fields into an INSERT OR REPLACE
 * statement, so a row that clashes on a unique key is replaced instead of raising an error.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.AssetEntity;

class  AssetDao_Impl$1 extends EntityInsertAdapter<AssetEntity> {
  @Override
  public final void bind(final SQLiteStatement statement, final AssetEntity entity) {
    // Bind indexes are 1-based and follow the column order in createQuery.
    statement.bindText(1, entity.assetId);
    statement.bindText(2, entity.name);
    statement.bindDouble(3, entity.price);
    statement.bindText(4, entity.platformId);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `asset` (`asset_id`,`name`,`price`,`platform_id`) VALUES (?,?,?,?)";
  }

  public AssetDao_Impl$1() {}
}
