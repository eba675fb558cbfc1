/*
 * Persists status-change log rows for parcel items. The insert adapter writes one row per
 * `ParcelItemLogEntity` with INSERT OR REPLACE. The update adapter rewrites the row identified by
 * its `when`, `parcel_item_id` and `parcel_id` values. Each suspend method runs its work through
 * `DBUtil.performSuspending` as a write inside a transaction, and statuses and timestamps are
 * converted to text by `FenratroTypeConverters`.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.storage.FenratroDatabase;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.ParcelItemLogEntity;

import java.time.OffsetDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParcelItemLogDao_Impl extends ParcelItemLogDao {
    /**
     * Typed as RoomDatabase, which is all `performSuspending` needs here.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter<ParcelItemLogEntity> insertionAdapter;
    public final EntityDeleteOrUpdateAdapter<ParcelItemLogEntity> updateAdapter;

    public ParcelItemLogDao_Impl(FenratroDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<ParcelItemLogEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, ParcelItemLogEntity parcelItemLogEntity) {
                ParcelItemLogEntity entity = parcelItemLogEntity;
                DeliveryStatus toStatus = entity.toStatus;
                // The status is bound through the converter with no null branch, while the
                // timestamp below may be bound as NULL.
                statement.bindText(1, FenratroTypeConverters.deliveryStatusToString(toStatus));
                OffsetDateTime occurredAt = entity.occurredAt;
                String offsetDateTimeStr = FenratroTypeConverters.offsetDateTimeToString(occurredAt);
                if (offsetDateTimeStr == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, offsetDateTimeStr);
                }
                // Item id and parcel id have no null branch, so both must be set on the entity.
                statement.bindText(3, entity.parcelItemId);
                statement.bindText(4, entity.parcelId);
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `parcel_item_log` (`to`,`when`,`parcel_item_id`,`parcel_id`) VALUES (?,?,?,?)";
            }
        };
        // Seven parameters: four SET values, then `when`, `parcel_item_id` and `parcel_id` again
        // for the WHERE clause.
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<ParcelItemLogEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, ParcelItemLogEntity parcelItemLogEntity) {
                ParcelItemLogEntity entity = parcelItemLogEntity;
                DeliveryStatus toStatus = entity.toStatus;
                String parcelId = entity.parcelId;
                String parcelItemId = entity.parcelItemId;
                statement.bindText(1, FenratroTypeConverters.deliveryStatusToString(toStatus));
                OffsetDateTime occurredAt = entity.occurredAt;
                String offsetDateTimeStr = FenratroTypeConverters.offsetDateTimeToString(occurredAt);
                if (offsetDateTimeStr == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, offsetDateTimeStr);
                }
                statement.bindText(3, parcelItemId);
                statement.bindText(4, parcelId);
                // The WHERE timestamp is converted a second time from the same `occurredAt`, so it
                // equals parameter 2. If it is NULL, `when = NULL` matches no row in SQL, and the
                // update changes nothing.
                String offsetDateTimeStr2 = FenratroTypeConverters.offsetDateTimeToString(occurredAt);
                if (offsetDateTimeStr2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, offsetDateTimeStr2);
                }
                statement.bindText(6, parcelItemId);
                statement.bindText(7, parcelId);
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `parcel_item_log` SET `to` = ?,`when` = ?,`parcel_item_id` = ?,`parcel_id` = ? WHERE `when` = ? AND `parcel_item_id` = ? AND `parcel_id` = ?";
            }
        };
    }

    @Override
    public final Object insert(ParcelItemLogEntity parcelItemLogEntity, Continuation continuation) {
        ParcelItemLogEntity entity = parcelItemLogEntity;
        // `getClass()` throws `NullPointerException` on a null entity before anything is queued.
        entity.getClass();
        // Insert and update differ only in the mode number given to the shared action class, 0
        // here and 1 in update.
        ParcelItemLogDaoAction action = new ParcelItemLogDaoAction(this, entity, 0);
        // The flags false, true ask for a write run inside a transaction.
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object update(ParcelItemLogEntity parcelItemLogEntity, Continuation continuation) {
        ParcelItemLogEntity entity = parcelItemLogEntity;
        entity.getClass();
        ParcelItemLogDaoAction action = new ParcelItemLogDaoAction(this, entity, 1);
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object insertAll(final List<ParcelItemLogEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one task in a single write transaction, so an exception rolls
        // back what that task wrote.
        return DBUtil.performSuspending(this.database, false, true, new DaoTaskFunction(this, 13, items), continuation);
    }
}
