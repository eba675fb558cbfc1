/*
 * Binds a NotificationEntity into an INSERT OR REPLACE on the notification table for Room's insert
 * adapter. It keeps the owning NotificationDao_Impl to pass to triggerToString. It flattens the
 * nested data object into the single distance column.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.NotificationDataEntity;
import com.fenratro.storage.entities.NotificationEntity;

class NotificationDao_Impl$1 extends EntityInsertAdapter<NotificationEntity> {
    public final NotificationDao_Impl dao;

    public NotificationDao_Impl$1(NotificationDao_Impl notificationDao_Impl) {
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
        // A null trigger is stored as SQL NULL. A trigger other than the two known values makes
        // triggerToString throw, which fails the insert during binding.
        if (notificationEntity.trigger == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindText(6, NotificationDao_Impl.triggerToString(this.dao, notificationEntity.trigger));
        }
        // distance is NULL both when data is missing and when data has no distance, so reading the
        // row back cannot tell these two cases apart.
        NotificationDataEntity data = notificationEntity.data;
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `notification` (`id`,`name`,`delivery_type`,`notification_type`,`platform_id`,`trigger`,`distance`) VALUES (?,?,?,?,?,?,?)";
    }
}
