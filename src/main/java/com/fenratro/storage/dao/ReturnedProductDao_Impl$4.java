/*
 * Binds a returned product into an UPDATE OR ABORT that rewrites all nine columns of the
 * returned_product row whose product_id and parcel_id equal the entity's. Binds 1 to 9 match the
 * insert adapter index for index.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ReturnedProductEntity;

class ReturnedProductDao_Impl$4 extends EntityDeleteOrUpdateAdapter<ReturnedProductEntity> {
  @Override
  public final String createQuery() {
    // If no row has that product and parcel pair, the update changes no row and raises no error.
    // OR ABORT acts only on a constraint failure.
    return "UPDATE OR ABORT `returned_product` SET `product_id` = ?,`name` = ?,`quantity` = ?,`barcode` = ?,`unit_price` = ?,`type` = ?,`description` = ?,`parcel_id` = ?,`group_id` = ? WHERE `product_id` = ? AND `parcel_id` = ?";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final ReturnedProductEntity entity) {
    statement.bindText(1, entity.getProductId());
    statement.bindText(2, entity.getName());
    statement.bindLong(3, entity.getQuantity());
    if (entity.getBarcode() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getBarcode());
    }
    if (entity.getUnitPrice() == null) {
      statement.bindNull(5);
    } else {
      statement.bindDouble(5, entity.getUnitPrice().doubleValue());
    }
    if (entity.getType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.getType());
    }
    if (entity.getDescription() == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.getDescription());
    }
    statement.bindText(8, entity.getParcelId());
    if (entity.getGroupId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.getGroupId());
    }
    // The key is read again from the same entity, so product_id and parcel_id are set to the
    // values they already hold.
    statement.bindText(10, entity.getProductId());
    statement.bindText(11, entity.getParcelId());
  }
}
