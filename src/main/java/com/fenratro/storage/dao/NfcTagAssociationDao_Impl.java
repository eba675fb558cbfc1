/*
 * Implements the NFC tag association DAO with lambdas run through DBUtil.performSuspending.
 * Lookups pass readOnly true and no transaction, while inserts and deletes pass readOnly false
 * inside a transaction. Each lambda prepares its SQL on the connection it is given, binds the
 * arguments, steps once and closes the statement in finally. Lookups turn the current row into an
 * entity through readRow.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.NfcTagAssociationEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NfcTagAssociationDao_Impl implements NfcTagAssociationDao {
    public final FenratroDatabase_Impl db;
    public final EntityInsertAdapter<NfcTagAssociationEntity> insertAdapter;

    public NfcTagAssociationDao_Impl(FenratroDatabase_Impl database) {
        this.db = database;
        insertAdapter = new NfcTagAssociationDao_Impl$1();
    }

    @Override
    public final Object insert(final NfcTagAssociationEntity association, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, (_connection) -> {
            // Uses the adapter's INSERT OR REPLACE query and binding; the lambda returns Unit, so
            // the suspending call completes with no value.
            insertAdapter.insert(_connection, association);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object findByTagId(final String tagId, final Continuation<? super NfcTagAssociationEntity> continuation) {
        return DBUtil.performSuspending(db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM nfc_tag_association WHERE nfc_tag_id = ?");
            try {
                _stmt.bindText(1, tagId);
                // step() is true when a row is available. Only the first matching row is read, and
                // null is returned when none match.
                return _stmt.step() ? readRow(_stmt) : null;
            } finally {
                // Closing in finally releases the prepared statement even when binding or reading
                // throws.
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object findByItemAndCp(final String itemId, final String cpId, final Continuation<? super NfcTagAssociationEntity> continuation) {
        return DBUtil.performSuspending(db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM nfc_tag_association WHERE item_id = ? AND cp_id = ?");
            try {
                _stmt.bindText(1, itemId);
                _stmt.bindText(2, cpId);
                // If several rows share this item and cp pair, the one SQLite yields first is
                // returned and the rest are ignored.
                return _stmt.step() ? readRow(_stmt) : null;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteByTagId(final String tagId, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM nfc_tag_association WHERE nfc_tag_id = ?");
            try {
                _stmt.bindText(1, tagId);
                // A DELETE finishes in one step and its result is not read; a tag id with no rows
                // deletes nothing and raises no error.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public final Object deleteByRoundId(final String roundId, final Continuation<? super Unit> continuation) {
        // Deletion by round id is handed to an IdPatternQuery built from the round id and the
        // integer 1, inside a writable transaction.
        return DBUtil.performSuspending(db, false, true, new IdPatternQuery(roundId, 1), continuation);
    }

    @Override
    public final Object deleteByItemAndCp(final String itemId, final String cpId, final Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM nfc_tag_association WHERE item_id = ? AND cp_id = ?");
            try {
                _stmt.bindText(1, itemId);
                _stmt.bindText(2, cpId);
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    // Columns in table order: nfc_tag_id, round_id, task_id, item_id, cp_id, created_at.
    private static NfcTagAssociationEntity readRow(SQLiteStatement _stmt) {
        // Columns are read by position, so reordering the table's columns would shift values
        // between fields without any error.
        return new NfcTagAssociationEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3), _stmt.getText(4), _stmt.getText(5));
    }
}
