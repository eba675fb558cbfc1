package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ControlParameterEntity;

class ControlParameterDao_Impl$1 extends EntityInsertAdapter<ControlParameterEntity> {
    @Override
    public final void bind(final SQLiteStatement statement,
                           final ControlParameterEntity entity) {
        // Positions 1 to 7 follow the column order in createQuery.
        statement.o0(1, entity.id);
        statement.o0(2, entity.roundId);
        statement.o0(3, entity.name);
        statement.o0(4, entity.measurementLevel);
        statement.o0(5, entity.parameterReading);
        // Only nfcScript is checked for null before binding. The other six fields reach their
        // positions without a check.
        if (entity.nfcScript == null) {
            statement.x(6);
        } else {
            statement.o0(6, entity.nfcScript);
        }
        statement.o0(7, entity.platform);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a conflicting row get replaced rather than rejected, so re-inserting a
        // parameter overwrites it.
        return "INSERT OR REPLACE INTO `control_parameter` (`id`,`round_id`,`name`,`measurement_level`,`parameter_reading`,`nfc_script`,`platform`) VALUES (?,?,?,?,?,?,?)";
    }

    public ControlParameterDao_Impl$1() {}
}
