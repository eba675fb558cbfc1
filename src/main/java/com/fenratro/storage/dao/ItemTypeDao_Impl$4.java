/*
 * Binds an item type to an update that rewrites all four columns of the row whose id matches. An
 * unknown id changes nothing, and OR ABORT undoes only this statement on a constraint violation.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ItemTypeEntity;

class ItemTypeDao_Impl$4 extends EntityDeleteOrUpdateAdapter<ItemTypeEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, ItemTypeEntity itemTypeEntity) {
        sQLiteStatement.bindText(1, itemTypeEntity.id);
        sQLiteStatement.bindText(2, itemTypeEntity.name);
        sQLiteStatement.bindText(3, itemTypeEntity.description);
        sQLiteStatement.bindText(4, itemTypeEntity.platformId);
        // Slot 5 feeds the WHERE clause and equals slot 1, so the key is left unchanged.
        sQLiteStatement.bindText(5, itemTypeEntity.id);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `item_type` SET `id` = ?,`name` = ?,`description` = ?,`platform_id` = ? WHERE `id` = ?";
    }

    public ItemTypeDao_Impl$4() {}
}
