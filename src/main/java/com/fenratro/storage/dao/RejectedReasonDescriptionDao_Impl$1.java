package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity;

class RejectedReasonDescriptionDao_Impl$1 extends EntityInsertAdapter<RejectedReasonDescriptionEntity> {
  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `rejected_reason_description` (`language`,`text`,`rejected_reason_id`) VALUES (?,?,?)";
  }

  @Override
  public final void bind(final SQLiteStatement statement,
      final RejectedReasonDescriptionEntity entity) {
    // language is stored through FenratroTypeConverters.languageToString. Insert and update must
    // use the same conversion, or rows written by one will not be matched by the other.
    statement.bindText(1, FenratroTypeConverters.languageToString(entity.getLanguage()));
    statement.bindText(2, entity.getText());
    statement.bindText(3, entity.getRejectedReasonId());
  }
}
