package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ControlParameterEntity;
import com.fenratro.storage.entities.MeasurementRangeEntity;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ControlParameterDao_Impl extends ControlParameterDao {
    public final FenratroDatabase_Impl __db;

    public final EntityInsertAdapter<ControlParameterEntity> __insertAdapterOfControlParameterEntity;

    public final EntityInsertAdapter<MeasurementRangeEntity> __insertAdapterOfMeasurementRangeEntity;

    public ControlParameterDao_Impl(final FenratroDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfControlParameterEntity = new ControlParameterDao_Impl$1();
        this.__insertAdapterOfMeasurementRangeEntity = new ControlParameterDao_Impl$2();
    }

    // Adds to each list in _map the measurement_range rows whose control_parameter_id equals that
    // list's key. The lists are changed in place, and keys without rows keep their list as it was.
    public final void fillMeasurementRanges(
            final SQLiteConnection _connection,
            final ArrayMap<String, ArrayList<MeasurementRangeEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are handed over in chunks
        if (_map.size() > 999) {
            RelationUtil.a(_map, true, new UiActionDispatcher(this, 29, _connection));
            return;
        }
        // The IN list gets one placeholder per key, so the statement has exactly _map.size()
        // parameters.
        final SQLiteStatement _stmt = androidx.compose.material3.k.f(_map.keySet(),
                androidx.compose.material3.k.u("SELECT `control_parameter_id`,`type`,`min`,`max` FROM `measurement_range` WHERE `control_parameter_id` IN ("),
                ")", _connection);
        int _argIndex = 1;
        // Walks the same key set that sized the placeholders, so position n receives the nth key.
        for (String _item : _map.keySet()) {
            _stmt.o0(_argIndex, _item);
            _argIndex++;
        }
        try {
            final int _itemKeyIndex = SQLiteStatementUtil.b(_stmt, "control_parameter_id");
            // If the key column isn't in the result, nothing is added. The finally block still
            // closes the statement.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_stmt.C1()) {
                // A result key with no entry in the map gives null, and that row is skipped.
                final ArrayList<MeasurementRangeEntity> _tmpRelation = _map.get(_stmt.U0(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Indices 0 to 3 follow the SELECT column order. Changing that list means
                    // changing these indices.
                    final String _tmpControlParameterId = _stmt.U0(0);
                    final String _tmpType = _stmt.U0(1);
                    final double _tmpMin = _stmt.getDouble(2);
                    final double _tmpMax = _stmt.getDouble(3);
                    final MeasurementRangeEntity _item_1 = new MeasurementRangeEntity(_tmpControlParameterId, _tmpType, _tmpMin, _tmpMax);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _stmt.close();
        }
    }
}
