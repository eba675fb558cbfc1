/*
 * Binds an item type's four text fields, in column order, to an INSERT OR REPLACE on item_type, so
 * inserting an existing id overwrites its name, description and platform_id.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ItemTypeEntity;

class ItemTypeDao_Impl$1 extends EntityInsertAdapter<ItemTypeEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, ItemTypeEntity itemTypeEntity) {
        sQLiteStatement.bindText(1, itemTypeEntity.id);
        sQLiteStatement.bindText(2, itemTypeEntity.name);
        sQLiteStatement.bindText(3, itemTypeEntity.description);
        // Slot 4 fills platform_id, the last column listed in createQuery.
        sQLiteStatement.bindText(4, itemTypeEntity.platformId);
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `item_type` (`id`,`name`,`description`,`platform_id`) VALUES (?,?,?,?)";
    }

    public ItemTypeDao_Impl$1() {}
}
