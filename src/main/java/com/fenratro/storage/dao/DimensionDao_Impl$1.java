/*
 * Insert adapter for dimension_entity rows. It binds id, name, description, unit and platform id
 * in column order, replacing a row that clashes on a unique key.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.DimensionEntity;

class  DimensionDao_Impl$1 extends EntityInsertAdapter<DimensionEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final DimensionEntity entity) {
    // Bind indexes are 1-based and follow the column list in createQuery.
    statement.bindText(1, entity.id);
    statement.bindText(2, entity.name);
    statement.bindText(3, entity.description);
    statement.bindText(4, entity.unit);
    statement.bindText(5, entity.platformId);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `dimension_entity` (`id`,`name`,`description`,`unit`,`platform_id`) VALUES (?,?,?,?,?)";
  }

  public DimensionDao_Impl$1() {}
}
