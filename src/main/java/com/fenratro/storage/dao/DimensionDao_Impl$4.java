/*
 * Update adapter for dimension_entity. The first five parameters fill the SET clause, and the
 * entity's id is bound again to locate the row.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.DimensionEntity;

class  DimensionDao_Impl$4 extends EntityDeleteOrUpdateAdapter<DimensionEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final DimensionEntity entity) {
    statement.bindText(1, entity.id);
    statement.bindText(2, entity.name);
    statement.bindText(3, entity.description);
    statement.bindText(4, entity.unit);
    statement.bindText(5, entity.platformId);
    // Repeats parameter 1, so the row is found by its current id and the id is written back
    // unchanged.
    statement.bindText(6, entity.id);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `dimension_entity` SET `id` = ?,`name` = ?,`description` = ?,`unit` = ?,`platform_id` = ? WHERE `id` = ?";
  }

  public DimensionDao_Impl$4() {}
}
