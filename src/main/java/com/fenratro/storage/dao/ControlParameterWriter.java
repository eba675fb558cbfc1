/*
 * Passes a whole list of rows to one of two insert adapters held by the given DAO, using the
 * SQLite connection handed to invoke, and returns Unit. Mode 0 writes the list as measurement
 * range rows; every other mode, negatives included, writes it as control parameter rows.
 */
package com.fenratro.storage.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlParameterWriter implements Function1 {
    public final int mode;
    public final ControlParameterDao_Impl dao;
    public final List parameters;

    public ControlParameterWriter(ControlParameterDao_Impl controlParameterDao_Impl, List list, int mode) {
        this.mode = mode;
        this.dao = controlParameterDao_Impl;
        this.parameters = list;
    }

    @Override
    public Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        List list = this.parameters;
        ControlParameterDao_Impl controlParameterDao_Impl = this.dao;
        // invoke takes the connection as a raw Object, so any other argument throws
        // ClassCastException before either adapter is reached.
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                controlParameterDao_Impl.__insertAdapterOfMeasurementRangeEntity.insert(sQLiteConnection, list);
                return unit;
            default:
                controlParameterDao_Impl.__insertAdapterOfControlParameterEntity.insert(sQLiteConnection, list);
                return unit;
        }
    }
}
