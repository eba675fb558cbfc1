/*
 * Binds a ServiceTypeCategoryEntity into an INSERT OR REPLACE on service_type_category, so a row
 * with a clashing key is replaced by this one.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ServiceTypeCategoryEntity;

class ServiceTypeCategoryDao_Impl$1 extends EntityInsertAdapter<ServiceTypeCategoryEntity> {
    @Override
    public final void bind(SQLiteStatement statement, ServiceTypeCategoryEntity entity) {
        // name and platformId are bound with no null check, while icon, description and iconPath
        // each fall back to NULL.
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `service_type_category` (`name`,`icon`,`description`,`icon_path`,`platform_id`) VALUES (?,?,?,?,?)";
    }

    public ServiceTypeCategoryDao_Impl$1() {
    }
}
