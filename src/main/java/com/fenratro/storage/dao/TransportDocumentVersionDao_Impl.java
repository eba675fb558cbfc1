/*
 * Implements the transport document version dao on the Room database held in __db, running each
 * operation as a suspending call. Writes go through DBUtil.performSuspending with read-only false
 * and in-transaction true. Single inserts and updates hand the entity to an action object with
 * selector 1 or 0, and that action receives the connection. deleteExceptRoundCodes builds its SQL
 * from the list size before running it, and replaceForRound wraps the inherited implementation in
 * one transaction.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.entities.TransportDocumentVersionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TransportDocumentVersionDao_Impl extends TransportDocumentVersionDao {
    public final FenratroDatabase_Impl __db;
    /**
     * Built once per dao and kept as a field so that actions given this dao can reach it.
     */
    public final EntityInsertAdapter<TransportDocumentVersionEntity> __insertAdapterOfTransportDocumentVersionEntity;
    /**
     * Matches rows by round id, sender id and version.
     */
    public final EntityDeleteOrUpdateAdapter<TransportDocumentVersionEntity> __updateAdapterOfTransportDocumentVersionEntity;

    public TransportDocumentVersionDao_Impl(FenratroDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfTransportDocumentVersionEntity = new TransportDocumentVersionDao_Impl$1();
        this.__updateAdapterOfTransportDocumentVersionEntity = new TransportDocumentVersionDao_Impl$4();
    }

    @Override // com.fenratro.storage.dao.TransportDocumentVersionDao
    public final Object insert(final TransportDocumentVersionEntity transportDocumentVersionEntity, Continuation<? super Unit> continuation) {
        TransportDocumentVersionDaoAction function = new TransportDocumentVersionDaoAction(this, transportDocumentVersionEntity, 1);
        return DBUtil.performSuspending(this.__db, false, true, function, continuation);
    }

    @Override // com.fenratro.storage.dao.TransportDocumentVersionDao
    public final Object update(final TransportDocumentVersionEntity transportDocumentVersionEntity, Continuation<? super Integer> continuation) {
        TransportDocumentVersionDaoAction function = new TransportDocumentVersionDaoAction(this, transportDocumentVersionEntity, 0);
        return DBUtil.performSuspending(this.__db, false, true, function, continuation);
    }

    @Override
    public final Object insertAll(final List<TransportDocumentVersionEntity> items, final Continuation<? super Unit> $completion) {
        // The whole list goes to one write call with selector 25, so all items are handled inside
        // a single transaction.
        return DBUtil.performSuspending(__db, false, true, new DaoTaskFunction(this, 25, items), $completion);
    }

    @Override
    public final Object deleteByRoundCode(final String roundCode, final Continuation<? super Unit> $completion) {
        // Runs in a write transaction like the other writes; the query object receives the round
        // code with selector 9.
        return DBUtil.performSuspending(__db, false, true, new IdPatternQuery(roundCode, 9), $completion);
    }

    @Override
    public final Object deleteExceptRoundCodes(final List<String> roundCodes, final Continuation<? super Unit> $completion) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM transport_document_version WHERE round_id NOT IN (");
        // One placeholder per round code: for three codes the SQL ends NOT IN (?,?,?). An empty
        // list gives NOT IN (), which SQLite accepts and which matches every row.
        StringUtil.appendPlaceholders(_stringBuilder, roundCodes.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binds in list order from index 1, matching the placeholder count fixed when the
                // SQL was built.
                for (String _item : roundCodes) {
                    _stmt.bindText(_argIndex++, _item);
                }
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public final Object replaceForRound(final String roundCode, final List<TransportDocumentVersionEntity> items, final Continuation<? super Unit> $completion) {
        // The inherited replaceForRound runs inside a single transaction, so its steps commit
        // together or all roll back if one throws.
        return DBUtil.performInTransactionSuspending(__db, (__cont) -> TransportDocumentVersionDao_Impl.super.replaceForRound(roundCode, items, __cont), $completion);
    }
}
