/*
 * Binds one product entity into a twelve-column INSERT OR REPLACE on the product table. If a row
 * with the same key already exists, SQLite replaces it with the new one instead of failing.
 * createQuery supplies the SQL text and bind fills its placeholders in column order, with optional
 * fields becoming SQL NULL when their getter returns null.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ProductEntity;

class ProductDao_Impl$1 extends EntityInsertAdapter<ProductEntity> {
  @Override
  public final String createQuery() {
    // The column order here fixes the bind indexes below. Moving or adding a column means
    // renumbering every later bind call.
    return "INSERT OR REPLACE INTO `product` (`_id`,`productId`,`name`,`type`,`quantity`,`description`,`barcode`,`unit_price`,`is_substitution`,`quantity_rejected`,`parcel_id`,`rejected_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final ProductEntity entity) {
    // Id, name and parcel id are bound with no null check. The other text columns and the two
    // boxed numbers go through null branches.
    statement.bindText(1, entity.getId());
    if (entity.getProductId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getProductId());
    }
    statement.bindText(3, entity.getName());
    if (entity.getType() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getType());
    }
    statement.bindDouble(5, entity.getQuantity());
    if (entity.getDescription() == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.getDescription());
    }
    if (entity.getBarcode() == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.getBarcode());
    }
    if (entity.getUnitPrice() == null) {
      statement.bindNull(8);
    } else {
      statement.bindDouble(8, entity.getUnitPrice().doubleValue());
    }
    // The boolean is stored as 1/0
    final Integer _tmp;
    final Boolean _tmpIsSubstitution = entity.isSubstitution();
    // A null flag stays NULL rather than becoming false, so three states survive: true binds 1,
    // false binds 0 and null binds NULL.
    if (_tmpIsSubstitution == null) {
      _tmp = null;
    } else {
      _tmp = _tmpIsSubstitution ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, _tmp);
    }
    if (entity.getQuantityRejected() == null) {
      statement.bindNull(10);
    } else {
      statement.bindDouble(10, entity.getQuantityRejected().doubleValue());
    }
    statement.bindText(11, entity.getParcelId());
    if (entity.getRejectedReason() == null) {
      statement.bindNull(12);
    } else {
      statement.bindText(12, entity.getRejectedReason());
    }
  }
}
