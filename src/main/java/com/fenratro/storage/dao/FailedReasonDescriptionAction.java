/*
 * Wraps one database write on a single FailedReasonDescriptionEntity as a function of a
 * connection, so a caller holding a connection can run it later; kind 0 inserts the entity and any
 * other kind updates it.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.FailedReasonDescriptionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FailedReasonDescriptionAction implements Function1 {
    public final int kind;
    public final FailedReasonDescriptionDao_Impl dao;
    public final FailedReasonDescriptionEntity entity;

    /**
     * Parameters arrive as dao, entity, kind, which is not the order of the fields.
     */
    public FailedReasonDescriptionAction(FailedReasonDescriptionDao_Impl failedReasonDescriptionDao_Impl, FailedReasonDescriptionEntity failedReasonDescriptionEntity, int i) {
        this.kind = i;
        this.dao = failedReasonDescriptionDao_Impl;
        this.entity = failedReasonDescriptionEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                this.dao.insertAdapter.insert(connection, this.entity);
                return Unit.INSTANCE;
            default:
                // The update path returns whatever the update adapter's handle returns, while the
                // insert path yields Unit.
                return this.dao.updateAdapter.handle(connection, this.entity);
        }
    }
}
