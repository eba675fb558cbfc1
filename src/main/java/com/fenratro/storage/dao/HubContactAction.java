/*
 * Captures a HubContactEntity with its DAO and, given a connection, inserts it for kind 0 or
 * updates it for any other kind.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.HubContactEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HubContactAction implements Function1 {
    public final int kind;
    public final HubContactDao_Impl dao;
    public final HubContactEntity entity;

    public HubContactAction(HubContactDao_Impl hubContactDao_Impl, HubContactEntity hubContactEntity, int i) {
        this.kind = i;
        this.dao = hubContactDao_Impl;
        this.entity = hubContactEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The connection comes in per call rather than at construction, so one instance can be run
        // against whichever connection the caller holds.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                this.dao.insertAdapter.insert(connection, this.entity);
                return Unit.INSTANCE;
            default:
                // Returns the update adapter's result unchanged.
                return this.dao.updateAdapter.handle(connection, this.entity);
        }
    }
}
