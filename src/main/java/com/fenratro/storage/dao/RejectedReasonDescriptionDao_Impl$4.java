package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity;

class RejectedReasonDescriptionDao_Impl$4 extends EntityDeleteOrUpdateAdapter<RejectedReasonDescriptionEntity> {
  @Override
  public final String createQuery() {
    // Rows are matched on their whole key: language, text and rejected_reason_id. All three are
    // rebound unchanged into SET, so update changes no value.
    return "UPDATE OR ABORT `rejected_reason_description` SET `language` = ?,`text` = ?,`rejected_reason_id` = ? WHERE `language` = ? AND `text` = ? AND `rejected_reason_id` = ?";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final RejectedReasonDescriptionEntity entity) {
    statement.bindText(1, FenratroTypeConverters.languageToString(entity.getLanguage()));
    statement.bindText(2, entity.getText());
    statement.bindText(3, entity.getRejectedReasonId());
    statement.bindText(4, FenratroTypeConverters.languageToString(entity.getLanguage()));
    statement.bindText(5, entity.getText());
    statement.bindText(6, entity.getRejectedReasonId());
  }
}
