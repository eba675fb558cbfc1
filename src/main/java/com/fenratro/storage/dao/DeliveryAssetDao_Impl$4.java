/*
 * Update adapter for delivery_asset. The first five parameters fill the SET clause, and the last
 * two locate the row by asset_id and parcel_id together.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.DeliveryAssetEntity;

class DeliveryAssetDao_Impl$4 extends EntityDeleteOrUpdateAdapter<DeliveryAssetEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final DeliveryAssetEntity entity) {
    statement.bindText(1, entity.assetId);
    statement.bindText(2, entity.name);
    statement.bindDouble(3, entity.price);
    statement.bindLong(4, entity.amount);
    statement.bindText(5, entity.parcelId);
    // The WHERE pair repeats the entity's own asset_id and parcel_id, so only the row for this
    // pair changes and its key is written back as it was.
    statement.bindText(6, entity.assetId);
    statement.bindText(7, entity.parcelId);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `delivery_asset` SET `asset_id` = ?,`name` = ?,`price` = ?,`amount` = ?,`parcel_id` = ? WHERE `asset_id` = ? AND `parcel_id` = ?";
  }

  public DeliveryAssetDao_Impl$4() {}
}
