/*
 * Binds a RoleEntity into an UPDATE OR ABORT on the role table, matching the row by id. If no row
 * has that id, nothing changes; a constraint failure aborts the statement.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RoleEntity;

class RoleDao_Impl$4 extends EntityDeleteOrUpdateAdapter<RoleEntity> {
    @Override
    public final void bind(SQLiteStatement statement, RoleEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.name);
        statement.bindText(3, FenratroTypeConverters.roundDimensionsToCsv(entity.privileges));
        // id fills both the SET `id` and the WHERE key, so the row keeps its key.
        statement.bindText(4, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `role` SET `id` = ?,`name` = ?,`privileges` = ? WHERE `id` = ?";
    }

    public RoleDao_Impl$4() {
    }
}
