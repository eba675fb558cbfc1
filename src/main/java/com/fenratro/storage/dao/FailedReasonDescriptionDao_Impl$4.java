/*
 * Binds a failed-reason description to an update that rewrites all four columns of the row whose
 * id matches. The adapter prepares createQuery's SQL and calls bind once per entity. On a
 * constraint violation, OR ABORT stops and undoes only this statement; an id with no row changes
 * nothing.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.FailedReasonDescriptionEntity;

class FailedReasonDescriptionDao_Impl$4 extends EntityDeleteOrUpdateAdapter<FailedReasonDescriptionEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, FailedReasonDescriptionEntity failedReasonDescriptionEntity) {
        sQLiteStatement.bindText(1, failedReasonDescriptionEntity.id);
        sQLiteStatement.bindText(2, FenratroTypeConverters.languageToString(failedReasonDescriptionEntity.language));
        sQLiteStatement.bindText(3, failedReasonDescriptionEntity.text);
        sQLiteStatement.bindText(4, failedReasonDescriptionEntity.failedReasonId);
        // The id is bound twice: slot 1 sets the column and slot 5 picks the row, so the row keeps
        // its key.
        sQLiteStatement.bindText(5, failedReasonDescriptionEntity.id);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `failed_reason_description` SET `id` = ?,`language` = ?,`text` = ?,`failed_reason_id` = ? WHERE `id` = ?";
    }

    public FailedReasonDescriptionDao_Impl$4() {}
}
