/*
 * Binds a NotificationEntity into an UPDATE OR ABORT on the notification table. Placeholders 1 to
 * 7 are set exactly as the insert adapter sets them, and placeholder 8 holds the id for the WHERE
 * clause. The owning DAO is kept for the trigger conversion, and the nested data object reduces to
 * the distance column.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.NotificationDataEntity;
import com.fenratro.storage.entities.NotificationEntity;

class NotificationDao_Impl$4 extends EntityDeleteOrUpdateAdapter<NotificationEntity> {
    public final NotificationDao_Impl dao;

    public NotificationDao_Impl$4(NotificationDao_Impl notificationDao_Impl) {
        this.dao = notificationDao_Impl;
    }

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, NotificationEntity notificationEntity) {
        sQLiteStatement.bindText(1, notificationEntity.id);
        if (notificationEntity.name == null) {
            sQLiteStatement.bindNull(2);
        } else {
            sQLiteStatement.bindText(2, notificationEntity.name);
        }
        sQLiteStatement.bindText(3, FenratroTypeConverters.notificationDeliveryTypeToString(notificationEntity.deliveryType));
        sQLiteStatement.bindText(4, notificationEntity.notificationType.getValue());
        sQLiteStatement.bindText(5, notificationEntity.platformId);
        // A trigger outside the two known values throws from triggerToString, so the update fails
        // while binding.
        if (notificationEntity.trigger == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindText(6, NotificationDao_Impl.triggerToString(this.dao, notificationEntity.trigger));
        }
        NotificationDataEntity data = notificationEntity.data;
        // Missing data and data with a null distance both bind NULL to column 7.
        if (data != null) {
            Double distance = data.distance;
            if (distance == null) {
                sQLiteStatement.bindNull(7);
            } else {
                sQLiteStatement.bindDouble(7, distance.doubleValue());
            }
        } else {
            sQLiteStatement.bindNull(7);
        }
        // Matching on the entity's own id means the update rewrites at most the row with that id.
        sQLiteStatement.bindText(8, notificationEntity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `notification` SET `id` = ?,`name` = ?,`delivery_type` = ?,`notification_type` = ?,`platform_id` = ?,`trigger` = ?,`distance` = ? WHERE `id` = ?";
    }
}
