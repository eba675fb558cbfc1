/*
 * Update adapter for asset rows. The first four parameters fill the SET clause, and the entity's
 * asset_id is bound again as the WHERE key.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.AssetEntity;

class AssetDao_Impl$4 extends EntityDeleteOrUpdateAdapter<AssetEntity> {
  @Override
  public final void bind(final SQLiteStatement statement, final AssetEntity entity) {
    statement.bindText(1, entity.assetId);
    statement.bindText(2, entity.name);
    statement.bindDouble(3, entity.price);
    statement.bindText(4, entity.platformId);
    // Parameter 5 repeats the value of parameter 1, so the row is found by its current asset_id
    // and that key is written back unchanged. OR ABORT ends the statement on a constraint failure.
    statement.bindText(5, entity.assetId);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `asset` SET `asset_id` = ?,`name` = ?,`price` = ?,`platform_id` = ? WHERE `asset_id` = ?";
  }

  public AssetDao_Impl$4() {}
}
