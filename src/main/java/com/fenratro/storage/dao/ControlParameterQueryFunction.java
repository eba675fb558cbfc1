/*
 * Reads control parameter rows on the given connection and pairs each one with a list of
 * measurement ranges. It returns either a list for a round or one parameter, or null, for an id.
 * Each branch makes two passes over the same prepared statement: the first collects the distinct
 * ids as keys of a map holding empty lists, then the dao's fillMeasurementRanges receives that
 * map, and the second pass builds each entity and attaches the list found under its id. The
 * argument is bound once and stays bound across the reset between passes, and the statement is
 * closed in finally on every path.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.ControlParameterEntity;
import com.fenratro.storage.entities.ControlParameterWithRanges;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ControlParameterQueryFunction implements Function1 {
    // 1 loads a single parameter by id, any other value loads all parameters of a round.
    public final int operation;
    /**
     * Supplies fillMeasurementRanges, which every branch calls between its two passes.
     */
    public final ControlParameterDao_Impl dao;
    /**
     * Bound as the only parameter: a round id in case 0 and the default branch, a parameter id in
     * case 1.
     */
    public final String queryArgument;

    public ControlParameterQueryFunction(ControlParameterDao_Impl dao, String queryArgument, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.queryArgument = queryArgument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        // The connection comes from whoever invokes the function; any statement prepared on it is
        // closed before this call returns.
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (this.operation) {
            // Case 0 and the default branch run the same round query and build the same kind of
            // list.
            case 0: {
                final SQLiteStatement _stmt = connection.prepare("SELECT * FROM control_parameter WHERE round_id = ?");
                ArrayList _tmpResult;
                try {
                    _stmt.bindText(1, this.queryArgument);
                    // Each index lookup throws if the column is absent from the result, so a
                    // schema mismatch fails here before any row is read.
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfRoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "round_id");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfMeasurementLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "measurement_level");
                    int _columnIndexOfParameterReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parameter_reading");
                    int _columnIndexOfNfcScript = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfc_script");
                    int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
                    // Keys are parameter ids; if the same id appeared twice, the containsKey check
                    // keeps the first list, so both rows would share one list instance.
                    ArrayMap _collectionControlParameterRanges = new ArrayMap<>(0);
                    while (_stmt.step()) {
                        String _key = _stmt.getText(_columnIndexOfId);
                        if (!_collectionControlParameterRanges.containsKey(_key)) {
                            _collectionControlParameterRanges.put(_key, new ArrayList<>());
                        }
                    }
                    // Rewinds the statement so the second loop sees the same rows again; reset
                    // keeps the bound argument, so no rebind is needed.
                    _stmt.reset();
                    // Called between the passes, so each entity gets whatever list this call
                    // leaves under its id.
                    this.dao.fillMeasurementRanges(connection, _collectionControlParameterRanges);
                    // A round with no rows yields an empty list, never null.
                    _tmpResult = new ArrayList<>();
                    while (_stmt.step()) {
                        String _tmpId = _stmt.getText(_columnIndexOfId);
                        String _tmpRoundId = _stmt.getText(_columnIndexOfRoundId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        String _tmpMeasurementLevel = _stmt.getText(_columnIndexOfMeasurementLevel);
                        String _tmpParameterReading = _stmt.getText(_columnIndexOfParameterReading);
                        // nfc_script is the only column checked for NULL; the other text columns
                        // are read with getText directly.
                        String _tmpNfcScript = _stmt.isNull(_columnIndexOfNfcScript) ? null : _stmt.getText(_columnIndexOfNfcScript);
                        String _tmpPlatform = _stmt.getText(_columnIndexOfPlatform);
                        ControlParameterEntity _tmpControlParameter = new ControlParameterEntity(_tmpId, _tmpRoundId, _tmpName, _tmpMeasurementLevel, _tmpParameterReading, _tmpNfcScript, _tmpPlatform);
                        // The id is read again from the current row to find its list; every id
                        // seen in the first pass got a key there, so the lookup finds that list.
                        ArrayList _tmpRanges = (ArrayList) _collectionControlParameterRanges.get(_stmt.getText(_columnIndexOfId));
                        _tmpResult.add(new ControlParameterWithRanges(_tmpControlParameter, _tmpRanges));
                    }
                } finally {
                    _stmt.close();
                }
                // Rows come back in whatever order SQLite returns them, since the query has no
                // ORDER BY.
                return _tmpResult;
            }
            case 1: {
                // LIMIT 1 allows at most one row, so the first pass puts at most one key in the
                // map.
                final SQLiteStatement _stmt = connection.prepare("SELECT * FROM control_parameter WHERE id = ? LIMIT 1");
                ControlParameterWithRanges _tmpResult = null;
                try {
                    _stmt.bindText(1, this.queryArgument);
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfRoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "round_id");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfMeasurementLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "measurement_level");
                    int _columnIndexOfParameterReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parameter_reading");
                    int _columnIndexOfNfcScript = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfc_script");
                    int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
                    ArrayMap _collectionControlParameterRanges = new ArrayMap<>(0);
                    while (_stmt.step()) {
                        String _key = _stmt.getText(_columnIndexOfId);
                        if (!_collectionControlParameterRanges.containsKey(_key)) {
                            _collectionControlParameterRanges.put(_key, new ArrayList<>());
                        }
                    }
                    _stmt.reset();
                    this.dao.fillMeasurementRanges(connection, _collectionControlParameterRanges);
                    // If the id matches no row, step returns false and the result stays null.
                    if (_stmt.step()) {
                        String _tmpId = _stmt.getText(_columnIndexOfId);
                        String _tmpRoundId = _stmt.getText(_columnIndexOfRoundId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        String _tmpMeasurementLevel = _stmt.getText(_columnIndexOfMeasurementLevel);
                        String _tmpParameterReading = _stmt.getText(_columnIndexOfParameterReading);
                        String _tmpNfcScript = _stmt.isNull(_columnIndexOfNfcScript) ? null : _stmt.getText(_columnIndexOfNfcScript);
                        String _tmpPlatform = _stmt.getText(_columnIndexOfPlatform);
                        ControlParameterEntity _tmpControlParameter = new ControlParameterEntity(_tmpId, _tmpRoundId, _tmpName, _tmpMeasurementLevel, _tmpParameterReading, _tmpNfcScript, _tmpPlatform);
                        ArrayList _tmpRanges = (ArrayList) _collectionControlParameterRanges.get(_stmt.getText(_columnIndexOfId));
                        _tmpResult = new ControlParameterWithRanges(_tmpControlParameter, _tmpRanges);
                    }
                } finally {
                    _stmt.close();
                }
                // Returns null for an unknown id, otherwise the single parameter with its ranges.
                return _tmpResult;
            }
            // Reached for any selector other than 0 and 1, including negative values; it repeats
            // the round query of case 0.
            default: {
                final SQLiteStatement _stmt = connection.prepare("SELECT * FROM control_parameter WHERE round_id = ?");
                ArrayList _tmpResult;
                try {
                    _stmt.bindText(1, this.queryArgument);
                    int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int _columnIndexOfRoundId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "round_id");
                    int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int _columnIndexOfMeasurementLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "measurement_level");
                    int _columnIndexOfParameterReading = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parameter_reading");
                    int _columnIndexOfNfcScript = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfc_script");
                    int _columnIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
                    ArrayMap _collectionControlParameterRanges = new ArrayMap<>(0);
                    while (_stmt.step()) {
                        String _key = _stmt.getText(_columnIndexOfId);
                        if (!_collectionControlParameterRanges.containsKey(_key)) {
                            _collectionControlParameterRanges.put(_key, new ArrayList<>());
                        }
                    }
                    _stmt.reset();
                    // As in case 0, the fill call sits between the pass that collects ids and the
                    // pass that builds entities.
                    this.dao.fillMeasurementRanges(connection, _collectionControlParameterRanges);
                    _tmpResult = new ArrayList<>();
                    while (_stmt.step()) {
                        String _tmpId = _stmt.getText(_columnIndexOfId);
                        String _tmpRoundId = _stmt.getText(_columnIndexOfRoundId);
                        String _tmpName = _stmt.getText(_columnIndexOfName);
                        String _tmpMeasurementLevel = _stmt.getText(_columnIndexOfMeasurementLevel);
                        String _tmpParameterReading = _stmt.getText(_columnIndexOfParameterReading);
                        String _tmpNfcScript = _stmt.isNull(_columnIndexOfNfcScript) ? null : _stmt.getText(_columnIndexOfNfcScript);
                        String _tmpPlatform = _stmt.getText(_columnIndexOfPlatform);
                        ControlParameterEntity _tmpControlParameter = new ControlParameterEntity(_tmpId, _tmpRoundId, _tmpName, _tmpMeasurementLevel, _tmpParameterReading, _tmpNfcScript, _tmpPlatform);
                        ArrayList _tmpRanges = (ArrayList) _collectionControlParameterRanges.get(_stmt.getText(_columnIndexOfId));
                        _tmpResult.add(new ControlParameterWithRanges(_tmpControlParameter, _tmpRanges));
                    }
                } finally {
                    // Closing in finally releases the statement even when a column lookup or the
                    // fill call throws, and the exception then propagates to the caller.
                    _stmt.close();
                }
                return _tmpResult;
            }
        }
    }
}
