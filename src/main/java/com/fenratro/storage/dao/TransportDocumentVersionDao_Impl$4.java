/*
 * Update adapter for a transport document version that rewrites all ten columns of the row matched
 * by round id, sender id and version. The key parts are read once and bound again at positions 11
 * to 13 for the WHERE clause. Because of that, the SET values for those columns equal the match
 * values, and this update cannot move a row to a different key.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.TransportDocumentVersionEntity;

class TransportDocumentVersionDao_Impl$4 extends EntityDeleteOrUpdateAdapter<TransportDocumentVersionEntity> {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT makes a constraint violation abort this statement; reference is set here but is
        // not part of the match.
        return "UPDATE OR ABORT `transport_document_version` SET `round_id` = ?,`sender_id` = ?,`reference` = ?,`version` = ?,`status` = ?,`display_name` = ?,`generated_at` = ?,`failure_code` = ?,`size_bytes` = ?,`url` = ? WHERE `round_id` = ? AND `sender_id` = ? AND `version` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(SQLiteStatement statement, TransportDocumentVersionEntity entity) {
        statement.bindText(1, entity.roundId);
        // Read once so that positions 2 and 12 receive the same value.
        String senderId = entity.senderId;
        statement.bindText(2, senderId);
        statement.bindText(3, entity.reference);
        // Positions 4 and 13 share this value; for version 3, both bind 3.
        long version = entity.version;
        statement.bindLong(4, version);
        statement.bindText(5, entity.status);
        String displayName = entity.displayName;
        if (displayName == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, displayName);
        }
        String momentjsTimestampFormatted = FenratroTypeConverters.offsetDateTimeToString(entity.generatedAt);
        if (momentjsTimestampFormatted == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, momentjsTimestampFormatted);
        }
        String failureCode = entity.reasonCode;
        if (failureCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, failureCode);
        }
        Long sizeBytes = entity.sizeBytes;
        if (sizeBytes == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, sizeBytes.longValue());
        }
        String url = entity.url;
        if (url == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, url);
        }
        // Positions 11 to 13 fill the WHERE clause; if no row has this round, sender and version,
        // nothing is updated.
        statement.bindText(11, entity.roundId);
        statement.bindText(12, senderId);
        statement.bindLong(13, version);
    }

    public TransportDocumentVersionDao_Impl$4() {}
}
