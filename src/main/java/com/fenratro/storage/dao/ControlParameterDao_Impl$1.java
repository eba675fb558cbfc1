/*
 * Insert adapter for control_parameter rows. It binds seven fields in the column order of
 * createQuery, and INSERT OR REPLACE replaces a row that clashes on a unique key.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ControlParameterEntity;

class ControlParameterDao_Impl$1 extends EntityInsertAdapter<ControlParameterEntity> {
    @Override
    public final void bind(final SQLiteStatement statement,
                           final ControlParameterEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.roundId);
        statement.bindText(3, entity.name);
        statement.bindText(4, entity.measurementLevel);
        statement.bindText(5, entity.parameterReading);
        // nfc_script is the one field checked for null here: a null value is written as SQL NULL
        // instead of being passed to bindText.
        if (entity.nfcScript == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, entity.nfcScript);
        }
        statement.bindText(7, entity.platform);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `control_parameter` (`id`,`round_id`,`name`,`measurement_level`,`parameter_reading`,`nfc_script`,`platform`) VALUES (?,?,?,?,?,?,?)";
    }

    public ControlParameterDao_Impl$1() {}
}
