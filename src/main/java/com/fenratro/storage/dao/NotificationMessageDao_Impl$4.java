/*
 * Binds a NotificationMessageEntity into an UPDATE OR ABORT on notification_message. It sets the
 * four columns as the insert adapter does and binds messageId again as placeholder 5 for the WHERE
 * clause.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.NotificationMessageEntity;

class NotificationMessageDao_Impl$4 extends EntityDeleteOrUpdateAdapter<NotificationMessageEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, NotificationMessageEntity notificationMessageEntity) {
        sQLiteStatement.bindText(1, notificationMessageEntity.messageId);
        sQLiteStatement.bindText(2, FenratroTypeConverters.notificationDeliveryTypeToString(notificationMessageEntity.deliveryMode));
        if (notificationMessageEntity.content == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindText(3, notificationMessageEntity.content);
        }
        sQLiteStatement.bindText(4, notificationMessageEntity.notificationContentId);
        // The WHERE clause uses the entity's current messageId, so the row's id is rewritten with
        // the same value, and an id with no row updates nothing.
        sQLiteStatement.bindText(5, notificationMessageEntity.messageId);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `notification_message` SET `id` = ?,`mode` = ?,`content` = ?,`notification_content_id` = ? WHERE `id` = ?";
    }
}
