/*
 * Defers one RoundStepEntity write as a Function1 that receives the SQLiteConnection at call time.
 * invoke uses the stored id to either update through __updateAdapterOfRoundStepEntity or insert
 * through __insertAdapterOfRoundStepEntity.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.RoundStepEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundStepDaoAction implements Function1 {
    // Selects the DAO operation run by invoke.
    public final int actionId;
    public final RoundStepDao_Impl dao;
    /**
     * Fixed at construction, so repeated invokes write this same object.
     */
    public final RoundStepEntity entity;

    public RoundStepDaoAction(RoundStepDao_Impl roundStepDao_Impl, RoundStepEntity roundStepEntity, int i) {
        this.actionId = i;
        this.dao = roundStepDao_Impl;
        this.entity = roundStepEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.actionId;
        RoundStepEntity roundStepEntity = this.entity;
        RoundStepDao_Impl roundStepDao_Impl = this.dao;
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Id 0 updates and passes handle's result back to the caller. Every other id inserts,
        // discards insert's result and returns Unit.INSTANCE.
        switch (i) {
            case 0:
                return roundStepDao_Impl.__updateAdapterOfRoundStepEntity.handle(sQLiteConnection, roundStepEntity);
            default:
                roundStepDao_Impl.__insertAdapterOfRoundStepEntity.insert(sQLiteConnection, roundStepEntity);
                return Unit.INSTANCE;
        }
    }
}
