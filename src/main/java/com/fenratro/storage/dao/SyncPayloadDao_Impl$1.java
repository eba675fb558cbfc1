/*
 * Binds a SyncPayloadEntity into an INSERT OR REPLACE on sync_payload, so a payload with a
 * clashing key is replaced.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.entities.SyncPayloadEntity;

import java.util.Date;

/**
 * Insert adapter for sync_payload. id goes to the `id` column, and the request type is
 * written as its constant name.
 */
class SyncPayloadDao_Impl$1 extends EntityInsertAdapter<SyncPayloadEntity> {
    @Override
    public final void bind(SQLiteStatement statement, SyncPayloadEntity entity) {
        statement.bindText(1, entity.id);
        statement.bindText(2, entity.serializedPayload);
        statement.bindText(3, SyncPayloadDao_Impl.requestTypeToString(entity.requestType));
        // parcelId may be null and is then stored as NULL, while id, serializedPayload and
        // requestType are bound with no null check.
        if (entity.parcelId == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.parcelId);
        }
        // timestamp is stored as its epoch milliseconds from Date.getTime, so a Date one second
        // after the epoch is stored as 1000. A null Date becomes NULL.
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sync_payload` (`id`,`serialized_payload`,`request_type`,`parcel_id`,`timestamp`) VALUES (?,?,?,?,?)";
    }

    public SyncPayloadDao_Impl$1() {
    }
}
