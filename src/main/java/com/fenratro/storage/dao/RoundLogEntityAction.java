/*
 * Wraps one RoundLogEntity write for the SQLiteConnection supplied to invoke, with the case
 * numbers reversed from the metadata action. caseIndex 0 updates through the dao's update adapter
 * and returns the result of handle. Any other value inserts and returns Unit.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import com.fenratro.storage.entities.RoundLogEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundLogEntityAction implements Function1 {
    public final RoundLogDao_Impl dao;
    public final RoundLogEntity entity;
    public final int caseIndex;

    public RoundLogEntityAction(RoundLogDao_Impl roundLogDao_Impl, RoundLogEntity roundLogEntity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = roundLogDao_Impl;
        this.entity = roundLogEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        RoundLogEntity roundLogEntity = this.entity;
        RoundLogDao_Impl roundLogDao_Impl = this.dao;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        // Passing 0 in expectation of an insert, as in the metadata action, runs an update here
        // instead.
        switch (caseIndex) {
            case 0:
                return roundLogDao_Impl.__updateAdapterOfRoundLogEntity.handle(_connection, roundLogEntity);
            default:
                roundLogDao_Impl.__insertAdapterOfRoundLogEntity.insert(_connection, roundLogEntity);
                return Unit.INSTANCE;
        }
    }
}
