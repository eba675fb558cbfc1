/*
 * Binds a hub contact to an update that rewrites all five columns of the row whose id matches. A
 * missing id changes no row, and OR ABORT undoes only this statement on a constraint violation.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.HubContactEntity;

class HubContactDao_Impl$4 extends EntityDeleteOrUpdateAdapter<HubContactEntity> {

    @Override
    public final void bind(SQLiteStatement sQLiteStatement, HubContactEntity hubContactEntity) {
        sQLiteStatement.bindText(1, hubContactEntity.id);
        sQLiteStatement.bindText(2, hubContactEntity.firstName);
        sQLiteStatement.bindText(3, hubContactEntity.lastName);
        sQLiteStatement.bindText(4, hubContactEntity.phoneNumber);
        sQLiteStatement.bindText(5, hubContactEntity.hubId);
        // Slot 6 feeds the WHERE clause; slot 1 binds the same value, so the row's id stays
        // unchanged.
        sQLiteStatement.bindText(6, hubContactEntity.id);
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `hub_contact` SET `id` = ?,`first_name` = ?,`last_name` = ?,`phone_number` = ?,`hub_id` = ? WHERE `id` = ?";
    }

    public HubContactDao_Impl$4() {}
}
