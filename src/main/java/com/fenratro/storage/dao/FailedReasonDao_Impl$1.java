/*
 * Insert adapter for failed_reason rows. The scopes list is stored in one text column by
 * converting it with FenratroTypeConverters.roundSendersToCsv, and nullable columns are bound as
 * SQL NULL when empty. Conflicts on a unique key replace the existing row.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.FailedReasonEntity;

import java.util.List;

class  FailedReasonDao_Impl$1 extends EntityInsertAdapter<FailedReasonEntity> {
  @Override
  public final void bind(final SQLiteStatement statement,
      final FailedReasonEntity entity) {
    statement.bindText(1, entity.id);
    statement.bindText(2, entity.name);
    final List scopes = entity.scopes;
    // Both a null scopes list and a null converter result end up as SQL NULL. Otherwise the
    // converted text is bound.
    final String _tmp = scopes == null ? null : FenratroTypeConverters.roundSendersToCsv(scopes);
    if (_tmp == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, _tmp);
    }
    statement.bindText(4, entity.platformId);
    // external_id is optional: a null value is stored as SQL NULL.
    if (entity.externalId == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.externalId);
    }
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `failed_reason` (`id`,`name`,`scopes`,`platform_id`,`external_id`) VALUES (?,?,?,?,?)";
  }

  public FailedReasonDao_Impl$1() {}
}
