package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.DimensionEntity;

class  DimensionDao_Impl$4 extends EntityDeleteOrUpdateAdapter<DimensionEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final DimensionEntity entity) {
    statement.o0(1, entity.id);
    statement.o0(2, entity.name);
    statement.o0(3, entity.description);
    statement.o0(4, entity.unit);
    statement.o0(5, entity.platformId);
    // Position 6 repeats id for the WHERE clause, so the row's key is rewritten to its own value.
    statement.o0(6, entity.id);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `dimension_entity` SET `id` = ?,`name` = ?,`description` = ?,`unit` = ?,`platform_id` = ? WHERE `id` = ?";
  }

  public DimensionDao_Impl$4() {}
}
