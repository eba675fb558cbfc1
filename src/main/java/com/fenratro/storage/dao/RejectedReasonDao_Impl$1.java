/*
 * Binds a rejected reason into an INSERT OR REPLACE on rejected_reason, so a row with a clashing
 * key is replaced rather than rejected. Id, name and platform id are all bound as text with no
 * null branch.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.RejectedReasonEntity;

class RejectedReasonDao_Impl$1 extends EntityInsertAdapter<RejectedReasonEntity> {
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `rejected_reason` (`id`,`name`,`platform_id`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final RejectedReasonEntity entity) {
    statement.bindText(1, entity.getId());
    statement.bindText(2, entity.getName());
    statement.bindText(3, entity.getPlatformId());
  }
}
