/*
 * Update adapter for failed_reason. It binds the same five values as the insert adapter into the
 * SET clause, converting scopes to text with roundSendersToCsv. The entity's id is then bound
 * again to locate the row.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.FailedReasonEntity;

import java.util.List;

class FailedReasonDao_Impl$4 extends EntityDeleteOrUpdateAdapter<FailedReasonEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final FailedReasonEntity entity) {
    statement.bindText(1, entity.id);
    statement.bindText(2, entity.name);
    final List scopes = entity.scopes;
    // A null list skips the converter and is written as NULL, the same as in the insert adapter,
    // so both paths store scopes in one form.
    final String _tmp = scopes == null ? null : FenratroTypeConverters.roundSendersToCsv(scopes);
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, _tmp);
    }
    statement.bindText(4, entity.platformId);
    if (entity.externalId == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.externalId);
    }
    // Repeats parameter 1, so the row is found by its current id and the id is written back
    // unchanged.
    statement.bindText(6, entity.id);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `failed_reason` SET `id` = ?,`name` = ?,`scopes` = ?,`platform_id` = ?,`external_id` = ? WHERE `id` = ?";
  }

  public FailedReasonDao_Impl$4() {}
}
