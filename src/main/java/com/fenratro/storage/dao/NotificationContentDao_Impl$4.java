/*
 * Binds a NotificationContentEntity into an UPDATE OR ABORT on notification_content with the same
 * four conversions as the insert adapter. It then binds contentId again as placeholder 5 for the
 * WHERE clause.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.NotificationContentEntity;

class NotificationContentDao_Impl$4 extends EntityDeleteOrUpdateAdapter<NotificationContentEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, NotificationContentEntity notificationContentEntity) {
        sQLiteStatement.bindText(1, notificationContentEntity.contentId);
        sQLiteStatement.bindText(2, FenratroTypeConverters.languageToString(notificationContentEntity.language));
        sQLiteStatement.bindLong(3, (long) (notificationContentEntity.isDefault ? 1 : 0));
        sQLiteStatement.bindText(4, notificationContentEntity.notificationId);
        // The row to change is found by the entity's own contentId, so the id column is set to the
        // value it already holds.
        sQLiteStatement.bindText(5, notificationContentEntity.contentId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `notification_content` SET `id` = ?,`language` = ?,`is_default` = ?,`notification_id` = ? WHERE `id` = ?";
    }
}
