/*
 * Runs a deferred write of one RoundEntity against a connection passed at invoke time: kind 0
 * updates it and returns the update adapter's result, any other kind inserts it.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.RoundEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundAction implements Function1 {
    public final int kind;
    public final RoundDao_Impl dao;
    public final RoundEntity entity;

    /**
     * Parameters arrive as dao, entity, kind, unlike the field order.
     */
    public RoundAction(RoundDao_Impl roundDao_Impl, RoundEntity roundEntity, int i) {
        this.kind = i;
        this.dao = roundDao_Impl;
        this.entity = roundEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                return this.dao.__updateAdapterOfRoundEntity.handle(connection, this.entity);
            default:
                // Any exception from the insert adapter propagates to the caller; otherwise this
                // path yields Unit.
                this.dao.__insertAdapterOfRoundEntity.insert(connection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
