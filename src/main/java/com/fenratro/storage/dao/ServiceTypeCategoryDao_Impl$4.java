/*
 * Binds a ServiceTypeCategoryEntity into an UPDATE OR ABORT on service_type_category that rewrites
 * the row whose name matches. Here name is the key, not an id column.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ServiceTypeCategoryEntity;

class ServiceTypeCategoryDao_Impl$4 extends EntityDeleteOrUpdateAdapter<ServiceTypeCategoryEntity> {
    @Override
    public final void bind(SQLiteStatement statement, ServiceTypeCategoryEntity entity) {
        statement.bindText(1, entity.name);
        if (entity.icon == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, entity.icon);
        }
        if (entity.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.description);
        }
        if (entity.iconPath == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.iconPath);
        }
        statement.bindText(5, entity.platformId);
        // name is bound again as the WHERE key, so an update can change icon, description,
        // iconPath and platformId but never moves the row to a new name.
        statement.bindText(6, entity.name);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `service_type_category` SET `name` = ?,`icon` = ?,`description` = ?,`icon_path` = ?,`platform_id` = ? WHERE `name` = ?";
    }

    public ServiceTypeCategoryDao_Impl$4() {
    }
}
