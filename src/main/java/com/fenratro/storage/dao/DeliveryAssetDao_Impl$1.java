/*
 * Insert adapter for delivery_asset rows. It binds asset id, name, price, amount and parcel id in
 * column order, replacing a row that clashes on a unique key.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.DeliveryAssetEntity;

class  DeliveryAssetDao_Impl$1 extends EntityInsertAdapter<DeliveryAssetEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final DeliveryAssetEntity entity) {
    statement.bindText(1, entity.assetId);
    statement.bindText(2, entity.name);
    statement.bindDouble(3, entity.price);
    // amount is bound as an integer, while price is bound as a double.
    statement.bindLong(4, entity.amount);
    statement.bindText(5, entity.parcelId);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `delivery_asset` (`asset_id`,`name`,`price`,`amount`,`parcel_id`) VALUES (?,?,?,?,?)";
  }

  public DeliveryAssetDao_Impl$1() {}
}
