/*
 * Binds a SentNotificationEntity into an INSERT OR REPLACE on sent_notification, so a row with a
 * clashing key is deleted and replaced by this one.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.SentNotificationEntity;

/**
 * Insert adapter for sent_notification. The entity field id maps to the `id` column and is
 * bound first.
 */
class SentNotificationDao_Impl$1 extends EntityInsertAdapter<SentNotificationEntity> {
    @Override
    public final void bind(SQLiteStatement statement, SentNotificationEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.by);
        statement.bindText(3, entity.notificationId);
        // sentDate is stored as the converter's text, or as NULL when the converter returns null.
        // id, by, notificationId and parcelId are bound with no null check.
        String stringFromOffsetDateTime = FenratroTypeConverters.offsetDateTimeToString(entity.sentDate);
        if (stringFromOffsetDateTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, stringFromOffsetDateTime);
        }
        statement.bindText(5, entity.parcelId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sent_notification` (`id`,`by`,`notification_id`,`sent_date`,`parcel_id`) VALUES (?,?,?,?,?)";
    }

    public SentNotificationDao_Impl$1() {
    }
}
