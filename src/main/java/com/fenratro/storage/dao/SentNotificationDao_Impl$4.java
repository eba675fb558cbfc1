package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.SentNotificationEntity;

/**
 * Update adapter for sent_notification. Its first five bindings must mirror the insert adapter's.
 */
class SentNotificationDao_Impl$4 extends EntityDeleteOrUpdateAdapter<SentNotificationEntity> {
    @Override
    public final void bind(SQLiteStatement statement, SentNotificationEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.by);
        statement.bindText(3, entity.notificationId);
        String stringFromOffsetDateTime = FenratroTypeConverters.offsetDateTimeToString(entity.sentDate);
        if (stringFromOffsetDateTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, stringFromOffsetDateTime);
        }
        statement.bindText(5, entity.parcelId);
        // id is bound twice, as the new `id` and as the WHERE key, so a row is only ever
        // rewritten under its own id.
        statement.bindText(6, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sent_notification` SET `id` = ?,`by` = ?,`notification_id` = ?,`sent_date` = ?,`parcel_id` = ? WHERE `id` = ?";
    }

    public SentNotificationDao_Impl$4() {
    }
}
