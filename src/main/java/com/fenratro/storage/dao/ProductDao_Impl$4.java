/*
 * Binds one product entity into an UPDATE OR ABORT that rewrites all twelve columns of the product
 * row whose _id and parcel_id equal the entity's own. The first twelve binds match the insert
 * adapter exactly, and the two key values are then bound again for the WHERE clause. If no row
 * matches, the statement changes nothing; OR ABORT acts only when a constraint fails.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ProductEntity;

class ProductDao_Impl$4 extends EntityDeleteOrUpdateAdapter<ProductEntity> {
  @Override
  public final String createQuery() {
    // Indexes 1 to 12 fill the SET list and 13 to 14 fill the WHERE clause, so both the text and
    // the binds must keep this order.
    return "UPDATE OR ABORT `product` SET `_id` = ?,`productId` = ?,`name` = ?,`type` = ?,`quantity` = ?,`description` = ?,`barcode` = ?,`unit_price` = ?,`is_substitution` = ?,`quantity_rejected` = ?,`parcel_id` = ?,`rejected_reason` = ? WHERE `_id` = ? AND `parcel_id` = ?";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final ProductEntity entity) {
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
    // The same three-way mapping as the insert adapter: true gives 1, false gives 0 and null gives
    // NULL.
    final Boolean _tmpIsSubstitution = entity.isSubstitution();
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
    // The key comes from the same entity that supplies SET. The _id and parcel_id writes therefore
    // repeat their current values, and an update never moves a row to another key.
    statement.bindText(13, entity.getId());
    statement.bindText(14, entity.getParcelId());
  }
}
