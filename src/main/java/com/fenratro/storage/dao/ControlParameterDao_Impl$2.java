/*
 * Insert adapter for measurement_range rows. It binds the owning control parameter id, the range
 * type, and min and max as REAL values, replacing any row that clashes on a unique key.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.MeasurementRangeEntity;

class  ControlParameterDao_Impl$2 extends EntityInsertAdapter<MeasurementRangeEntity> {
    @Override
    public final void bind(final SQLiteStatement statement,
                           final MeasurementRangeEntity entity) {
        // Links each range to its control parameter. fillMeasurementRanges groups rows by this
        // column when reading.
        statement.bindText(1, entity.controlParameterId);
        statement.bindText(2, entity.type);
        statement.bindDouble(3, entity.min);
        statement.bindDouble(4, entity.max);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `measurement_range` (`control_parameter_id`,`type`,`min`,`max`) VALUES (?,?,?,?)";
    }

    public ControlParameterDao_Impl$2() {}
}
