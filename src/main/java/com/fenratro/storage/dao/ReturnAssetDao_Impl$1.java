/*
 * Binds a return asset into an INSERT OR REPLACE on return_asset. Asset id, name and parcel id are
 * bound as text, price as a double and amount as an integer, each directly with no NULL branch.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ReturnAssetEntity;

class ReturnAssetDao_Impl$1 extends EntityInsertAdapter<ReturnAssetEntity> {
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `return_asset` (`asset_id`,`name`,`price`,`amount`,`parcel_id`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final ReturnAssetEntity entity) {
    statement.bindText(1, entity.getAssetId());
    statement.bindText(2, entity.getName());
    statement.bindDouble(3, entity.getPrice());
    statement.bindLong(4, entity.getAmount());
    statement.bindText(5, entity.getParcelId());
  }
}
