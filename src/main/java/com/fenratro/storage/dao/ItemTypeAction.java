/*
 * Defers an insert or update of one ItemTypeEntity until a connection is supplied: kind 0 inserts
 * and returns Unit, any other kind updates and returns the adapter's result.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.ItemTypeEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTypeAction implements Function1 {
    public final int kind;
    public final ItemTypeDao_Impl dao;
    public final ItemTypeEntity entity;

    /**
     * The kind is fixed at construction, so each instance always performs the same write on the
     * same entity.
     */
    public ItemTypeAction(ItemTypeDao_Impl itemTypeDao_Impl, ItemTypeEntity itemTypeEntity, int i) {
        this.kind = i;
        this.dao = itemTypeDao_Impl;
        this.entity = itemTypeEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                this.dao.insertAdapter.insert(connection, this.entity);
                return Unit.INSTANCE;
            default:
                return this.dao.updateAdapter.handle(connection, this.entity);
        }
    }
}
