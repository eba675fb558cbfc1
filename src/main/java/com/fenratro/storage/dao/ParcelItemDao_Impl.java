/*
 * Reads and writes `parcel_item` rows. Two statement adapters turn a `ParcelItemEntity` into bound
 * parameters: one for an insert-or-replace, and one for an update that finds the row by `id`
 * together with `parcel_id`. The suspend methods wrap their work in action or task objects and
 * pass them to `DBUtil.performSuspending`, which runs them on a database connection. `loadLogs`
 * fills caller-supplied lists of `ParcelItemLogEntity` keyed by item id. `getById` does not query
 * items itself; it reuses the parcel DAO's item loader and then picks one item.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.core.model.DamageInfo;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.ParcelItemEntity;
import com.fenratro.storage.entities.ParcelItemLogEntity;
import com.fenratro.storage.entities.ParcelItemWithRelations;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ParcelItemDao_Impl extends ParcelItemDao {
    /**
     * Room database that every method runs against; `getById` also reaches the parcel DAO through
     * it.
     */
    public final FenratroDatabase_Impl database;
    /**
     * Binds all sixteen columns in table order for INSERT OR REPLACE, so a row that clashes on a
     * unique key is replaced whole.
     */
    public final EntityInsertAdapter<ParcelItemEntity> insertionAdapter;
    /**
     * Binds the same sixteen values as the insert adapter, then the key pair again for the WHERE
     * clause, eighteen parameters in all.
     */
    public final EntityDeleteOrUpdateAdapter<ParcelItemEntity> updateAdapter;

    public ParcelItemDao_Impl(FenratroDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter<ParcelItemEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, ParcelItemEntity parcelItemEntity) {
                ParcelItemEntity entity = parcelItemEntity;
                // Unlike the optional columns further down, id and parcel id have no null branch,
                // so the entity must carry both.
                statement.bindText(1, entity.parcelItemId);
                String itemType = entity.type;
                if (itemType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, itemType);
                }
                DeliveryStatus itemStatus = entity.status;
                // A null status and a status whose `getValue()` is null both end up as SQL NULL in
                // the status column.
                String statusRaw;
                if (itemStatus == null) {
                    statusRaw = null;
                } else {
                    statusRaw = itemStatus.getValue();
                }
                if (statusRaw == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, statusRaw);
                }
                String itemName = entity.name;
                if (itemName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, itemName);
                }
                String barcode = entity.barcode;
                if (barcode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, barcode);
                }
                statement.bindLong(6, entity.quantity);
                statement.bindText(7, entity.parcelId);
                // `dimensions` and `metadata` are serialized to JSON text through the type
                // converters, and a null result is stored as NULL.
                String dimensionsJson = FenratroTypeConverters.mapToJson(entity.dimensions);
                if (dimensionsJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, dimensionsJson);
                }
                String metadataJson = FenratroTypeConverters.objectMapToJson(entity.metadata);
                if (metadataJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, metadataJson);
                }
                Integer processedQuantity = entity.processedQuantity;
                if (processedQuantity == null) {
                    statement.bindNull(10);
                } else {
                    // A boxed null becomes NULL; otherwise the int is widened to long, so 7 binds
                    // as 7L.
                    statement.bindLong(10, processedQuantity.intValue());
                }
                String itemGroup = entity.group;
                if (itemGroup == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, itemGroup);
                }
                // Labels go through `bindText` with no null branch, as the pictures column does
                // below.
                statement.bindText(12, FenratroTypeConverters.joinListToCsvOrEmpty(entity.labels));
                String reference = entity.reference;
                if (reference == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, reference);
                }
                String createdByUserId = entity.createdByUserId;
                if (createdByUserId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, createdByUserId);
                }
                DamageInfo damageInfo = entity.damageInfo;
                // `damageInfo` is dereferenced without a check, so it must be non-null. Its flag
                // is flattened into the confirmed column as 1 for true and 0 for false.
                statement.bindLong(15, (long) (damageInfo.getConfirmed() ? 1 : 0));
                statement.bindText(16, FenratroTypeConverters.joinListToCsvOrEmpty(damageInfo.getPictures()));
            }

            @Override
            public final String createQuery() {
                // The column list and the sixteen placeholders must stay in the same order as bind
                // indices 1 to 16 above.
                return "INSERT OR REPLACE INTO `parcel_item` (`id`,`type`,`status`,`name`,`barcode`,`quantity`,`parcel_id`,`dimensions`,`metadata`,`processedQuantity`,`group`,`labels`,`reference`,`created_by_user_id`,`confirmed`,`pictures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<ParcelItemEntity>() {
            @Override
            public final void bind(SQLiteStatement statement, ParcelItemEntity parcelItemEntity) {
                ParcelItemEntity entity = parcelItemEntity;
                String parcelItemId = entity.parcelItemId;
                // `parcelId` is read once because it feeds both SET parameter 7 and WHERE
                // parameter 18.
                String parcelId = entity.parcelId;
                statement.bindText(1, parcelItemId);
                String itemType = entity.type;
                if (itemType == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, itemType);
                }
                DeliveryStatus itemStatus = entity.status;
                String statusRaw;
                if (itemStatus == null) {
                    statusRaw = null;
                } else {
                    statusRaw = itemStatus.getValue();
                }
                if (statusRaw == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, statusRaw);
                }
                String itemName = entity.name;
                if (itemName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, itemName);
                }
                String barcode = entity.barcode;
                if (barcode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, barcode);
                }
                statement.bindLong(6, entity.quantity);
                statement.bindText(7, parcelId);
                String dimensionsJson = FenratroTypeConverters.mapToJson(entity.dimensions);
                if (dimensionsJson == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, dimensionsJson);
                }
                String metadataJson = FenratroTypeConverters.objectMapToJson(entity.metadata);
                if (metadataJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, metadataJson);
                }
                Integer processedQuantity = entity.processedQuantity;
                if (processedQuantity == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, processedQuantity.intValue());
                }
                String itemGroup = entity.group;
                if (itemGroup == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, itemGroup);
                }
                statement.bindText(12, FenratroTypeConverters.joinListToCsvOrEmpty(entity.labels));
                String reference = entity.reference;
                if (reference == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, reference);
                }
                String createdByUserId = entity.createdByUserId;
                if (createdByUserId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, createdByUserId);
                }
                DamageInfo damageInfo = entity.damageInfo;
                statement.bindLong(15, (long) (damageInfo.getConfirmed() ? 1 : 0));
                statement.bindText(16, FenratroTypeConverters.joinListToCsvOrEmpty(damageInfo.getPictures()));
                // Parameters 17 and 18 locate the existing row by the composite key. They come
                // from the same entity as parameters 1 and 7, so the SET writes id and `parcel_id`
                // back to the values they already hold. An entity with no stored row changes
                // nothing.
                statement.bindText(17, entity.parcelItemId);
                statement.bindText(18, parcelId);
            }

            @Override
            public final String createQuery() {
                // OR ABORT makes a constraint failure stop this statement and back out the changes
                // it made.
                return "UPDATE OR ABORT `parcel_item` SET `id` = ?,`type` = ?,`status` = ?,`name` = ?,`barcode` = ?,`quantity` = ?,`parcel_id` = ?,`dimensions` = ?,`metadata` = ?,`processedQuantity` = ?,`group` = ?,`labels` = ?,`reference` = ?,`created_by_user_id` = ?,`confirmed` = ?,`pictures` = ? WHERE `id` = ? AND `parcel_id` = ?";
            }
        };
    }

    @Override
    public final Object insert(ParcelItemEntity parcelItemEntity, Continuation continuation) {
        ParcelItemEntity entity = parcelItemEntity;
        // `getClass()` on a null argument throws `NullPointerException` before any database work
        // is queued.
        entity.getClass();
        // Insert and update build the same action class and differ only in the mode number, 0 here
        // and 1 in update.
        ParcelItemDaoAction action = new ParcelItemDaoAction(this, entity, 0);
        // The flags false, true ask for a write (not read-only) run inside a transaction. The
        // returned Object is the Kotlin suspend result, which may be the suspension marker.
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    @Override
    public final Object update(ParcelItemEntity parcelItemEntity, Continuation continuation) {
        ParcelItemEntity entity = parcelItemEntity;
        // Same null check as insert, so a null entity fails before the action is built.
        entity.getClass();
        ParcelItemDaoAction action = new ParcelItemDaoAction(this, entity, 1);
        return DBUtil.performSuspending(this.database, false, true, action, continuation);
    }

    /**
     * Mutates the lists in `logsByItemId` in place and returns nothing. Only item ids already
     * present as keys are loaded, and each needs a non-null list to receive rows.
     */
    public final void loadLogs(SQLiteConnection connection, ArrayMap<String, ArrayList<ParcelItemLogEntity>> logsByItemId) {
        Set<String> keySet = logsByItemId.keySet();
        // With no keys there is nothing to select, and this also avoids building an `IN ()` with
        // no placeholders.
        if (keySet.isEmpty()) {
            return;
        }
        // Too many keys for one statement's bound variables: fetch in chunks
        if (logsByItemId.size() > 999) {
            // Room's helper splits the map into chunks of at most 999 entries and passes each
            // chunk, as its own map, to the task function bound to this connection. The true flag
            // marks the map values as collections.
            RelationUtil.recursiveFetchArrayMap(logsByItemId, true, new DaoTaskFunction(this, 12, connection));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `to`,`when`,`parcel_item_id`,`parcel_id` FROM `parcel_item_log` WHERE `parcel_item_id` IN (");
        // One placeholder per key: for keys {a, b, c} the SQL ends with `IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, keySet.size());
        _stringBuilder.append(")");
        SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
        // SQLite parameters are 1-based. Keys bind in the key set's iteration order, one per
        // placeholder.
        int index = 1;
        for (String itemId : keySet) {
            statement.bindText(index, itemId);
            index++;
        }
        // The finally closes the prepared statement on every exit from the try, including the
        // early return and the exception below.
        try {
            int itemIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "parcel_item_id");
            // If the result has no `parcel_item_id` column, every list is left untouched.
            if (itemIdColumn == -1) {
                return;
            }
            while (statement.step()) {
                // Rows are matched to lists by `parcel_item_id` alone. A row whose id has no entry
                // gets a null list and is skipped.
                ArrayList<ParcelItemLogEntity> logs = logsByItemId.get(statement.getText(itemIdColumn));
                if (logs != null) {
                    // Positions 0 to 3 follow the SELECT order: `to`, `when`, `parcel_item_id`,
                    // `parcel_id`.
                    DeliveryStatus status = FenratroTypeConverters.parseDeliveryStatus(statement.getText(0));
                    // `when` may be NULL in the table. A NULL value, or text the converter turns
                    // into null, makes the row throw `IllegalStateException`, which ends the whole
                    // load.
                    OffsetDateTime occurredAt = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(1) ? null : statement.getText(1));
                    if (occurredAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    String parcelItemId = statement.getText(2);
                    String parcelId = statement.getText(3);
                    logs.add(new ParcelItemLogEntity(status, occurredAt, parcelItemId, parcelId));
                }
            }
        } finally {
            statement.close();
        }
    }

    @Override
    public final Object insertAll(final List<ParcelItemEntity> items, final Continuation<? super Unit> continuation) {
        // The whole list goes to one task run inside a single write transaction, so an exception
        // there rolls back everything that task wrote.
        return DBUtil.performSuspending(this.database, false, true, new DaoTaskFunction(this, 11, items), continuation);
    }

    @Override
    public final Object deleteNoInclude(final String parcelId, final List<String> ids, final Continuation<? super Unit> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Removes the parcel's items whose id is not in `ids`. For ids [a, b] the SQL ends with
        // `NOT IN (?,?)`, and only items a and b of that parcel survive.
        _stringBuilder.append("DELETE FROM parcel_item WHERE parcel_id = ? AND id NOT IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // The executor gets a fresh ArrayList copy of `ids`, so later changes to the caller's list
        // do not reach the queued statement.
        return DBUtil.performSuspending(this.database, false, true, new StatementExecutor(0, _stringBuilder.toString(), parcelId, new ArrayList<String>(ids)), continuation);
    }

    /**
     * Loads the parcel's items with their logs through the parcel DAO's relation loader (the
     * parcel id is bound as a parameter there) and keeps the one with the given id.
     */
    @Override
    public final Object getById(final String parcelId, final String parcelItemId, final Continuation<? super ParcelItemWithRelations> continuation) {
        // The flags true, true ask for a read-only run inside a transaction, so the item load
        // happens within one transaction.
        return DBUtil.performSuspending(this.database, true, true, (_connection) -> {
            final ArrayMap<String, ArrayList<ParcelItemWithRelations>> _map = new ArrayMap<>();
            // The map holds a single key, the parcel id, with an empty list for the loader to
            // fill.
            _map.put(parcelId, new ArrayList<>());
            ((ParcelDao_Impl) this.database.getParcelDao()).loadParcelItems(_connection, _map);
            // Linear scan of the loaded items. The first entity whose id equals `parcelItemId` is
            // returned, and null is returned when none matches.
            for (ParcelItemWithRelations _item : _map.get(parcelId)) {
                if (_item.getParcelItemEntity().parcelItemId.equals(parcelItemId)) {
                    return _item;
                }
            }
            return null;
        }, continuation);
    }
}
