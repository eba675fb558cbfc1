/*
 * Insert adapter that binds a transport document version entity to an INSERT OR REPLACE over ten
 * columns, in the order of the column list. Because of OR REPLACE, a row that collides on a key or
 * unique constraint is deleted and the new row is written in its place, so such a collision
 * replaces the row instead of failing.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.TransportDocumentVersionEntity;

class TransportDocumentVersionDao_Impl$1 extends EntityInsertAdapter<TransportDocumentVersionEntity> {
    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `transport_document_version` (`round_id`,`sender_id`,`reference`,`version`,`status`,`display_name`,`generated_at`,`failure_code`,`size_bytes`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, TransportDocumentVersionEntity entity) {
        // The first five positions are bound with no null check, so those fields are expected to
        // hold values.
        statement.bindText(1, entity.roundId);
        statement.bindText(2, entity.senderId);
        statement.bindText(3, entity.reference);
        statement.bindLong(4, entity.version);
        statement.bindText(5, entity.status);
        String displayName = entity.displayName;
        if (displayName == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, displayName);
        }
        // The timestamp converter may return null, which is then stored as NULL.
        String momentjsTimestampFormatted = FenratroTypeConverters.offsetDateTimeToString(entity.generatedAt);
        if (momentjsTimestampFormatted == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, momentjsTimestampFormatted);
        }
        // The failure_code column takes the entity's reasonCode field.
        String failureCode = entity.reasonCode;
        if (failureCode == null) {
            statement.bindNull(8);
        } else {
            statement.bindText(8, failureCode);
        }
        // The boxed size is unboxed only after the null check, so a missing size becomes NULL
        // rather than throwing.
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
    }

    public TransportDocumentVersionDao_Impl$1() {}
}
