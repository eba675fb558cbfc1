/*
 * Binds one failed-reason description to a four-placeholder INSERT OR REPLACE on
 * failed_reason_description. The adapter prepares createQuery's SQL and calls bind for each entity
 * it writes. If the new row clashes with an existing one, the REPLACE clause removes the old row
 * first, so a repeat insert overwrites it.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.FailedReasonDescriptionEntity;

class FailedReasonDescriptionDao_Impl$1 extends EntityInsertAdapter<FailedReasonDescriptionEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, FailedReasonDescriptionEntity failedReasonDescriptionEntity) {
        sQLiteStatement.bindText(1, failedReasonDescriptionEntity.id);
        // The language is stored as the text that FenratroTypeConverters.languageToString returns,
        // not as the object itself.
        sQLiteStatement.bindText(2, FenratroTypeConverters.languageToString(failedReasonDescriptionEntity.language));
        sQLiteStatement.bindText(3, failedReasonDescriptionEntity.text);
        sQLiteStatement.bindText(4, failedReasonDescriptionEntity.failedReasonId);
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `failed_reason_description` (`id`,`language`,`text`,`failed_reason_id`) VALUES (?,?,?,?)";
    }

    public FailedReasonDescriptionDao_Impl$1() {}
}
