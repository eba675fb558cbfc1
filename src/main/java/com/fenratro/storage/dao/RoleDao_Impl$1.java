/*
 * Binds a RoleEntity into an INSERT OR REPLACE on the role table. A row whose key clashes is
 * deleted, and this one is written in its place.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RoleEntity;

class RoleDao_Impl$1 extends EntityInsertAdapter<RoleEntity> {
    @Override
    public final void bind(SQLiteStatement statement, RoleEntity entity) {
        // Parameter indexes follow the column order in createQuery: 1 is id, 2 is name and 3 is
        // privileges.
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.name);
        statement.bindText(3, FenratroTypeConverters.roundDimensionsToCsv(entity.privileges));
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `role` (`id`,`name`,`privileges`) VALUES (?,?,?)";
    }

    public RoleDao_Impl$1() {
    }
}
