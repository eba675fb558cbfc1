/*
 * Binds a hub contact's five fields, in column order, to an INSERT OR REPLACE on hub_contact. The
 * adapter prepares createQuery's SQL and calls bind per entity, so inserting a contact with an
 * existing id overwrites that contact.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.HubContactEntity;

class HubContactDao_Impl$1 extends EntityInsertAdapter<HubContactEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, HubContactEntity hubContactEntity) {
        sQLiteStatement.bindText(1, hubContactEntity.id);
        sQLiteStatement.bindText(2, hubContactEntity.firstName);
        sQLiteStatement.bindText(3, hubContactEntity.lastName);
        sQLiteStatement.bindText(4, hubContactEntity.phoneNumber);
        // Slot 5 ties the contact to its hub; deleteByHubId matches on this same column.
        sQLiteStatement.bindText(5, hubContactEntity.hubId);
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `hub_contact` (`id`,`first_name`,`last_name`,`phone_number`,`hub_id`) VALUES (?,?,?,?,?)";
    }

    public HubContactDao_Impl$1() {}
}
