/*
 * Binds a rejected reason into an UPDATE OR ABORT that rewrites id, name and platform_id of the
 * row whose id equals the entity's id.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.RejectedReasonEntity;

class RejectedReasonDao_Impl$4 extends EntityDeleteOrUpdateAdapter<RejectedReasonEntity> {
  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `rejected_reason` SET `id` = ?,`name` = ?,`platform_id` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final RejectedReasonEntity entity) {
    statement.bindText(1, entity.getId());
    statement.bindText(2, entity.getName());
    statement.bindText(3, entity.getPlatformId());
    // The WHERE id reuses the entity's own id, so only name and platform_id can actually change.
    statement.bindText(4, entity.getId());
  }
}
