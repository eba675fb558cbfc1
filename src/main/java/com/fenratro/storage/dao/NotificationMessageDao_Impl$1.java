/*
 * Binds a NotificationMessageEntity into an INSERT OR REPLACE on notification_message.
 * deliveryMode is converted by the same delivery-type converter as the notification table and
 * stored in the mode column. A null content becomes SQL NULL.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.NotificationMessageEntity;

class NotificationMessageDao_Impl$1 extends EntityInsertAdapter<NotificationMessageEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, NotificationMessageEntity notificationMessageEntity) {
        sQLiteStatement.bindText(1, notificationMessageEntity.messageId);
        sQLiteStatement.bindText(2, FenratroTypeConverters.notificationDeliveryTypeToString(notificationMessageEntity.deliveryMode));
        if (notificationMessageEntity.content == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindText(3, notificationMessageEntity.content);
        }
        // notificationContentId is bound with bindText and, unlike content, has no null branch.
        sQLiteStatement.bindText(4, notificationMessageEntity.notificationContentId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `notification_message` (`id`,`mode`,`content`,`notification_content_id`) VALUES (?,?,?,?)";
    }
}
