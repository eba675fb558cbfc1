/*
 * Binds only a hub's id to a delete on hub, so the entity's other fields play no part; an id with
 * no row deletes nothing.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.HubEntity;

class HubDao_Impl$3 extends EntityDeleteOrUpdateAdapter<HubEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, HubEntity hubEntity) {
        sQLiteStatement.bindText(1, hubEntity.id);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `hub` WHERE `id` = ?";
    }

    public HubDao_Impl$3() {}
}
