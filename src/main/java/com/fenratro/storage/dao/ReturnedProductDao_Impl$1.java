/*
 * Binds a returned product into a nine-column INSERT OR REPLACE on returned_product, replacing any
 * row with a clashing key. Product id, name and parcel id are bound as text, and quantity as an
 * integer, with no null check. Barcode, unit price, type, description and group id become SQL NULL
 * when their getter returns null.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ReturnedProductEntity;

class ReturnedProductDao_Impl$1 extends EntityInsertAdapter<ReturnedProductEntity> {
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `returned_product` (`product_id`,`name`,`quantity`,`barcode`,`unit_price`,`type`,`description`,`parcel_id`,`group_id`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final ReturnedProductEntity entity) {
    statement.bindText(1, entity.getProductId());
    statement.bindText(2, entity.getName());
    // Quantity is bound with bindLong here, while the product table binds its quantity as a
    // double.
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
  }
}
