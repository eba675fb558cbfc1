/*
 * Stores control parameters with their measurement ranges and reads them back as
 * ControlParameterWithRanges. Query and write bodies live in ControlParameterQueryFunction and
 * ControlParameterWriter, chosen by a mode number. They run through DBUtil.performSuspending, or
 * through FlowUtil.createFlow for observation. fillMeasurementRanges loads the range relation into
 * a map keyed by control parameter id, and replaceForRound runs the base class logic inside one
 * transaction.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.ControlParameterEntity;
import com.fenratro.storage.entities.ControlParameterWithRanges;
import com.fenratro.storage.entities.MeasurementRangeEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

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

    // Appends each measurement_range row to the list stored under its control_parameter_id in
    // _map. Keys with no rows keep their lists as they were, and rows whose id is not a key are
    // ignored. Needs an open connection from the caller.
    public final void fillMeasurementRanges(
            final SQLiteConnection _connection,
            final ArrayMap<String, ArrayList<MeasurementRangeEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are handed over in chunks
        if (_map.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters per statement.
            // recursiveFetchArrayMap splits the keys into smaller maps and calls this method again
            // for each one, so 2,500 keys never go into a single IN list.
            RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
                fillMeasurementRanges(_connection, _tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `control_parameter_id`,`type`,`min`,`max` FROM `measurement_range` WHERE `control_parameter_id` IN (");
        // Adds one ? per key so the count matches the bind loop below: three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _map.keySet().size());
        _stringBuilder.append(")");
        final SQLiteStatement _stmt = _connection.prepare(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : _map.keySet()) {
            _stmt.bindText(_argIndex, _item);
            _argIndex++;
        }
        try {
            final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "control_parameter_id");
            // Without the key column no row can be matched to a list, so the map is left
            // unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_stmt.step()) {
                final ArrayList<MeasurementRangeEntity> _tmpRelation = _map.get(_stmt.getText(_itemKeyIndex));
                if (_tmpRelation != null) {
                    // Columns are read by position 0 to 3, which follows the explicit SELECT list
                    // order.
                    final String _tmpControlParameterId = _stmt.getText(0);
                    final String _tmpType = _stmt.getText(1);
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

    @Override
    public final Object insertAll(final List<ControlParameterEntity> parameters, final Continuation<? super Unit> $completion) {
        // ControlParameterWriter gets mode 1 here for the parameter list, and mode 0 in
        // insertRanges for the range list.
        return DBUtil.performSuspending(__db, false, true, new ControlParameterWriter(this, parameters, 1), $completion);
    }

    @Override
    public final Object insertRanges(final List<MeasurementRangeEntity> ranges, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, new ControlParameterWriter(this, ranges, 0), $completion);
    }

    @Override
    public final Object deleteByRoundId(final String roundId, final Continuation<? super Unit> $completion) {
        // The round id goes to StatementBatchAction as a one-element argument list. The statement
        // itself names only control_parameter.
        final ArrayList<String> _args = new ArrayList<String>(1);
        _args.add(roundId);
        return DBUtil.performSuspending(__db, false, true, new StatementBatchAction(0, "DELETE FROM control_parameter WHERE round_id = ?", _args), $completion);
    }

    @Override
    public final Object getById(final String id, final Continuation<? super ControlParameterWithRanges> $completion) {
        // ControlParameterQueryFunction gets mode 1 here, 0 in getForRound and 2 in
        // observeForRound. Each read runs read-only inside a transaction, so a parameter and its
        // ranges come from one consistent state.
        return DBUtil.performSuspending(__db, true, true, new ControlParameterQueryFunction(this, id, 1), $completion);
    }

    @Override
    public final Object getForRound(final String roundId, final Continuation<? super List<ControlParameterWithRanges>> $completion) {
        return DBUtil.performSuspending(__db, true, true, new ControlParameterQueryFunction(this, roundId, 0), $completion);
    }

    @Override
    public final Flow<List<ControlParameterWithRanges>> observeForRound(final String roundId) {
        // A write to either listed table makes the flow run the query again and emit a new list.
        return FlowUtil.createFlow(__db, true, new String[]{"measurement_range", "control_parameter"}, new ControlParameterQueryFunction(this, roundId, 2));
    }

    @Override
    public final Object replaceForRound(final String parcelId, final List<ControlParameterEntity> parameters, final List<MeasurementRangeEntity> ranges, final Continuation<? super Unit> $completion) {
        // The base class steps run inside performInTransactionSuspending, so they commit together
        // or roll back together.
        return DBUtil.performInTransactionSuspending(__db, (__cont) -> ControlParameterDao_Impl.super.replaceForRound(parcelId, parameters, ranges, __cont), $completion);
    }
}
