/*
 * Binds a SyncPayloadEntity into an UPDATE OR ABORT on sync_payload that rewrites every column of
 * the row whose id matches, converting values as the insert adapter does.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.SyncPayloadEntity;

import java.util.Date;

class SyncPayloadDao_Impl$4 extends EntityDeleteOrUpdateAdapter<SyncPayloadEntity> {
    @Override
    public final void bind(SQLiteStatement statement, SyncPayloadEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.serializedPayload);
        // requestTypeToString throws IllegalArgumentException for a constant it does not list and
        // NullPointerException for null, so either one aborts the bind.
        statement.bindText(3, SyncPayloadDao_Impl.requestTypeToString(entity.requestType));
        if (entity.parcelId == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.parcelId);
        }
        // A null timestamp sets the column to NULL rather than keeping the stored value.
        Date timestamp = entity.timestamp;
        Long dateToTimestamp;
        if (timestamp != null) {
            dateToTimestamp = timestamp.getTime();
        } else {
            dateToTimestamp = null;
        }
        if (dateToTimestamp == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, dateToTimestamp.longValue());
        }
        // id is bound again as the WHERE key, so an update rewrites only the row already
        // stored under that key.
        statement.bindText(6, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `sync_payload` SET `id` = ?,`serialized_payload` = ?,`request_type` = ?,`parcel_id` = ?,`timestamp` = ? WHERE `id` = ?";
    }

    public SyncPayloadDao_Impl$4() {
    }
}
