/*
 * Defers a write of one RoleEntity until invoked with a connection; here kind 0 updates and any
 * other kind inserts, the reverse of the kind mapping in the hub contact and item type actions.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.RoleEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoleAction implements Function1 {
    public final int kind;
    public final RoleDao_Impl dao;
    public final RoleEntity entity;

    public RoleAction(RoleDao_Impl roleDao_Impl, RoleEntity roleEntity, int i) {
        this.kind = i;
        this.dao = roleDao_Impl;
        this.entity = roleEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                // The update path returns the adapter's result; the insert path returns Unit.
                return this.dao.__updateAdapterOfRoleEntity.handle(connection, this.entity);
            default:
                this.dao.__insertAdapterOfRoleEntity.insert(connection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
