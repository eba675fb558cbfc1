/*
 * Binds one HubEntity to a write chosen by kind and runs it when invoked with a connection: 0
 * updates, 1 inserts, and every other value deletes.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.HubEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HubAction implements Function1 {
    public final int kind;
    public final HubDao_Impl dao;
    public final HubEntity entity;

    public HubAction(HubDao_Impl hubDao_Impl, HubEntity hubEntity, int i) {
        this.kind = i;
        this.dao = hubDao_Impl;
        this.entity = hubEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                // Only the update path passes the adapter's result back; insert and delete both
                // return Unit.
                return this.dao.updateAdapter.handle(connection, this.entity);
            case 1:
                this.dao.insertAdapter.insert(connection, this.entity);
                return Unit.INSTANCE;
            default:
                // Any kind besides 0 and 1, negative values included, reaches this delete.
                this.dao.deleteAdapter.handle(connection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
