/*
 * Writes `parcel_service` rows. An insert-or-replace adapter and an update adapter keyed on `id`
 * together with `parcel_id` both map a `ParcelServiceEntity` onto ten columns. The insert and
 * update methods wrap these adapters in action objects. Every method runs through
 * `DBUtil.performSuspending` as a write inside a transaction. `deleteNoInclude` removes the
 * services of one parcel whose ids are not in a given list.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.ParcelServiceEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParcelServiceDao_Impl extends ParcelServiceDao {
    public final FenratroDatabase_Impl database;
    public final EntityInsertAdapter<ParcelServiceEntity> insertionAdapter;
    public final EntityDeleteOrUpdateAdapter<ParcelServiceEntity> updateAdapter;

    public ParcelServiceDao_Impl(FenratroDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<ParcelServiceEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, ParcelServiceEntity parcelServiceEntity) {
                ParcelServiceEntity entity = parcelServiceEntity;
                // `id`, `name`, `status` and `parcel_id` have no null branch. `status` is also
                // dereferenced for `getValue()`, so a null status throws `NullPointerException`
                // here.
                statement.bindText(1, entity.id);
                statement.bindText(2, entity.name);
                statement.bindText(3, entity.status.getValue());
                String type = entity.type;
                if (type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, type);
                }
                String description = entity.description;
                if (description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, description);
                }
                String reference = entity.reference;
                if (reference == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, reference);
                }
                String itemReference = entity.itemReference;
                if (itemReference == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, itemReference);
                }
                Integer duration = entity.duration;
                if (duration == null) {
                    statement.bindNull(8);
                } else {
                    // A null duration stays NULL; otherwise the int is widened to long, so 30
                    // binds as 30L.
                    statement.bindLong(8, duration.intValue());
                }
                // Metadata is stored as JSON text from the converter, and a null result is stored
                // as NULL.
                String metadataJson = FenratroTypeConverters.objectMapToJson(entity.metadata);
                if (metadataJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, metadataJson);
                }
                statement.bindText(10, entity.parcelId);
            }

            @Override
            public final String createQuery() {
                // The ten placeholders must follow the same column order as bind indices 1 to 10.
                return "INSERT OR REPLACE INTO `parcel_service` (`id`,`name`,`status`,`type`,`description`,`reference`,`item_reference`,`duration`,`metadata`,`parcel_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Twelve parameters: the ten SET values, then `id` and `parcel_id` for the WHERE clause.
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<ParcelServiceEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, ParcelServiceEntity parcelServiceEntity) {
                ParcelServiceEntity entity = parcelServiceEntity;
                String id = entity.id;
                // `parcelId` is read once because it feeds both SET parameter 10 and WHERE
                // parameter 12.
                String parcelId = entity.parcelId;
                statement.bindText(1, id);
                statement.bindText(2, entity.name);
                statement.bindText(3, entity.status.getValue());
                String type = entity.type;
                if (type == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, type);
                }
                String description = entity.description;
                if (description == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, description);
                }
                String reference = entity.reference;
                if (reference == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, reference);
                }
                String itemReference = entity.itemReference;
                if (itemReference == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, itemReference);
                }
                Integer duration = entity.duration;
                if (duration == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, duration.intValue());
                }
                String metadataJson = FenratroTypeConverters.objectMapToJson(entity.metadata);
                if (metadataJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, metadataJson);
                }
                statement.bindText(10, parcelId);
                // The WHERE values come from the same entity as the SET values, so `id` and
                // `parcel_id` are written back unchanged. An entity with no stored row updates
                // nothing.
                statement.bindText(11, entity.id);
                statement.bindText(12, parcelId);
            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint failure stop this statement and back out its
                // changes.
                return "UPDATE OR ABORT `parcel_service` SET `id` = ?,`name` = ?,`status` = ?,`type` = ?,`description` = ?,`reference` = ?,`item_reference` = ?,`duration` = ?,`metadata` = ?,`parcel_id` = ? WHERE `id` = ? AND `parcel_id` = ?";
            }
        };
    }

    @Override
    public final Object insert(ParcelServiceEntity parcelServiceEntity, Continuation continuation) {
        ParcelServiceEntity entity = parcelServiceEntity;
        // `getClass()` throws `NullPointerException` on a null entity before any work is queued.
        entity.getClass();
        // Insert and update differ only in the mode number passed to the shared action class, 0
        // here and 1 in update.
        ParcelServiceDaoAction action = new ParcelServiceDaoAction(this, entity, 0);
        // The flags false, true ask for a write (not read-only) run inside a transaction.
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object update(ParcelServiceEntity parcelServiceEntity, Continuation continuation) {
        ParcelServiceEntity entity = parcelServiceEntity;
        // Same null check as insert.
        entity.getClass();
        ParcelServiceDaoAction action = new ParcelServiceDaoAction(this, entity, 1);
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object insertAll(final List<ParcelServiceEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one task in a single write transaction, so an exception rolls
        // back what that task wrote.
        return DBUtil.performSuspending(this.database, false, true, new DaoTaskFunction(this, 14, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Deletes this parcel's services whose id is absent from `ids`. For ids [s1, s2] the SQL
        // ends with `NOT IN (?,?)`, leaving only s1 and s2 for that parcel.
        _stringBuilder.append("DELETE FROM parcel_service WHERE parcel_id = ? AND id NOT IN (");
        // The placeholder count follows `ids.size()`, one per id.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The executor receives a fresh ArrayList copy of `ids`, so later edits to the caller's
        // list do not affect the queued delete.
        return DBUtil.performSuspending(this.database, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }
}
