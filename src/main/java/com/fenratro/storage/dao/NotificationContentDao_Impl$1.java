/*
 * Binds a NotificationContentEntity into an INSERT OR REPLACE on notification_content. The
 * language goes through FenratroTypeConverters.languageToString, and isDefault is stored as 1 for
 * true and 0 for false.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.NotificationContentEntity;

class NotificationContentDao_Impl$1 extends EntityInsertAdapter<NotificationContentEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, NotificationContentEntity notificationContentEntity) {
        sQLiteStatement.bindText(1, notificationContentEntity.contentId);
        sQLiteStatement.bindText(2, FenratroTypeConverters.languageToString(notificationContentEntity.language));
        sQLiteStatement.bindLong(3, (long) (notificationContentEntity.isDefault ? 1 : 0));
        sQLiteStatement.bindText(4, notificationContentEntity.notificationId);
    }

    @Override
    public final String createQuery() {
        // Placeholder order matches the column list (id, language, is_default, notification_id),
        // and a row with an existing id is replaced.
        return "INSERT OR REPLACE INTO `notification_content` (`id`,`language`,`is_default`,`notification_id`) VALUES (?,?,?,?)";
    }
}
