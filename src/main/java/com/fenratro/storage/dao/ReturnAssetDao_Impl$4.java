/*
 * Binds a return asset into an UPDATE OR ABORT that rewrites all five columns of the row matched
 * by asset_id and parcel_id.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ReturnAssetEntity;

class ReturnAssetDao_Impl$4 extends EntityDeleteOrUpdateAdapter<ReturnAssetEntity> {
  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `return_asset` SET `asset_id` = ?,`name` = ?,`price` = ?,`amount` = ?,`parcel_id` = ? WHERE `asset_id` = ? AND `parcel_id` = ?";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final ReturnAssetEntity entity) {
    statement.bindText(1, entity.getAssetId());
    statement.bindText(2, entity.getName());
    statement.bindDouble(3, entity.getPrice());
    statement.bindLong(4, entity.getAmount());
    statement.bindText(5, entity.getParcelId());
    // Indexes 6 and 7 repeat the entity's own asset id and parcel id for the WHERE clause. Those
    // key columns are written back unchanged, so only name, price and amount can differ.
    statement.bindText(6, entity.getAssetId());
    statement.bindText(7, entity.getParcelId());
  }
}
