/*
 * Stores and reads sync_payload rows through Room's DBUtil.performSuspending on the database given
 * to the constructor. Writes run with read-only false inside a transaction, and reads run
 * read-only without one. requestTypeToString and requestTypeFromString turn a SyncRequestType into
 * the text kept in request_type and back, and both the adapters and the query lambdas rely on
 * them. Several methods build their statement inline: they prepare it on the connection Room
 * supplies, step it, and close it in finally. insert, update, get and deleteByType instead pass
 * the work to action or query objects.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.core.model.SyncRequestType;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.SyncPayloadEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SyncPayloadDao_Impl extends SyncPayloadDao {
    public final FenratroDatabase_Impl __db;
    public final EntityInsertAdapter<SyncPayloadEntity> __insertAdapterOfSyncPayloadEntity;
    public final EntityDeleteOrUpdateAdapter<SyncPayloadEntity> __updateAdapterOfSyncPayloadEntity;

    public SyncPayloadDao_Impl(FenratroDatabase_Impl database) {
        this.__db = database;
        this.__insertAdapterOfSyncPayloadEntity = new SyncPayloadDao_Impl$1();
        this.__updateAdapterOfSyncPayloadEntity = new SyncPayloadDao_Impl$4();
    }

    /**
     * Maps each of the ten listed constants to its own name. A null value throws
     * NullPointerException at the switch, before any case is chosen.
     */
    public static String requestTypeToString(SyncRequestType _value) {
        switch (_value) {
            case TASK_METADATA:
                return "TASK_METADATA";
            case TASK_ONSITE:
                return "TASK_ONSITE";
            case RECIPIENT_IDENTIFICATION:
                return "RECIPIENT_IDENTIFICATION";
            case TASK_COMPLETE:
                return "TASK_COMPLETE";
            case ROUND_TRACK:
                return "ROUND_TRACK";
            case IMAGE_UPLOAD:
                return "IMAGE_UPLOAD";
            case CLIENT_CALL:
                return "CLIENT_CALL";
            case RETURNED_ITEMS:
                return "RETURNED_ITEMS";
            case CONTROL_PARAMETER_READINGS:
                return "CONTROL_PARAMETER_READINGS";
            case UNDEFINED:
                return "UNDEFINED";
            // Reached only by a SyncRequestType constant that is not listed above, which throws
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Inverse of requestTypeToString over the same ten names, so a value written by that method
     * reads back as the same constant. Matching is exact and case-sensitive: "task_onsite" throws
     * IllegalArgumentException, and a null string throws NullPointerException.
     */
    public static SyncRequestType requestTypeFromString(String _value) {
        switch (_value) {
            case "TASK_ONSITE":
                return SyncRequestType.TASK_ONSITE;
            case "CONTROL_PARAMETER_READINGS":
                return SyncRequestType.CONTROL_PARAMETER_READINGS;
            case "ROUND_TRACK":
                return SyncRequestType.ROUND_TRACK;
            case "RETURNED_ITEMS":
                return SyncRequestType.RETURNED_ITEMS;
            case "RECIPIENT_IDENTIFICATION":
                return SyncRequestType.RECIPIENT_IDENTIFICATION;
            case "TASK_COMPLETE":
                return SyncRequestType.TASK_COMPLETE;
            case "TASK_METADATA":
                return SyncRequestType.TASK_METADATA;
            case "IMAGE_UPLOAD":
                return SyncRequestType.IMAGE_UPLOAD;
            case "UNDEFINED":
                return SyncRequestType.UNDEFINED;
            case "CLIENT_CALL":
                return SyncRequestType.CLIENT_CALL;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * The last SyncPayloadDaoAction argument is 0 here and 1 in update, and it is the only
     * argument that tells the two writes apart.
     */
    @Override
    public final Object insert(SyncPayloadEntity syncPayloadEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new SyncPayloadDaoAction(this, syncPayloadEntity, 0), continuation);
    }

    @Override
    public final Object insertAll(final List<SyncPayloadEntity> values, final Continuation<? super Unit> continuation) {
        // All values go through the one INSERT OR REPLACE inside a single transaction, and an
        // empty list writes nothing.
        return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
            __insertAdapterOfSyncPayloadEntity.insert(_connection, values);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object update(SyncPayloadEntity syncPayloadEntity, Continuation continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new SyncPayloadDaoAction(this, syncPayloadEntity, 1), continuation);
    }

    @Override
    public final Object get(final String id, final Continuation<? super SyncPayloadEntity> continuation) {
        // Runs read-only. This IdPatternQuery constructor takes the DAO and the id, unlike the one
        // deleteByType uses.
        return DBUtil.performSuspending(this.__db, true, false, new IdPatternQuery(this, id), continuation);
    }

    @Override
    public final Object hasPayload(final String parcelId, final SyncRequestType requestType, final Continuation<? super Boolean> continuation) {
        // EXISTS yields one row holding 1 or 0, so the result is true only when at least one row
        // has both this parcel_id and this request type.
        final String _sql = "SELECT EXISTS(SELECT 1 FROM sync_payload WHERE parcel_id = ? AND request_type = ?)";
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindText(1, parcelId);
                // The type is matched by the same text the adapters store, so a constant that
                // requestTypeToString does not handle throws here before the query runs.
                _stmt.bindText(2, requestTypeToString(requestType));
                // step() is checked first, so a missing row reads as false instead of reading
                // column 0 of no row.
                return _stmt.step() && _stmt.getLong(0) != 0;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object getAll(final Continuation<? super List<SyncPayloadEntity>> continuation) {
        final String _sql = "SELECT * FROM sync_payload";
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Columns are looked up by name once, before the loop. getColumnIndexOrThrow
                // throws if the result set lacks one, so the read fails rather than reading the
                // wrong column.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfSerializedPayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serialized_payload");
                final int _columnIndexOfRequestType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_type");
                final int _columnIndexOfParcelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parcel_id");
                final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
                final List<SyncPayloadEntity> _result = new ArrayList<SyncPayloadEntity>();
                while (_stmt.step()) {
                    final String _tmpId = _stmt.getText(_columnIndexOfId);
                    final String _tmpSerializedPayload = _stmt.getText(_columnIndexOfSerializedPayload);
                    // An unknown request_type text throws IllegalArgumentException from
                    // requestTypeFromString, which ends the whole read. The finally block still
                    // closes the statement.
                    final SyncRequestType _tmpRequestType = requestTypeFromString(_stmt.getText(_columnIndexOfRequestType));
                    final String _tmpParcelId = _stmt.isNull(_columnIndexOfParcelId) ? null : _stmt.getText(_columnIndexOfParcelId);
                    // timestamp holds epoch milliseconds, so a stored 1000 becomes a Date one
                    // second after the epoch, and NULL stays null.
                    final Date _tmpTimestamp = _stmt.isNull(_columnIndexOfTimestamp) ? null : new Date(_stmt.getLong(_columnIndexOfTimestamp));
                    _result.add(new SyncPayloadEntity(_tmpId, _tmpSerializedPayload, _tmpRequestType, _tmpParcelId, _tmpTimestamp));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object getAllSyncPayloadsCount(final Continuation<? super Integer> continuation) {
        // COUNT(*) always returns one row, holding 0 on an empty table, so the else branch only
        // covers a step() that returns false.
        final String _sql = "SELECT COUNT(*) FROM sync_payload";
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _result;
                if (_stmt.step()) {
                    // The long is narrowed to int, which keeps only its low 32 bits for counts
                    // above Integer.MAX_VALUE.
                    _result = (int) _stmt.getLong(0);
                } else {
                    _result = 0;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteByType(final String payloadIdPattern, final Continuation<? super Unit> continuation) {
        // Unlike get, this is a write: it runs with read-only false and inside a transaction.
        return DBUtil.performSuspending(this.__db, false, true, new IdPatternQuery(payloadIdPattern, 6), continuation);
    }
}
