/*
 * Maps parcels and their related rows between Kotlin-facing suspending calls and SQLite through
 * Room. Writes and one-off reads go through DBUtil.performSuspending on __db, and observeByCode
 * wraps a read in a Flow that runs again whenever one of nine tables changes. A full parcel read
 * selects the matching parcel rows, registers each id in one ArrayMap per related table, resets
 * the statement, lets the load methods fill those maps with batched IN queries, then steps again
 * to build one ParcelWithRelations from the first row and the filled lists. Parcel items fetch
 * their own logs the same way one level down, and every load method hands more than 999 keys to
 * RelationUtil for chunking. Failures inside the read helpers leave unchanged through sneakyThrow.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.DeliveryStatus;
import com.fenratro.api.models.ParcelProgress;
import com.fenratro.api.models.PaymentType;
import com.fenratro.api.models.ServiceStatus;
import com.fenratro.api.models.ServiceType;
import com.fenratro.core.model.BuildingInfo;
import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.core.model.DamageInfo;
import com.fenratro.core.model.LocationCoordinates;
import com.fenratro.core.model.TimeWindow;
import com.fenratro.storage.FenratroDatabase_Impl;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.CollectEntity;
import com.fenratro.storage.entities.ContactEntity;
import com.fenratro.storage.entities.DeliveryAssetEntity;
import com.fenratro.storage.entities.DriverEntity;
import com.fenratro.storage.entities.LocationEntity;
import com.fenratro.storage.entities.ParcelEntity;
import com.fenratro.storage.entities.ParcelItemEntity;
import com.fenratro.storage.entities.ParcelItemLogEntity;
import com.fenratro.storage.entities.ParcelItemWithRelations;
import com.fenratro.storage.entities.ParcelRequiresEntity;
import com.fenratro.storage.entities.ParcelServiceEntity;
import com.fenratro.storage.entities.ParcelWithRelations;
import com.fenratro.storage.entities.ProductEntity;
import com.fenratro.storage.entities.RecipientIdentificationResultEntity;
import com.fenratro.storage.entities.ReturnAssetEntity;
import com.fenratro.storage.entities.ReturnedProductEntity;
import com.fenratro.storage.entities.RoundStepRequiresEntity;
import com.fenratro.storage.entities.SentNotificationEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete ParcelDao for the Room database. Seen from Java, each Kotlin suspend function takes a
 * trailing Continuation and returns Object, which is either the finished result or the marker
 * telling the caller that the coroutine has suspended and will be resumed later through that
 * continuation.
 */
public final class ParcelDao_Impl extends ParcelDao {
    /**
     * Shared by every public method: the suspending calls pass it to DBUtil.performSuspending and
     * observeByCode passes it to FlowUtil.createFlow. The load and read helpers never touch it;
     * they work only on the SQLiteConnection they are handed, so they can run inside whatever
     * transaction the caller already holds.
     */
    public final FenratroDatabase_Impl __db;
    /**
     * Built once in the constructor from ParcelDao_Impl$1 and held for the life of this DAO; the
     * field is final, so it cannot be replaced after construction.
     */
    public final EntityInsertAdapter __insertAdapter;
    /**
     * Built once in the constructor from ParcelDao_Impl$4; like the insert adapter it is final and
     * lives exactly as long as this DAO instance.
     */
    public final EntityDeleteOrUpdateAdapter __deleteOrUpdateAdapter;

    /**
     * Receives the database that owns this DAO and creates both adapters at once, so they already
     * exist before the first call to any method and never need lazy setup.
     */
    public ParcelDao_Impl(FenratroDatabase_Impl database) {
        this.__db = database;
        __insertAdapter = new ParcelDao_Impl$1();
        __deleteOrUpdateAdapter = new ParcelDao_Impl$4();
    }

    /**
     * Saves one parcel without blocking the caller: performSuspending takes a connection from
     * __db, runs the ParcelDaoAction on it and resumes the coroutine through continuation. In
     * Room's performSuspending the first flag marks a read-only call and the second wraps the work
     * in a transaction, so this write runs on a writable connection inside a transaction, and an
     * exception thrown by the action rolls the transaction back before it reaches the caller.
     */
    @Override
    public final Object insert(ParcelEntity item, Continuation continuation) {
        ParcelEntity entity = item;
        // The action only captures this DAO, the entity and its code; nothing touches the database
        // until performSuspending later hands it a connection.
        ParcelDaoAction task = new ParcelDaoAction(this, entity, 1);
        // Returns the action's result once the work is done, or the suspension marker while the
        // coroutine waits; Kotlin callers only ever see the final value.
        return DBUtil.performSuspending(__db, false, true, task, continuation);
    }

    /**
     * Changes a stored parcel through the same suspending path as insert. The value the action
     * produces becomes the result seen when the coroutine resumes, and any exception it throws
     * reaches the caller after the transaction has been rolled back.
     */
    @Override
    public final Object update(ParcelEntity item, Continuation continuation) {
        ParcelEntity entity = item;
        // Same task type as insert, built with 0 instead of 1. The flags passed to DBUtil.performSuspending match
        // those used by insert.
        ParcelDaoAction task = new ParcelDaoAction(this, entity, 0);
        // Handing back this Object unchanged is what lets the Kotlin caller suspend here rather
        // than block its thread while the update runs.
        return DBUtil.performSuspending(__db, false, true, task, continuation);
    }

    /**
     * Looks a parcel up by its code on a read-only connection. The transaction flag stays true, so
     * every statement the action issues shares one transaction and all of them see the same
     * committed data, even when the read consists of several queries against different tables.
     */
    @Override
    public final Object getByCode(String id, Continuation continuation) {
        // The id is passed on unchanged. This read goes through the same DBUtil.performSuspending call as the
        // writes, with true instead of false as the first flag.
        ParcelDaoKeyAction task = new ParcelDaoKeyAction(this, id, 1);
        // Like the writes, returns either the action's value or the suspension marker while the
        // read is in progress.
        return DBUtil.performSuspending(__db, true, true, task, continuation);
    }

    /**
     * Returns a Flow whose work starts only when it is collected: FlowUtil.createFlow runs the
     * action, emits its result, and runs it again each time Room's invalidation tracker reports a
     * write to one of the listed tables. The nine names are the parcel table plus the eight tables
     * the load methods query, so a new related table has to be added to this array as well, or
     * changes in it will never reach collectors.
     */
    @Override
    public final Flow<ParcelWithRelations> observeByCode(String parcelCode) {
        // The true flag runs each re-query inside a transaction, as getByCode does, so every
        // emitted value is read from one consistent state of those tables.
        return FlowUtil.createFlow(__db, true, new String[]{"parcel_item_log", "parcel_item", "parcel_service", "sent_notification", "product", "returned_product", "delivery_asset", "return_asset", "parcel"}, new ParcelDaoKeyAction(this, parcelCode, 0));
    }

    /**
     * Appends delivery assets to the lists already in map, which is keyed by parcel id with one
     * ArrayList per key; nothing is returned. The caller must put a list under every id before
     * calling, because rows are only ever added to lists that exist. An empty map returns at once
     * and prepares no statement.
     */
    public final void loadDeliveryAssets(SQLiteConnection connection, ArrayMap map) {
        try {
            // keySet is a view of map, so the placeholder count and the keys bound below always
            // agree with the map's contents at call time.
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                // An empty key set means no parcel ids were collected, so there is nothing to
                // fetch and no statement is prepared.
                return;
            }
            // Too many keys for one SQLite statement: fetch in batches
            if (map.size() > 999) {
                // Each loader passes its own code to ParcelDaoMapAction: 0 returned products, 1
                // products, 2 items, 3 item logs, 4 services, 5 return assets, 6 delivery assets,
                // 7 sent notifications. This method makes no query of its own on this path and
                // returns right after the call.
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 6));
                return;
            }
            // The query text is assembled at run time because the number of placeholders depends
            // on how many parcel ids are in map.
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The select list fixes the indices read below: 0 asset_id, 1 name, 2 price, 3 amount,
            // 4 parcel_id. Reordering these names without changing the getter indices would put
            // values into the wrong constructor arguments.
            _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`amount`,`parcel_id` FROM `delivery_asset` WHERE `parcel_id` IN (");
            // Writes one question mark per key, comma separated; with three keys the finished
            // query ends in IN (?,?,?).
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            // Prepared outside the inner try: if prepare itself throws there is no statement to
            // close, and the outer catch still rethrows the failure unchanged.
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            // SQLite bind positions start at 1, so the first key goes to placeholder 1 and the
            // last of three keys to placeholder 3.
            int argIndex = 1;
            // Keys are bound in the set's iteration order; IN does not care about order, only that
            // each placeholder receives exactly one key.
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                // Looked up by name because this column decides which list a row belongs to;
                // getColumnIndex answers -1 for a name that is not in the result instead of
                // throwing.
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                // On -1 the method leaves every list as it was, and the finally block below still
                // closes the statement.
                if (parcelIdIndex == -1) {
                    return;
                }
                // Rows for different parcels may come back interleaved; each is routed by its own
                // parcel_id rather than by the order it arrives in.
                while (statement.step()) {
                    // A row whose parcel_id is not a key gets null here and is skipped, so only
                    // lists already present in map ever grow.
                    ArrayList assets = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (assets != null) {
                        String assetId = statement.getText(0);
                        String name = statement.getText(1);
                        double price = statement.getDouble(2);
                        // amount is narrowed from long to int by a plain Java cast; a stored
                        // 2147483648 would come back as -2147483648.
                        int amount = (int) statement.getLong(3);
                        String parcelId = statement.getText(4);
                        // Each row becomes a new entity appended to the end of its parcel's list,
                        // so a parcel with three asset rows ends up with three entries in row
                        // order.
                        assets.add(new DeliveryAssetEntity(assetId, name, price, amount, parcelId));
                    }
                }
            } finally {
                // Closing in finally frees the prepared statement on every path: normal end, the
                // early return on -1, or an exception from a getter or a constructor.
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unchanged through sneakyThrow; the
            // throw keyword in front only lets the compiler see that this path ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fills map, keyed by parcel id, with ParcelItemWithRelations values that each carry the
     * item's log entries. One prepared statement is stepped twice: the first pass gathers item
     * ids, the logs for those ids are loaded, then a reset and a second pass build the items. Like
     * the other load methods it returns nothing and only appends to lists the caller created.
     */
    public final void loadParcelItems(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 2));
                return;
            }
            // Assembled at run time because the IN list grows with the number of parcel ids passed
            // in.
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices used below follow this list: 0 id, 1 type, 2 status, 3 name, 4 barcode, 5
            // quantity, 6 parcel_id, 7 dimensions, 8 metadata, 9 processedQuantity, 10 group, 11
            // labels, 12 reference, 13 created_by_user_id, 14 confirmed, 15 pictures. The group
            // column needs its backquotes because GROUP is an SQL keyword.
            _stringBuilder.append("SELECT `id`,`type`,`status`,`name`,`barcode`,`quantity`,`parcel_id`,`dimensions`,`metadata`,`processedQuantity`,`group`,`labels`,`reference`,`created_by_user_id`,`confirmed`,`pictures` FROM `parcel_item` WHERE `parcel_id` IN (");
            // One placeholder per parcel id; five ids give IN (?,?,?,?,?).
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            // Prepared once and reused for both passes below; only the finally block closes it.
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            // Binding happens once, before either pass; the reset between the passes keeps these
            // bindings, so the second pass runs against the same keys.
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                // parcel_id sits at index 6 in the select list; the name lookup gives that index
                // and returns -1 only if the name is absent.
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                // On -1 neither pass runs, so no items and no logs are loaded, and finally still
                // closes the statement.
                if (parcelIdIndex == -1) {
                    return;
                }
                // Keyed by item id, not parcel id, because log rows point at their item through
                // parcel_item_id. A starting capacity of 0 lets it grow only as ids arrive.
                ArrayMap logsMap = new ArrayMap<>(0);
                // First pass: reads only column 0 so that every item id has an empty list before
                // any logs are fetched.
                while (statement.step()) {
                    String key = statement.getText(0);
                    // The check keeps a single list per id even if an id appears in more than one
                    // row, so a later put cannot swap out a list already handed out.
                    if (!logsMap.containsKey(key)) {
                        logsMap.put(key, new ArrayList<>());
                    }
                }
                // reset moves the statement back before its first row while keeping the bound
                // keys, so the next loop runs the same query again; without it the second step()
                // would return false at once and no item would be built.
                statement.reset();
                // Logs are loaded between the passes so that, by the time an item is built, the
                // list under its id already holds all of its log entries. When no items matched,
                // logsMap is empty and the call returns without a query.
                loadParcelItemLogs(connection, logsMap);
                // Second pass over the same rows, now building the entities.
                while (statement.step()) {
                    // The parent list for this item's parcel; items whose parcel_id is not a key
                    // are skipped.
                    ArrayList relations = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (relations != null) {
                        String itemId = statement.getText(0);
                        // Nullable text columns are read only after isNull, which keeps a NULL as
                        // Java null rather than whatever the getter would give for it.
                        boolean typeIsNull = statement.isNull(1);
                        // createdByUserId starts as null and is set only when column 13 holds a
                        // value.
                        String createdByUserId = null;
                        String type = typeIsNull ? null : statement.getText(1);
                        String statusText;
                        if (statement.isNull(2)) {
                            statusText = null;
                        } else {
                            statusText = statement.getText(2);
                        }
                        // A NULL status skips the converter entirely; any text is handed to
                        // parseDeliveryStatus.
                        DeliveryStatus status = statusText == null ? null : FenratroTypeConverters.parseDeliveryStatus(statusText);
                        String name = statement.isNull(3) ? null : statement.getText(3);
                        String barcode = statement.isNull(4) ? null : statement.getText(4);
                        // quantity is read as an integer and narrowed to int; processedQuantity
                        // below stays a boxed Integer so NULL remains distinct from 0.
                        int quantity = (int) statement.getLong(5);
                        String parcelId = statement.getText(6);
                        // The converter receives null for a NULL column; what it returns in that
                        // case is up to parseDoubleMap.
                        Map dimensions = FenratroTypeConverters.parseDoubleMap(statement.isNull(7) ? null : statement.getText(7));
                        // Same pattern as dimensions, but through parseObjectMap so the values
                        // keep their own types.
                        Map metadata = FenratroTypeConverters.parseObjectMap(statement.isNull(8) ? null : statement.getText(8));
                        // A stored 7 gives Integer 7; NULL gives null instead of 0.
                        Integer processedQuantity = statement.isNull(9) ? null : Integer.valueOf((int) statement.getLong(9));
                        String group = statement.isNull(10) ? null : statement.getText(10);
                        String labelsText;
                        if (statement.isNull(11)) {
                            labelsText = null;
                        } else {
                            labelsText = statement.getText(11);
                        }
                        // A NULL labels column stays null instead of becoming an empty list; only
                        // text is split by splitToList.
                        List labels = labelsText == null ? null : FenratroTypeConverters.splitToList(labelsText);
                        String reference = statement.isNull(12) ? null : statement.getText(12);
                        if (!statement.isNull(13)) {
                            createdByUserId = statement.getText(13);
                        }
                        // Any non-zero stored value counts as true: 1 and 2 both give true, 0
                        // gives false.
                        boolean confirmed = (int) statement.getLong(14) != 0;
                        // Unlike labels, pictures goes to splitToList without an isNull check, so
                        // the column is treated as always holding text.
                        List pictures = FenratroTypeConverters.splitToList(statement.getText(15));
                        // The two damage columns are stored flat on the row and folded back into
                        // one DamageInfo here.
                        DamageInfo damageInfo = new DamageInfo(confirmed, pictures);
                        // Argument order differs from column order: damageInfo goes in seventh,
                        // before parcelId, so matching arguments by position against the select
                        // list would mislead.
                        ParcelItemEntity entity = new ParcelItemEntity(itemId, type, status, name, barcode, quantity,
                                damageInfo, parcelId, dimensions, metadata, processedQuantity, group, labels, reference,
                                createdByUserId);
                        // Looked up by the item id in column 0; the first pass put every item id
                        // into logsMap, so this list exists for every item and is simply empty
                        // when the item has no logs.
                        ArrayList logs = (ArrayList) logsMap.get(statement.getText(0));
                        // The item and its logs are appended to the parcel's list in the order the
                        // query returned the rows.
                        relations.add(new ParcelItemWithRelations(entity, logs));
                    }
                }
            } finally {
                // One close covers both passes over the statement.
                statement.close();
            }
        } catch (Throwable throwable) {
            // Failures from either pass or from the log loading leave unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Appends ParcelItemLogEntity rows to the lists in map, which here is keyed by parcel item id
     * rather than parcel id. loadParcelItems calls it between its two passes; like the other load
     * methods it only adds to lists that already exist.
     */
    public final void loadParcelItemLogs(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 3));
                return;
            }
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices below: 0 to, 1 when, 2 parcel_item_id, 3 parcel_id. TO and WHEN are SQL
            // keywords, hence the backquotes. Rows are filtered by item id, so parcel_id is only
            // carried along into each entity.
            _stringBuilder.append("SELECT `to`,`when`,`parcel_item_id`,`parcel_id` FROM `parcel_item_log` WHERE `parcel_item_id` IN (");
            // Placeholders count item ids; a parcel with four items gives IN (?,?,?,?).
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            // Prepared only after the early returns, so an empty or oversized key set never opens
            // a statement here.
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                // The routing column here is parcel_item_id, since the caller's map is keyed by
                // item.
                int parcelItemIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_item_id");
                if (parcelItemIdIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Rows for items not in map come back null and are skipped.
                    ArrayList logs = (ArrayList) map.get(statement.getText(parcelItemIdIndex));
                    if (logs != null) {
                        // The to column is read without an isNull check and goes straight to
                        // parseDeliveryStatus.
                        DeliveryStatus status = FenratroTypeConverters.parseDeliveryStatus(statement.getText(0));
                        // A NULL when is passed on as null; the check that follows decides what
                        // happens next.
                        OffsetDateTime loggedAt = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(1) ? null : statement.getText(1));
                        // The log time is required: whether the column was NULL or the converter
                        // gave null for its text, the row throws, and the exception ends the whole
                        // surrounding parcel read through sneakyThrow after finally has closed
                        // this statement.
                        if (loggedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        String parcelItemId = statement.getText(2);
                        String parcelId = statement.getText(3);
                        // Each log keeps both its item id and its parcel id.
                        logs.add(new ParcelItemLogEntity(status, loggedAt, parcelItemId, parcelId));
                    }
                }
            } finally {
                // Closed on every path, including the IllegalStateException above.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Appends ParcelServiceEntity rows to the caller's per-parcel lists, keyed by parcel id, in
     * the same way as the asset load methods but with more nullable columns.
     */
    public final void loadParcelServices(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 4));
                return;
            }
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices below: 0 id, 1 name, 2 status, 3 type, 4 description, 5 reference, 6
            // item_reference, 7 duration, 8 metadata, 9 parcel_id.
            _stringBuilder.append("SELECT `id`,`name`,`status`,`type`,`description`,`reference`,`item_reference`,`duration`,`metadata`,`parcel_id` FROM `parcel_service` WHERE `parcel_id` IN (");
            // One placeholder per parcel id, bound from position 1 upward in the loop below.
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                // parcel_id is index 9 here; the lookup by name is what routes each row to its
                // list.
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                if (parcelIdIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Services whose parcel id is not a key are skipped.
                    ArrayList services = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (services != null) {
                        // id, name and status are read without isNull checks, so these columns are
                        // treated as always filled.
                        String serviceId = statement.getText(0);
                        String name = statement.getText(1);
                        // Status text goes through parseServiceStatus on every row; there is no
                        // null branch here, unlike the item status in loadParcelItems.
                        ServiceStatus status = FenratroTypeConverters.parseServiceStatus(statement.getText(2));
                        boolean typeIsNull = statement.isNull(3);
                        // metadataText stays null unless column 8 holds a value, and
                        // parseObjectMap is called in either case.
                        String metadataText = null;
                        String type = typeIsNull ? null : statement.getText(3);
                        String description = statement.isNull(4) ? null : statement.getText(4);
                        String reference = statement.isNull(5) ? null : statement.getText(5);
                        String itemReference = statement.isNull(6) ? null : statement.getText(6);
                        // Kept as Integer so an absent duration stays null; a stored 45 becomes
                        // 45.
                        Integer duration = statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7));
                        if (!statement.isNull(8)) {
                            metadataText = statement.getText(8);
                        }
                        // Called even for NULL, with null as its argument; the converter decides
                        // what a missing map becomes.
                        Map metadata = FenratroTypeConverters.parseObjectMap(metadataText);
                        String parcelId = statement.getText(9);
                        // Constructor order matches the select list, with the parsed metadata in
                        // place of its text.
                        services.add(new ParcelServiceEntity(serviceId, name, status, type, description, reference,
                                itemReference, duration, metadata, parcelId));
                    }
                }
            } finally {
                // Closed on every path, including a failing converter.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Appends ProductEntity rows to per-parcel lists keyed by parcel id; each product has both a
     * row key in _id and a separate, nullable productId.
     */
    public final void loadProducts(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 1));
                return;
            }
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices below: 0 _id, 1 productId, 2 name, 3 type, 4 quantity, 5 description, 6
            // barcode, 7 unit_price, 8 is_substitution, 9 quantity_rejected, 10 parcel_id, 11
            // rejected_reason.
            _stringBuilder.append("SELECT `_id`,`productId`,`name`,`type`,`quantity`,`description`,`barcode`,`unit_price`,`is_substitution`,`quantity_rejected`,`parcel_id`,`rejected_reason` FROM `product` WHERE `parcel_id` IN (");
            // One placeholder per parcel id in map.
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                // parcel_id is index 10 in this select; the name lookup is what routes rows.
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                if (parcelIdIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Products whose parcel id is not in map are skipped.
                    ArrayList products = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (products != null) {
                        // _id is read without a null check and becomes the entity's first
                        // argument; productId next to it is a separate value that may be null.
                        String rowId = statement.getText(0);
                        boolean productIdIsNull = statement.isNull(1);
                        // Stays null unless column 11 holds text.
                        String rejectedReason = null;
                        String productId;
                        if (productIdIsNull) {
                            productId = null;
                        } else {
                            productId = statement.getText(1);
                        }
                        String name = statement.getText(2);
                        String type = statement.isNull(3) ? null : statement.getText(3);
                        // quantity is a double here, so fractional amounts such as 1.5 survive;
                        // returned products read their quantity as an int instead.
                        double quantity = statement.getDouble(4);
                        String description = statement.isNull(5) ? null : statement.getText(5);
                        String barcode = statement.isNull(6) ? null : statement.getText(6);
                        // Boxed so a NULL price stays null rather than 0.0.
                        Double unitPrice = statement.isNull(7) ? null : Double.valueOf(statement.getDouble(7));
                        // is_substitution has three states: NULL gives null, 0 gives false, any
                        // other integer gives true, so a stored 1 yields Boolean.TRUE.
                        Integer isSubstitutionValue;
                        if (statement.isNull(8)) {
                            isSubstitutionValue = null;
                        } else {
                            isSubstitutionValue = (int) statement.getLong(8);
                        }
                        Boolean isSubstitution = isSubstitutionValue == null ? null : Boolean.valueOf(isSubstitutionValue.intValue() != 0);
                        // A NULL rejected quantity stays null; a stored 2.0 stays 2.0.
                        Double quantityRejected = statement.isNull(9) ? null : Double.valueOf(statement.getDouble(9));
                        String parcelId = statement.getText(10);
                        if (!statement.isNull(11)) {
                            rejectedReason = statement.getText(11);
                        }
                        // Argument order matches the select list one to one.
                        products.add(new ProductEntity(rowId, productId, name, type, quantity, description, barcode,
                                unitPrice, isSubstitution, quantityRejected, parcelId, rejectedReason));
                    }
                }
            } finally {
                // Closed on every path.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same shape as loadDeliveryAssets but reads return_asset into ReturnAssetEntity; a parcel's
     * delivery assets and return assets end up in separate lists held by separate maps.
     */
    public final void loadReturnAssets(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 5));
                return;
            }
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices below: 0 asset_id, 1 name, 2 price, 3 amount, 4 parcel_id, the same layout
            // as delivery_asset.
            _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`amount`,`parcel_id` FROM `return_asset` WHERE `parcel_id` IN (");
            // One placeholder per parcel id.
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                if (parcelIdIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Rows are routed by parcel_id; ids not in map are skipped.
                    ArrayList assets = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (assets != null) {
                        String assetId = statement.getText(0);
                        String name = statement.getText(1);
                        // price is read as a double with no null branch, so the column is treated
                        // as always filled.
                        double price = statement.getDouble(2);
                        // Narrowed from long to int, as with the delivery asset amount.
                        int amount = (int) statement.getLong(3);
                        String parcelId = statement.getText(4);
                        // Appended in row order to the parcel's list.
                        assets.add(new ReturnAssetEntity(assetId, name, price, amount, parcelId));
                    }
                }
            } finally {
                // Closed on every path.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Appends ReturnedProductEntity rows to per-parcel lists keyed by parcel id.
     */
    public final void loadReturnedProducts(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 0));
                return;
            }
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices below: 0 product_id, 1 name, 2 quantity, 3 barcode, 4 unit_price, 5 type, 6
            // description, 7 parcel_id, 8 group_id.
            _stringBuilder.append("SELECT `product_id`,`name`,`quantity`,`barcode`,`unit_price`,`type`,`description`,`parcel_id`,`group_id` FROM `returned_product` WHERE `parcel_id` IN (");
            // One placeholder per parcel id.
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                if (parcelIdIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Rows whose parcel id is not in map are skipped.
                    ArrayList products = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (products != null) {
                        // product_id, name and quantity are read without null checks; quantity is
                        // narrowed to int, unlike the double quantity of products.
                        String productId = statement.getText(0);
                        String name = statement.getText(1);
                        int quantity = (int) statement.getLong(2);
                        boolean barcodeIsNull = statement.isNull(3);
                        // groupId stays null unless column 8 holds text.
                        String groupId = null;
                        String barcode = barcodeIsNull ? null : statement.getText(3);
                        // Boxed Double so a missing price stays null.
                        Double unitPrice = statement.isNull(4) ? null : Double.valueOf(statement.getDouble(4));
                        String type = statement.isNull(5) ? null : statement.getText(5);
                        String description = statement.isNull(6) ? null : statement.getText(6);
                        String parcelId = statement.getText(7);
                        if (!statement.isNull(8)) {
                            groupId = statement.getText(8);
                        }
                        // Constructor order follows the select list.
                        products.add(new ReturnedProductEntity(productId, name, quantity, barcode, unitPrice, type,
                                description, parcelId, groupId));
                    }
                }
            } finally {
                // Closed on every path.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Appends SentNotificationEntity rows to per-parcel lists keyed by parcel id.
     */
    public final void loadSentNotifications(SQLiteConnection connection, ArrayMap map) {
        try {
            Set keys = map.keySet();
            if (keys.isEmpty()) {
                return;
            }
            if (map.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(map, true, new ParcelDaoMapAction(this, connection, 7));
                return;
            }
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Indices below: 0 id, 1 by, 2 notification_id, 3 sent_date, 4 parcel_id. BY is an SQL
            // keyword, so it needs the backquotes.
            _stringBuilder.append("SELECT `id`,`by`,`notification_id`,`sent_date`,`parcel_id` FROM `sent_notification` WHERE `parcel_id` IN (");
            // One placeholder per parcel id.
            StringUtil.appendPlaceholders(_stringBuilder, keys.size());
            _stringBuilder.append(")");
            SQLiteStatement statement = connection.prepare(_stringBuilder.toString());
            int argIndex = 1;
            for (String key : (Set<String>) keys) {
                statement.bindText(argIndex, key);
                argIndex++;
            }
            try {
                int parcelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "parcel_id");
                if (parcelIdIndex == -1) {
                    return;
                }
                while (statement.step()) {
                    // Notifications whose parcel id is not in map are skipped.
                    ArrayList notifications = (ArrayList) map.get(statement.getText(parcelIdIndex));
                    if (notifications != null) {
                        // id, by and notification_id are read without null checks.
                        String id = statement.getText(0);
                        String by = statement.getText(1);
                        String notificationId = statement.getText(2);
                        // Unlike the log time in loadParcelItemLogs, a NULL or unparsable
                        // sent_date is passed on as whatever the converter gives, with no
                        // exception raised here.
                        OffsetDateTime sentDate = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(3) ? null : statement.getText(3));
                        String parcelId = statement.getText(4);
                        // Appended in row order.
                        notifications.add(new SentNotificationEntity(id, by, notificationId, sentDate, parcelId));
                    }
                }
            } finally {
                // Closed on every path.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds one ParcelWithRelations for the first parcel row matching id, or returns null when
     * none match. Column positions are resolved by name, all related lists are loaded in bulk
     * between two passes over the same statement, and the embedded value objects (contact,
     * building, locations, time windows, requirement groups, driver) are rebuilt from flat
     * prefixed columns, most of them null only when all of their columns are NULL.
     */
    public final ParcelWithRelations readParcelWithRelations(SQLiteConnection connection, String id) {
        try {
            // LIKE rather than =, so percent and underscore inside id act as wildcards, and
            // SQLite's LIKE ignores ASCII case by default: an id of ab_1 also matches ABx1. More
            // than one row can therefore match.
            SQLiteStatement statement = connection.prepare("SELECT * FROM parcel WHERE id LIKE ?");
            ParcelWithRelations relations;
            try {
                // Bound before the first step; the reset further down keeps this binding, so both
                // passes run the same search.
                statement.bindText(1, id);
                // SELECT * leaves the column order to the table, so every index is looked up by
                // name. getColumnIndexOrThrow fails at once when a column is missing, before any
                // row is read, rather than letting a later getter read the wrong field.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int roundNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_name");
                int deliveryStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_status");
                int serviceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_type");
                int progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
                int taskIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "task_id");
                int roundStepIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_step_id");
                int clientIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "client");
                int instructionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "instructions");
                int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                int dimensionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dimensions");
                int notificationSmsEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notification_sms_enabled");
                int notificationEmailEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notification_email_enabled");
                int metadataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
                int endpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endpoint");
                int contactlessPinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contactless_pin");
                int recipientIdentificationPinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recipient_identification_pin");
                int paymentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payment_type");
                int priceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "price");
                int categoryNamesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_names");
                int hasDependencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_dependency");
                int dependencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dependency");
                int initialSequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_sequence");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
                // The by column of the parcel row, which ends up as the last ParcelEntity
                // argument.
                int byIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "by");
                int contactNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_name");
                int contactPersonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_person");
                int contactPhoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_phone");
                int contactExtraPhonesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_extraPhones");
                int contactDigicode1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_digicode1");
                int contactInterphoneCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_interphoneCode");
                int contactFloorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_floor");
                int contactHasElevatorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_hasElevator");
                int contactHasInterphoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_hasInterphone");
                int contactDigicode2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_digicode2");
                // location_* and source_* columns hold two separately embedded addresses with the
                // same nine fields each.
                int locationAddressLinesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_address_lines");
                int locationStreetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_street");
                int locationNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_number");
                int locationAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_address");
                int locationCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_city");
                int locationZipIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_zip");
                int locationCountryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_country");
                int locationBuildingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_building");
                int locationGeometryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_geometry");
                int sourceAddressLinesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_address_lines");
                int sourceStreetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_street");
                int sourceNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_number");
                int sourceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_address");
                int sourceCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_city");
                int sourceZipIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_zip");
                int sourceCountryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_country");
                int sourceBuildingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_building");
                int sourceGeometryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_geometry");
                // Only the forced flag of the recipient identification result is stored on the
                // row.
                int recipientIdentificationForcedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recipient_identification_forced");
                // activated through point_id make up the collect block; the plain start and stop
                // window and the estimated window follow.
                int activatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activated");
                int timeWindowStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_window_start");
                int timeWindowStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_window_stop");
                int pointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point");
                int pointNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point_name");
                int pointIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point_id");
                int startIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start");
                int stopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop");
                int estimatedTimeWindowStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "estimated_time_window_start");
                int estimatedTimeWindowStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "estimated_time_window_stop");
                // Three requirement groups follow, pickup, delivery and service, each with the
                // same 29 columns in the same order.
                int pickupStopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_stop_on_site");
                int pickupFailurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_failure_photo");
                int pickupFailureDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_failure_delivery_quality_survey");
                int pickupDriverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_prep_check_list");
                int pickupDriverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_prep_batch_scan_items");
                int pickupDriverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_batch_scan_items");
                int pickupDriverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_prep_scan");
                int pickupDriverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_scan");
                int pickupDriverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_signature");
                int pickupDriverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_signature_and_comment");
                int pickupDriverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_signature_and_item_concerns");
                int pickupDriverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_contactless");
                int pickupDriverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_contactless_method");
                int pickupDriverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_recipient_identification");
                int pickupDriverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_recipient_identification_method");
                int pickupDriverDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_delivery_quality_survey");
                int pickupDriverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_comment");
                int pickupDriverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_photo");
                int pickupDropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_on_site");
                int pickupDropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_prep_check_list");
                int pickupDropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_prep_scan");
                int pickupDropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_scan");
                int pickupDropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_signature");
                int pickupDropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_signature_and_comment");
                int pickupDropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_signature_and_item_concerns");
                int pickupDropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_contactless");
                int pickupDropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_comment");
                int pickupDropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_photo");
                int pickupDispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_dispatcher_scan");
                // Delivery group, the same 29 columns as pickup.
                int deliveryStopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_stop_on_site");
                int deliveryFailurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_failure_photo");
                int deliveryFailureDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_failure_delivery_quality_survey");
                int deliveryDriverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_prep_check_list");
                int deliveryDriverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_prep_batch_scan_items");
                int deliveryDriverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_batch_scan_items");
                int deliveryDriverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_prep_scan");
                int deliveryDriverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_scan");
                int deliveryDriverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_signature");
                int deliveryDriverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_signature_and_comment");
                int deliveryDriverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_signature_and_item_concerns");
                int deliveryDriverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_contactless");
                int deliveryDriverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_contactless_method");
                int deliveryDriverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_recipient_identification");
                int deliveryDriverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_recipient_identification_method");
                int deliveryDriverDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_delivery_quality_survey");
                int deliveryDriverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_comment");
                int deliveryDriverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_photo");
                int deliveryDropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_on_site");
                int deliveryDropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_prep_check_list");
                int deliveryDropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_prep_scan");
                int deliveryDropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_scan");
                int deliveryDropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_signature");
                int deliveryDropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_signature_and_comment");
                int deliveryDropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_signature_and_item_concerns");
                int deliveryDropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_contactless");
                int deliveryDropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_comment");
                int deliveryDropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_photo");
                int deliveryDispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_dispatcher_scan");
                // Service group, the same 29 columns again.
                int serviceStopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_stop_on_site");
                int serviceFailurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_failure_photo");
                int serviceFailureDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_failure_delivery_quality_survey");
                int serviceDriverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_prep_check_list");
                int serviceDriverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_prep_batch_scan_items");
                int serviceDriverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_batch_scan_items");
                int serviceDriverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_prep_scan");
                int serviceDriverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_scan");
                int serviceDriverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_signature");
                int serviceDriverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_signature_and_comment");
                int serviceDriverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_signature_and_item_concerns");
                int serviceDriverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_contactless");
                int serviceDriverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_contactless_method");
                int serviceDriverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_recipient_identification");
                int serviceDriverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_recipient_identification_method");
                int serviceDriverDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_delivery_quality_survey");
                int serviceDriverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_comment");
                int serviceDriverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_photo");
                int serviceDropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_on_site");
                int serviceDropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_prep_check_list");
                int serviceDropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_prep_scan");
                int serviceDropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_scan");
                int serviceDropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_signature");
                int serviceDropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_signature_and_comment");
                int serviceDropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_signature_and_item_concerns");
                int serviceDropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_contactless");
                int serviceDropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_comment");
                int serviceDropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_photo");
                int serviceDispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_dispatcher_scan");
                // Four driver columns complete the lookups.
                int driverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_id");
                int driverLastNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_lastName");
                int driverFirstNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_firstName");
                int driverPictureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_picture");
                // One map per related table, all keyed by parcel id; keeping them apart lets each
                // load method own its lists, and the final row looks up its id in each map.
                ArrayMap itemsMap = new ArrayMap<>();
                ArrayMap servicesMap = new ArrayMap<>();
                ArrayMap notificationsMap = new ArrayMap<>();
                ArrayMap productsMap = new ArrayMap<>();
                ArrayMap returnedProductsMap = new ArrayMap<>();
                ArrayMap deliveryAssetsMap = new ArrayMap<>();
                ArrayMap returnAssetsMap = new ArrayMap<>();
                // First pass collects the parcel ids, the related rows are then loaded in bulk
                while (statement.step()) {
                    // Every map gets the id of each matching row, so when LIKE matches several
                    // parcels the related rows of all of them are fetched, even though only the
                    // first row is turned into the result below. The id is read once per map; it
                    // is the same text every time.
                    String itemKey = statement.getText(idIndex);
                    if (!itemsMap.containsKey(itemKey)) {
                        itemsMap.put(itemKey, new ArrayList<>());
                    }
                    String serviceKey = statement.getText(idIndex);
                    if (!servicesMap.containsKey(serviceKey)) {
                        servicesMap.put(serviceKey, new ArrayList<>());
                    }
                    String notificationKey = statement.getText(idIndex);
                    if (!notificationsMap.containsKey(notificationKey)) {
                        notificationsMap.put(notificationKey, new ArrayList<>());
                    }
                    String productKey = statement.getText(idIndex);
                    if (!productsMap.containsKey(productKey)) {
                        productsMap.put(productKey, new ArrayList<>());
                    }
                    String returnedProductKey = statement.getText(idIndex);
                    if (!returnedProductsMap.containsKey(returnedProductKey)) {
                        returnedProductsMap.put(returnedProductKey, new ArrayList<>());
                    }
                    String deliveryAssetKey = statement.getText(idIndex);
                    if (!deliveryAssetsMap.containsKey(deliveryAssetKey)) {
                        deliveryAssetsMap.put(deliveryAssetKey, new ArrayList<>());
                    }
                    String returnAssetKey = statement.getText(idIndex);
                    if (!returnAssetsMap.containsKey(returnAssetKey)) {
                        returnAssetsMap.put(returnAssetKey, new ArrayList<>());
                    }
                }
                // Rewinds the statement before its first row while keeping the binding, so the
                // step below reads the first matching row again.
                statement.reset();
                // Each load method runs its own statement on this connection while the parcel
                // statement is only reset, not closed. They fill separate maps, so their order
                // changes no list; when nothing matched every map is empty and each call returns
                // without a query.
                loadParcelItems(connection, itemsMap);
                loadParcelServices(connection, servicesMap);
                loadSentNotifications(connection, notificationsMap);
                loadProducts(connection, productsMap);
                loadReturnedProducts(connection, returnedProductsMap);
                loadDeliveryAssets(connection, deliveryAssetsMap);
                loadReturnAssets(connection, returnAssetsMap);
                // A single step: the first matching row becomes the result and any further matches
                // are never read. When nothing matched this is false and the result is null.
                if (statement.step()) {
                    // The same id is used again at the end to pick the related lists out of the
                    // seven maps.
                    String parcelId = statement.getText(idIndex);
                    String roundName = statement.isNull(roundNameIndex) ? null : statement.getText(roundNameIndex);
                    // delivery_status, service_type and progress are read without null checks and
                    // go straight to their converters.
                    DeliveryStatus deliveryStatus = FenratroTypeConverters.parseDeliveryStatus(statement.getText(deliveryStatusIndex));
                    ServiceType serviceType = FenratroTypeConverters.parseServiceType(statement.getText(serviceTypeIndex));
                    ParcelProgress progress = FenratroTypeConverters.parseParcelProgress(statement.getText(progressIndex));
                    // task_id is read as always filled, and client below likewise.
                    String taskId = statement.getText(taskIdIndex);
                    String roundStepId = statement.isNull(roundStepIdIndex) ? null : statement.getText(roundStepIdIndex);
                    String client = statement.getText(clientIndex);
                    String instructions = statement.isNull(instructionsIndex) ? null : statement.getText(instructionsIndex);
                    String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                    // A NULL dimensions column reaches the converter as null; the converter
                    // decides the result.
                    Map dimensions = FenratroTypeConverters.parseDoubleMap(statement.isNull(dimensionsIndex) ? null : statement.getText(dimensionsIndex));
                    // Stored as integers: 0 is false and any other value true.
                    boolean notificationSmsEnabled = (int) statement.getLong(notificationSmsEnabledIndex) != 0;
                    boolean notificationEmailEnabled = (int) statement.getLong(notificationEmailEnabledIndex) != 0;
                    Map metadata = FenratroTypeConverters.parseObjectMap(statement.isNull(metadataIndex) ? null : statement.getText(metadataIndex));
                    String endpoint = statement.isNull(endpointIndex) ? null : statement.getText(endpointIndex);
                    String contactlessPin = statement.isNull(contactlessPinIndex) ? null : statement.getText(contactlessPinIndex);
                    String recipientIdentificationPin = statement.isNull(recipientIdentificationPinIndex) ? null : statement.getText(recipientIdentificationPinIndex);
                    // A NULL payment_type is passed to parsePaymentType as null, so the converter
                    // decides the value.
                    PaymentType paymentType = FenratroTypeConverters.parsePaymentType(statement.isNull(paymentTypeIndex) ? null : statement.getText(paymentTypeIndex));
                    // Boxed so a missing price stays null rather than 0.0.
                    Double price = statement.isNull(priceIndex) ? null : Double.valueOf(statement.getDouble(priceIndex));
                    String categoryNamesText;
                    if (statement.isNull(categoryNamesIndex)) {
                        categoryNamesText = null;
                    } else {
                        categoryNamesText = statement.getText(categoryNamesIndex);
                    }
                    // A NULL category_names stays null; only text is split into a list.
                    List categoryNames = categoryNamesText == null ? null : FenratroTypeConverters.splitToList(categoryNamesText);
                    // has_dependency is stored and returned as text, not converted to a boolean.
                    String hasDependency = statement.isNull(hasDependencyIndex) ? null : statement.getText(hasDependencyIndex);
                    String dependency = statement.isNull(dependencyIndex) ? null : statement.getText(dependencyIndex);
                    // Integer keeps NULL apart from 0; sequence below follows the same rule.
                    Integer initialSequence = statement.isNull(initialSequenceIndex) ? null : Integer.valueOf((int) statement.getLong(initialSequenceIndex));
                    // platform is read without a null check.
                    String platform = statement.getText(platformIndex);
                    Integer sequence = statement.isNull(sequenceIndex) ? null : Integer.valueOf((int) statement.getLong(sequenceIndex));
                    String by = statement.isNull(byIndex) ? null : statement.getText(byIndex);
                    ContactEntity contact;
                    // contact is null only when all ten contact columns are NULL. A row with just
                    // contact_phone set still gets a ContactEntity, with every other field null
                    // and, because all six building columns are NULL, a null building.
                    if (statement.isNull(contactNameIndex) && statement.isNull(contactPersonIndex)
                            && statement.isNull(contactPhoneIndex) && statement.isNull(contactExtraPhonesIndex)
                            && statement.isNull(contactDigicode1Index) && statement.isNull(contactInterphoneCodeIndex)
                            && statement.isNull(contactFloorIndex) && statement.isNull(contactHasElevatorIndex)
                            && statement.isNull(contactHasInterphoneIndex) && statement.isNull(contactDigicode2Index)) {
                        contact = null;
                    } else {
                        String contactName = statement.isNull(contactNameIndex) ? null : statement.getText(contactNameIndex);
                        String contactPerson = statement.isNull(contactPersonIndex) ? null : statement.getText(contactPersonIndex);
                        String contactPhone = statement.isNull(contactPhoneIndex) ? null : statement.getText(contactPhoneIndex);
                        String extraPhonesText;
                        if (statement.isNull(contactExtraPhonesIndex)) {
                            extraPhonesText = null;
                        } else {
                            extraPhonesText = statement.getText(contactExtraPhonesIndex);
                        }
                        // Extra phones: NULL stays null, text is split into a list.
                        List extraPhones = extraPhonesText == null ? null : FenratroTypeConverters.splitToList(extraPhonesText);
                        BuildingInfo building;
                        // building is null only when all six of its columns are NULL; a stored
                        // floor of 3 on its own is enough to create a BuildingInfo.
                        if (statement.isNull(contactDigicode1Index) && statement.isNull(contactInterphoneCodeIndex)
                                && statement.isNull(contactFloorIndex) && statement.isNull(contactHasElevatorIndex)
                                && statement.isNull(contactHasInterphoneIndex) && statement.isNull(contactDigicode2Index)) {
                            building = null;
                        } else {
                            String digicode1 = statement.isNull(contactDigicode1Index) ? null : statement.getText(contactDigicode1Index);
                            String interphoneCode = statement.isNull(contactInterphoneCodeIndex) ? null : statement.getText(contactInterphoneCodeIndex);
                            // Floor is a Double, so values such as 1.5 or -1 survive.
                            Double floor = statement.isNull(contactFloorIndex) ? null : Double.valueOf(statement.getDouble(contactFloorIndex));
                            Integer hasElevatorValue;
                            if (statement.isNull(contactHasElevatorIndex)) {
                                hasElevatorValue = null;
                            } else {
                                hasElevatorValue = (int) statement.getLong(contactHasElevatorIndex);
                            }
                            // Three states: NULL gives null, 0 gives false, any other integer
                            // gives true.
                            Boolean hasElevator = hasElevatorValue == null ? null : Boolean.valueOf(hasElevatorValue.intValue() != 0);
                            Integer hasInterphoneValue;
                            if (statement.isNull(contactHasInterphoneIndex)) {
                                hasInterphoneValue = null;
                            } else {
                                hasInterphoneValue = (int) statement.getLong(contactHasInterphoneIndex);
                            }
                            // Same three-state rule as the elevator flag.
                            Boolean hasInterphone = hasInterphoneValue == null ? null : Boolean.valueOf(hasInterphoneValue.intValue() != 0);
                            String digicode2 = statement.isNull(contactDigicode2Index) ? null : statement.getText(contactDigicode2Index);
                            // Constructor order differs from column order: the floor and the two
                            // flags come before the three codes.
                            building = new BuildingInfo(floor, hasElevator, hasInterphone, digicode1, interphoneCode, digicode2);
                        }
                        // Building sits third, between the person and the phone, not in column
                        // order.
                        contact = new ContactEntity(contactName, contactPerson, building, contactPhone, extraPhones);
                    }
                    // location is always built, never null, unlike contact and source; its address
                    // lines are split from the column text without an isNull check.
                    List locationAddressLines = FenratroTypeConverters.splitToList(statement.getText(locationAddressLinesIndex));
                    String locationStreet = statement.isNull(locationStreetIndex) ? null : statement.getText(locationStreetIndex);
                    String locationNumber = statement.isNull(locationNumberIndex) ? null : statement.getText(locationNumberIndex);
                    String locationAddress = statement.isNull(locationAddressIndex) ? null : statement.getText(locationAddressIndex);
                    String locationCity = statement.isNull(locationCityIndex) ? null : statement.getText(locationCityIndex);
                    String locationZip = statement.isNull(locationZipIndex) ? null : statement.getText(locationZipIndex);
                    String locationCountry = statement.isNull(locationCountryIndex) ? null : statement.getText(locationCountryIndex);
                    String locationBuilding = statement.isNull(locationBuildingIndex) ? null : statement.getText(locationBuildingIndex);
                    LocationCoordinates locationGeometry;
                    // Geometry is null when its column is NULL; otherwise its text is parsed by
                    // parseDoubleList into the list held by LocationCoordinates.
                    if (!statement.isNull(locationGeometryIndex)) {
                        String locationGeometryText;
                        if (statement.isNull(locationGeometryIndex)) {
                            locationGeometryText = null;
                        } else {
                            locationGeometryText = statement.getText(locationGeometryIndex);
                        }
                        List locationCoordinateValues = locationGeometryText == null ? null : FenratroTypeConverters.parseDoubleList(locationGeometryText);
                        locationGeometry = new LocationCoordinates(locationCoordinateValues);
                    } else {
                        locationGeometry = null;
                    }
                    // Built on every row, with whatever subset of its fields is set.
                    LocationEntity location = new LocationEntity(locationAddressLines, locationStreet, locationNumber,
                            locationAddress, locationCity, locationZip, locationCountry, locationBuilding, locationGeometry);
                    LocationEntity source;
                    // source is null only when all nine source columns are NULL; a row with just
                    // source_city set still gets a LocationEntity.
                    if (statement.isNull(sourceAddressLinesIndex) && statement.isNull(sourceStreetIndex)
                            && statement.isNull(sourceNumberIndex) && statement.isNull(sourceAddressIndex)
                            && statement.isNull(sourceCityIndex) && statement.isNull(sourceZipIndex)
                            && statement.isNull(sourceCountryIndex) && statement.isNull(sourceBuildingIndex)
                            && statement.isNull(sourceGeometryIndex)) {
                        source = null;
                    } else {
                        // Address lines are split straight from the column text, as for location.
                        List sourceAddressLines = FenratroTypeConverters.splitToList(statement.getText(sourceAddressLinesIndex));
                        String sourceStreet = statement.isNull(sourceStreetIndex) ? null : statement.getText(sourceStreetIndex);
                        String sourceNumber = statement.isNull(sourceNumberIndex) ? null : statement.getText(sourceNumberIndex);
                        String sourceAddress = statement.isNull(sourceAddressIndex) ? null : statement.getText(sourceAddressIndex);
                        String sourceCity = statement.isNull(sourceCityIndex) ? null : statement.getText(sourceCityIndex);
                        String sourceZip = statement.isNull(sourceZipIndex) ? null : statement.getText(sourceZipIndex);
                        String sourceCountry = statement.isNull(sourceCountryIndex) ? null : statement.getText(sourceCountryIndex);
                        String sourceBuilding = statement.isNull(sourceBuildingIndex) ? null : statement.getText(sourceBuildingIndex);
                        LocationCoordinates sourceGeometry;
                        // Same geometry rule as location: NULL gives null, text is parsed into
                        // LocationCoordinates.
                        if (!statement.isNull(sourceGeometryIndex)) {
                            String sourceGeometryText;
                            if (statement.isNull(sourceGeometryIndex)) {
                                sourceGeometryText = null;
                            } else {
                                sourceGeometryText = statement.getText(sourceGeometryIndex);
                            }
                            List sourceCoordinateValues = sourceGeometryText == null ? null : FenratroTypeConverters.parseDoubleList(sourceGeometryText);
                            sourceGeometry = new LocationCoordinates(sourceCoordinateValues);
                        } else {
                            sourceGeometry = null;
                        }
                        // The source address takes its fields in the same order as location.
                        source = new LocationEntity(sourceAddressLines, sourceStreet, sourceNumber, sourceAddress,
                                sourceCity, sourceZip, sourceCountry, sourceBuilding, sourceGeometry);
                    }
                    RecipientIdentificationResultEntity recipientIdentificationResult;
                    // The result object exists only when the forced flag is stored; a stored 0
                    // gives an object with forced false, while NULL gives no object at all.
                    if (!statement.isNull(recipientIdentificationForcedIndex)) {
                        boolean forced = (int) statement.getLong(recipientIdentificationForcedIndex) != 0;
                        recipientIdentificationResult = new RecipientIdentificationResultEntity(forced);
                    } else {
                        recipientIdentificationResult = null;
                    }
                    // activated is read as always filled and turned into a boolean.
                    boolean activated = (int) statement.getLong(activatedIndex) != 0;
                    // Each end of the collect window reaches the converter as null when NULL, with
                    // no check that both ends are present.
                    OffsetDateTime collectTimeWindowStart = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(timeWindowStartIndex) ? null : statement.getText(timeWindowStartIndex));
                    OffsetDateTime collectTimeWindowStop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(timeWindowStopIndex) ? null : statement.getText(timeWindowStopIndex));
                    String point = statement.isNull(pointIndex) ? null : statement.getText(pointIndex);
                    String pointName = statement.isNull(pointNameIndex) ? null : statement.getText(pointNameIndex);
                    String pointId = statement.isNull(pointIdIndex) ? null : statement.getText(pointIdIndex);
                    // collect is built on every row, even when every field but activated is null.
                    CollectEntity collect = new CollectEntity(activated, collectTimeWindowStart, collectTimeWindowStop,
                            point, pointName, pointId);
                    TimeWindow timeWindow;
                    // A TimeWindow is created when at least one end is stored: start set and stop
                    // NULL gives a window whose stop is whatever parseOffsetDateTime returns for
                    // null. Only both ends NULL gives a null window.
                    if (statement.isNull(startIndex) && statement.isNull(stopIndex)) {
                        timeWindow = null;
                    } else {
                        OffsetDateTime start = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(startIndex) ? null : statement.getText(startIndex));
                        OffsetDateTime stop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(stopIndex) ? null : statement.getText(stopIndex));
                        timeWindow = new TimeWindow(start, stop);
                    }
                    TimeWindow estimatedTimeWindow;
                    // Same rule for the estimated window: null only when both of its ends are
                    // NULL.
                    if (statement.isNull(estimatedTimeWindowStartIndex) && statement.isNull(estimatedTimeWindowStopIndex)) {
                        estimatedTimeWindow = null;
                    } else {
                        OffsetDateTime estimatedStart = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(estimatedTimeWindowStartIndex) ? null : statement.getText(estimatedTimeWindowStartIndex));
                        OffsetDateTime estimatedStop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(estimatedTimeWindowStopIndex) ? null : statement.getText(estimatedTimeWindowStopIndex));
                        estimatedTimeWindow = new TimeWindow(estimatedStart, estimatedStop);
                    }
                    ParcelRequiresEntity requires;
                    // requires is null only when all 87 requirement columns, 29 for each of the
                    // three groups, are NULL. A single stored value, say pickup_driver_scan set to
                    // 1, is enough to create a ParcelRequiresEntity.
                    if (statement.isNull(pickupStopOnSiteIndex) && statement.isNull(pickupFailurePhotoIndex)
                            && statement.isNull(pickupFailureDeliveryQualitySurveyIndex) && statement.isNull(pickupDriverPrepCheckListIndex)
                            && statement.isNull(pickupDriverPrepBatchScanItemsIndex) && statement.isNull(pickupDriverBatchScanItemsIndex)
                            && statement.isNull(pickupDriverPrepScanIndex) && statement.isNull(pickupDriverScanIndex)
                            && statement.isNull(pickupDriverSignatureIndex) && statement.isNull(pickupDriverSignatureAndCommentIndex)
                            && statement.isNull(pickupDriverSignatureAndItemConcernsIndex) && statement.isNull(pickupDriverContactlessIndex)
                            && statement.isNull(pickupDriverContactlessMethodIndex) && statement.isNull(pickupDriverRecipientIdentificationIndex)
                            && statement.isNull(pickupDriverRecipientIdentificationMethodIndex) && statement.isNull(pickupDriverDeliveryQualitySurveyIndex)
                            && statement.isNull(pickupDriverCommentIndex) && statement.isNull(pickupDriverPhotoIndex)
                            && statement.isNull(pickupDropOffOnSiteIndex) && statement.isNull(pickupDropOffPrepCheckListIndex)
                            && statement.isNull(pickupDropOffPrepScanIndex) && statement.isNull(pickupDropOffScanIndex)
                            && statement.isNull(pickupDropOffSignatureIndex) && statement.isNull(pickupDropOffSignatureAndCommentIndex)
                            && statement.isNull(pickupDropOffSignatureAndItemConcernsIndex) && statement.isNull(pickupDropOffContactlessIndex)
                            && statement.isNull(pickupDropOffCommentIndex) && statement.isNull(pickupDropOffPhotoIndex)
                            && statement.isNull(pickupDispatcherScanIndex)
                            && statement.isNull(deliveryStopOnSiteIndex) && statement.isNull(deliveryFailurePhotoIndex)
                            && statement.isNull(deliveryFailureDeliveryQualitySurveyIndex) && statement.isNull(deliveryDriverPrepCheckListIndex)
                            && statement.isNull(deliveryDriverPrepBatchScanItemsIndex) && statement.isNull(deliveryDriverBatchScanItemsIndex)
                            && statement.isNull(deliveryDriverPrepScanIndex) && statement.isNull(deliveryDriverScanIndex)
                            && statement.isNull(deliveryDriverSignatureIndex) && statement.isNull(deliveryDriverSignatureAndCommentIndex)
                            && statement.isNull(deliveryDriverSignatureAndItemConcernsIndex) && statement.isNull(deliveryDriverContactlessIndex)
                            && statement.isNull(deliveryDriverContactlessMethodIndex) && statement.isNull(deliveryDriverRecipientIdentificationIndex)
                            && statement.isNull(deliveryDriverRecipientIdentificationMethodIndex) && statement.isNull(deliveryDriverDeliveryQualitySurveyIndex)
                            && statement.isNull(deliveryDriverCommentIndex) && statement.isNull(deliveryDriverPhotoIndex)
                            && statement.isNull(deliveryDropOffOnSiteIndex) && statement.isNull(deliveryDropOffPrepCheckListIndex)
                            && statement.isNull(deliveryDropOffPrepScanIndex) && statement.isNull(deliveryDropOffScanIndex)
                            && statement.isNull(deliveryDropOffSignatureIndex) && statement.isNull(deliveryDropOffSignatureAndCommentIndex)
                            && statement.isNull(deliveryDropOffSignatureAndItemConcernsIndex) && statement.isNull(deliveryDropOffContactlessIndex)
                            && statement.isNull(deliveryDropOffCommentIndex) && statement.isNull(deliveryDropOffPhotoIndex)
                            && statement.isNull(deliveryDispatcherScanIndex)
                            && statement.isNull(serviceStopOnSiteIndex) && statement.isNull(serviceFailurePhotoIndex)
                            && statement.isNull(serviceFailureDeliveryQualitySurveyIndex) && statement.isNull(serviceDriverPrepCheckListIndex)
                            && statement.isNull(serviceDriverPrepBatchScanItemsIndex) && statement.isNull(serviceDriverBatchScanItemsIndex)
                            && statement.isNull(serviceDriverPrepScanIndex) && statement.isNull(serviceDriverScanIndex)
                            && statement.isNull(serviceDriverSignatureIndex) && statement.isNull(serviceDriverSignatureAndCommentIndex)
                            && statement.isNull(serviceDriverSignatureAndItemConcernsIndex) && statement.isNull(serviceDriverContactlessIndex)
                            && statement.isNull(serviceDriverContactlessMethodIndex) && statement.isNull(serviceDriverRecipientIdentificationIndex)
                            && statement.isNull(serviceDriverRecipientIdentificationMethodIndex) && statement.isNull(serviceDriverDeliveryQualitySurveyIndex)
                            && statement.isNull(serviceDriverCommentIndex) && statement.isNull(serviceDriverPhotoIndex)
                            && statement.isNull(serviceDropOffOnSiteIndex) && statement.isNull(serviceDropOffPrepCheckListIndex)
                            && statement.isNull(serviceDropOffPrepScanIndex) && statement.isNull(serviceDropOffScanIndex)
                            && statement.isNull(serviceDropOffSignatureIndex) && statement.isNull(serviceDropOffSignatureAndCommentIndex)
                            && statement.isNull(serviceDropOffSignatureAndItemConcernsIndex) && statement.isNull(serviceDropOffContactlessIndex)
                            && statement.isNull(serviceDropOffCommentIndex) && statement.isNull(serviceDropOffPhotoIndex)
                            && statement.isNull(serviceDispatcherScanIndex)) {
                        requires = null;
                    } else {
                        RoundStepRequiresEntity pickupRoundStep;
                        // Within requires each group is checked on its own: pickup is null only
                        // when all 29 pickup columns are NULL, even if delivery or service columns
                        // are set.
                        if (statement.isNull(pickupStopOnSiteIndex) && statement.isNull(pickupFailurePhotoIndex)
                                && statement.isNull(pickupFailureDeliveryQualitySurveyIndex) && statement.isNull(pickupDriverPrepCheckListIndex)
                                && statement.isNull(pickupDriverPrepBatchScanItemsIndex) && statement.isNull(pickupDriverBatchScanItemsIndex)
                                && statement.isNull(pickupDriverPrepScanIndex) && statement.isNull(pickupDriverScanIndex)
                                && statement.isNull(pickupDriverSignatureIndex) && statement.isNull(pickupDriverSignatureAndCommentIndex)
                                && statement.isNull(pickupDriverSignatureAndItemConcernsIndex) && statement.isNull(pickupDriverContactlessIndex)
                                && statement.isNull(pickupDriverContactlessMethodIndex) && statement.isNull(pickupDriverRecipientIdentificationIndex)
                                && statement.isNull(pickupDriverRecipientIdentificationMethodIndex) && statement.isNull(pickupDriverDeliveryQualitySurveyIndex)
                                && statement.isNull(pickupDriverCommentIndex) && statement.isNull(pickupDriverPhotoIndex)
                                && statement.isNull(pickupDropOffOnSiteIndex) && statement.isNull(pickupDropOffPrepCheckListIndex)
                                && statement.isNull(pickupDropOffPrepScanIndex) && statement.isNull(pickupDropOffScanIndex)
                                && statement.isNull(pickupDropOffSignatureIndex) && statement.isNull(pickupDropOffSignatureAndCommentIndex)
                                && statement.isNull(pickupDropOffSignatureAndItemConcernsIndex) && statement.isNull(pickupDropOffContactlessIndex)
                                && statement.isNull(pickupDropOffCommentIndex) && statement.isNull(pickupDropOffPhotoIndex)
                                && statement.isNull(pickupDispatcherScanIndex)) {
                            pickupRoundStep = null;
                        } else {
                            // In a non-null group the flags are read with getLong; SQLite converts
                            // NULL to 0 for integer reads, so a NULL flag in a partly filled group
                            // comes out false.
                            boolean stopOnSite = (int) statement.getLong(pickupStopOnSiteIndex) != 0;
                            boolean failurePhoto = (int) statement.getLong(pickupFailurePhotoIndex) != 0;
                            boolean failureDeliveryQualitySurvey = (int) statement.getLong(pickupFailureDeliveryQualitySurveyIndex) != 0;
                            boolean driverPrepCheckList = (int) statement.getLong(pickupDriverPrepCheckListIndex) != 0;
                            boolean driverPrepBatchScanItems = (int) statement.getLong(pickupDriverPrepBatchScanItemsIndex) != 0;
                            boolean driverBatchScanItems = (int) statement.getLong(pickupDriverBatchScanItemsIndex) != 0;
                            boolean driverPrepScan = (int) statement.getLong(pickupDriverPrepScanIndex) != 0;
                            boolean driverScan = (int) statement.getLong(pickupDriverScanIndex) != 0;
                            boolean driverSignature = (int) statement.getLong(pickupDriverSignatureIndex) != 0;
                            boolean driverSignatureAndComment = (int) statement.getLong(pickupDriverSignatureAndCommentIndex) != 0;
                            boolean driverSignatureAndItemConcerns = (int) statement.getLong(pickupDriverSignatureAndItemConcernsIndex) != 0;
                            boolean driverContactless = (int) statement.getLong(pickupDriverContactlessIndex) != 0;
                            // Method columns keep NULL as null going into parseContactlessMethod;
                            // only stored text is passed through as text.
                            ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(pickupDriverContactlessMethodIndex) ? null
                                            : statement.getText(pickupDriverContactlessMethodIndex));
                            boolean driverRecipientIdentification = (int) statement.getLong(pickupDriverRecipientIdentificationIndex) != 0;
                            ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(pickupDriverRecipientIdentificationMethodIndex) ? null
                                            : statement.getText(pickupDriverRecipientIdentificationMethodIndex));
                            boolean driverDeliveryQualitySurvey = (int) statement.getLong(pickupDriverDeliveryQualitySurveyIndex) != 0;
                            boolean driverComment = (int) statement.getLong(pickupDriverCommentIndex) != 0;
                            boolean driverPhoto = (int) statement.getLong(pickupDriverPhotoIndex) != 0;
                            boolean dropOffOnSite = (int) statement.getLong(pickupDropOffOnSiteIndex) != 0;
                            boolean dropOffPrepCheckList = (int) statement.getLong(pickupDropOffPrepCheckListIndex) != 0;
                            boolean dropOffPrepScan = (int) statement.getLong(pickupDropOffPrepScanIndex) != 0;
                            boolean dropOffScan = (int) statement.getLong(pickupDropOffScanIndex) != 0;
                            boolean dropOffSignature = (int) statement.getLong(pickupDropOffSignatureIndex) != 0;
                            boolean dropOffSignatureAndComment = (int) statement.getLong(pickupDropOffSignatureAndCommentIndex) != 0;
                            boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(pickupDropOffSignatureAndItemConcernsIndex) != 0;
                            boolean dropOffContactless = (int) statement.getLong(pickupDropOffContactlessIndex) != 0;
                            boolean dropOffComment = (int) statement.getLong(pickupDropOffCommentIndex) != 0;
                            boolean dropOffPhoto = (int) statement.getLong(pickupDropOffPhotoIndex) != 0;
                            boolean dispatcherScan = (int) statement.getLong(pickupDispatcherScanIndex) != 0;
                            // Argument order matches the group's column order, 29 values in all,
                            // so adding a column means updating the index lookups, both null
                            // checks and this call.
                            pickupRoundStep = new RoundStepRequiresEntity(stopOnSite, failurePhoto,
                                    failureDeliveryQualitySurvey, driverPrepCheckList, driverPrepBatchScanItems,
                                    driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                                    driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                                    driverContactlessMethod, driverRecipientIdentification,
                                    driverRecipientIdentificationMethod, driverDeliveryQualitySurvey, driverComment,
                                    driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan, dropOffScan,
                                    dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                                    dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                        }
                        RoundStepRequiresEntity deliveryRoundStep;
                        // Delivery group: null only when all 29 delivery columns are NULL.
                        if (statement.isNull(deliveryStopOnSiteIndex) && statement.isNull(deliveryFailurePhotoIndex)
                                && statement.isNull(deliveryFailureDeliveryQualitySurveyIndex) && statement.isNull(deliveryDriverPrepCheckListIndex)
                                && statement.isNull(deliveryDriverPrepBatchScanItemsIndex) && statement.isNull(deliveryDriverBatchScanItemsIndex)
                                && statement.isNull(deliveryDriverPrepScanIndex) && statement.isNull(deliveryDriverScanIndex)
                                && statement.isNull(deliveryDriverSignatureIndex) && statement.isNull(deliveryDriverSignatureAndCommentIndex)
                                && statement.isNull(deliveryDriverSignatureAndItemConcernsIndex) && statement.isNull(deliveryDriverContactlessIndex)
                                && statement.isNull(deliveryDriverContactlessMethodIndex) && statement.isNull(deliveryDriverRecipientIdentificationIndex)
                                && statement.isNull(deliveryDriverRecipientIdentificationMethodIndex) && statement.isNull(deliveryDriverDeliveryQualitySurveyIndex)
                                && statement.isNull(deliveryDriverCommentIndex) && statement.isNull(deliveryDriverPhotoIndex)
                                && statement.isNull(deliveryDropOffOnSiteIndex) && statement.isNull(deliveryDropOffPrepCheckListIndex)
                                && statement.isNull(deliveryDropOffPrepScanIndex) && statement.isNull(deliveryDropOffScanIndex)
                                && statement.isNull(deliveryDropOffSignatureIndex) && statement.isNull(deliveryDropOffSignatureAndCommentIndex)
                                && statement.isNull(deliveryDropOffSignatureAndItemConcernsIndex) && statement.isNull(deliveryDropOffContactlessIndex)
                                && statement.isNull(deliveryDropOffCommentIndex) && statement.isNull(deliveryDropOffPhotoIndex)
                                && statement.isNull(deliveryDispatcherScanIndex)) {
                            deliveryRoundStep = null;
                        } else {
                            // Same reading rules as the pickup group: integers become booleans
                            // with 0 false, and the two method columns go through
                            // parseContactlessMethod.
                            boolean stopOnSite = (int) statement.getLong(deliveryStopOnSiteIndex) != 0;
                            boolean failurePhoto = (int) statement.getLong(deliveryFailurePhotoIndex) != 0;
                            boolean failureDeliveryQualitySurvey = (int) statement.getLong(deliveryFailureDeliveryQualitySurveyIndex) != 0;
                            boolean driverPrepCheckList = (int) statement.getLong(deliveryDriverPrepCheckListIndex) != 0;
                            boolean driverPrepBatchScanItems = (int) statement.getLong(deliveryDriverPrepBatchScanItemsIndex) != 0;
                            boolean driverBatchScanItems = (int) statement.getLong(deliveryDriverBatchScanItemsIndex) != 0;
                            boolean driverPrepScan = (int) statement.getLong(deliveryDriverPrepScanIndex) != 0;
                            boolean driverScan = (int) statement.getLong(deliveryDriverScanIndex) != 0;
                            boolean driverSignature = (int) statement.getLong(deliveryDriverSignatureIndex) != 0;
                            boolean driverSignatureAndComment = (int) statement.getLong(deliveryDriverSignatureAndCommentIndex) != 0;
                            boolean driverSignatureAndItemConcerns = (int) statement.getLong(deliveryDriverSignatureAndItemConcernsIndex) != 0;
                            boolean driverContactless = (int) statement.getLong(deliveryDriverContactlessIndex) != 0;
                            ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(deliveryDriverContactlessMethodIndex) ? null
                                            : statement.getText(deliveryDriverContactlessMethodIndex));
                            boolean driverRecipientIdentification = (int) statement.getLong(deliveryDriverRecipientIdentificationIndex) != 0;
                            ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(deliveryDriverRecipientIdentificationMethodIndex) ? null
                                            : statement.getText(deliveryDriverRecipientIdentificationMethodIndex));
                            boolean driverDeliveryQualitySurvey = (int) statement.getLong(deliveryDriverDeliveryQualitySurveyIndex) != 0;
                            boolean driverComment = (int) statement.getLong(deliveryDriverCommentIndex) != 0;
                            boolean driverPhoto = (int) statement.getLong(deliveryDriverPhotoIndex) != 0;
                            boolean dropOffOnSite = (int) statement.getLong(deliveryDropOffOnSiteIndex) != 0;
                            boolean dropOffPrepCheckList = (int) statement.getLong(deliveryDropOffPrepCheckListIndex) != 0;
                            boolean dropOffPrepScan = (int) statement.getLong(deliveryDropOffPrepScanIndex) != 0;
                            boolean dropOffScan = (int) statement.getLong(deliveryDropOffScanIndex) != 0;
                            boolean dropOffSignature = (int) statement.getLong(deliveryDropOffSignatureIndex) != 0;
                            boolean dropOffSignatureAndComment = (int) statement.getLong(deliveryDropOffSignatureAndCommentIndex) != 0;
                            boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(deliveryDropOffSignatureAndItemConcernsIndex) != 0;
                            boolean dropOffContactless = (int) statement.getLong(deliveryDropOffContactlessIndex) != 0;
                            boolean dropOffComment = (int) statement.getLong(deliveryDropOffCommentIndex) != 0;
                            boolean dropOffPhoto = (int) statement.getLong(deliveryDropOffPhotoIndex) != 0;
                            boolean dispatcherScan = (int) statement.getLong(deliveryDispatcherScanIndex) != 0;
                            // Same 29-argument order as for pickup.
                            deliveryRoundStep = new RoundStepRequiresEntity(stopOnSite, failurePhoto,
                                    failureDeliveryQualitySurvey, driverPrepCheckList, driverPrepBatchScanItems,
                                    driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                                    driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                                    driverContactlessMethod, driverRecipientIdentification,
                                    driverRecipientIdentificationMethod, driverDeliveryQualitySurvey, driverComment,
                                    driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan, dropOffScan,
                                    dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                                    dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                        }
                        RoundStepRequiresEntity serviceRoundStep;
                        // Service group: null only when all 29 service columns are NULL.
                        if (statement.isNull(serviceStopOnSiteIndex) && statement.isNull(serviceFailurePhotoIndex)
                                && statement.isNull(serviceFailureDeliveryQualitySurveyIndex) && statement.isNull(serviceDriverPrepCheckListIndex)
                                && statement.isNull(serviceDriverPrepBatchScanItemsIndex) && statement.isNull(serviceDriverBatchScanItemsIndex)
                                && statement.isNull(serviceDriverPrepScanIndex) && statement.isNull(serviceDriverScanIndex)
                                && statement.isNull(serviceDriverSignatureIndex) && statement.isNull(serviceDriverSignatureAndCommentIndex)
                                && statement.isNull(serviceDriverSignatureAndItemConcernsIndex) && statement.isNull(serviceDriverContactlessIndex)
                                && statement.isNull(serviceDriverContactlessMethodIndex) && statement.isNull(serviceDriverRecipientIdentificationIndex)
                                && statement.isNull(serviceDriverRecipientIdentificationMethodIndex) && statement.isNull(serviceDriverDeliveryQualitySurveyIndex)
                                && statement.isNull(serviceDriverCommentIndex) && statement.isNull(serviceDriverPhotoIndex)
                                && statement.isNull(serviceDropOffOnSiteIndex) && statement.isNull(serviceDropOffPrepCheckListIndex)
                                && statement.isNull(serviceDropOffPrepScanIndex) && statement.isNull(serviceDropOffScanIndex)
                                && statement.isNull(serviceDropOffSignatureIndex) && statement.isNull(serviceDropOffSignatureAndCommentIndex)
                                && statement.isNull(serviceDropOffSignatureAndItemConcernsIndex) && statement.isNull(serviceDropOffContactlessIndex)
                                && statement.isNull(serviceDropOffCommentIndex) && statement.isNull(serviceDropOffPhotoIndex)
                                && statement.isNull(serviceDispatcherScanIndex)) {
                            serviceRoundStep = null;
                        } else {
                            // Read exactly like the pickup and delivery groups, only from the
                            // service_* columns.
                            boolean stopOnSite = (int) statement.getLong(serviceStopOnSiteIndex) != 0;
                            boolean failurePhoto = (int) statement.getLong(serviceFailurePhotoIndex) != 0;
                            boolean failureDeliveryQualitySurvey = (int) statement.getLong(serviceFailureDeliveryQualitySurveyIndex) != 0;
                            boolean driverPrepCheckList = (int) statement.getLong(serviceDriverPrepCheckListIndex) != 0;
                            boolean driverPrepBatchScanItems = (int) statement.getLong(serviceDriverPrepBatchScanItemsIndex) != 0;
                            boolean driverBatchScanItems = (int) statement.getLong(serviceDriverBatchScanItemsIndex) != 0;
                            boolean driverPrepScan = (int) statement.getLong(serviceDriverPrepScanIndex) != 0;
                            boolean driverScan = (int) statement.getLong(serviceDriverScanIndex) != 0;
                            boolean driverSignature = (int) statement.getLong(serviceDriverSignatureIndex) != 0;
                            boolean driverSignatureAndComment = (int) statement.getLong(serviceDriverSignatureAndCommentIndex) != 0;
                            boolean driverSignatureAndItemConcerns = (int) statement.getLong(serviceDriverSignatureAndItemConcernsIndex) != 0;
                            boolean driverContactless = (int) statement.getLong(serviceDriverContactlessIndex) != 0;
                            ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(serviceDriverContactlessMethodIndex) ? null
                                            : statement.getText(serviceDriverContactlessMethodIndex));
                            boolean driverRecipientIdentification = (int) statement.getLong(serviceDriverRecipientIdentificationIndex) != 0;
                            ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(serviceDriverRecipientIdentificationMethodIndex) ? null
                                            : statement.getText(serviceDriverRecipientIdentificationMethodIndex));
                            boolean driverDeliveryQualitySurvey = (int) statement.getLong(serviceDriverDeliveryQualitySurveyIndex) != 0;
                            boolean driverComment = (int) statement.getLong(serviceDriverCommentIndex) != 0;
                            boolean driverPhoto = (int) statement.getLong(serviceDriverPhotoIndex) != 0;
                            boolean dropOffOnSite = (int) statement.getLong(serviceDropOffOnSiteIndex) != 0;
                            boolean dropOffPrepCheckList = (int) statement.getLong(serviceDropOffPrepCheckListIndex) != 0;
                            boolean dropOffPrepScan = (int) statement.getLong(serviceDropOffPrepScanIndex) != 0;
                            boolean dropOffScan = (int) statement.getLong(serviceDropOffScanIndex) != 0;
                            boolean dropOffSignature = (int) statement.getLong(serviceDropOffSignatureIndex) != 0;
                            boolean dropOffSignatureAndComment = (int) statement.getLong(serviceDropOffSignatureAndCommentIndex) != 0;
                            boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(serviceDropOffSignatureAndItemConcernsIndex) != 0;
                            boolean dropOffContactless = (int) statement.getLong(serviceDropOffContactlessIndex) != 0;
                            boolean dropOffComment = (int) statement.getLong(serviceDropOffCommentIndex) != 0;
                            boolean dropOffPhoto = (int) statement.getLong(serviceDropOffPhotoIndex) != 0;
                            boolean dispatcherScan = (int) statement.getLong(serviceDispatcherScanIndex) != 0;
                            serviceRoundStep = new RoundStepRequiresEntity(stopOnSite, failurePhoto,
                                    failureDeliveryQualitySurvey, driverPrepCheckList, driverPrepBatchScanItems,
                                    driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                                    driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                                    driverContactlessMethod, driverRecipientIdentification,
                                    driverRecipientIdentificationMethod, driverDeliveryQualitySurvey, driverComment,
                                    driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan, dropOffScan,
                                    dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                                    dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                        }
                        // Because requires is built only when some requirement column is set, at
                        // least one of the three groups passed here is non-null.
                        requires = new ParcelRequiresEntity(pickupRoundStep, deliveryRoundStep, serviceRoundStep);
                    }
                    DriverEntity driver;
                    // driver is null only when all four driver columns are NULL.
                    if (statement.isNull(driverIdIndex) && statement.isNull(driverLastNameIndex)
                            && statement.isNull(driverFirstNameIndex) && statement.isNull(driverPictureIndex)) {
                        driver = null;
                    } else {
                        // Once any driver column is set, id, last name and first name are read
                        // without null checks; only the picture keeps NULL as null.
                        String driverId = statement.getText(driverIdIndex);
                        String driverLastName = statement.getText(driverLastNameIndex);
                        String driverFirstName = statement.getText(driverFirstNameIndex);
                        String driverPicture = statement.isNull(driverPictureIndex) ? null : statement.getText(driverPictureIndex);
                        driver = new DriverEntity(driverId, driverLastName, driverFirstName, driverPicture);
                    }
                    // ParcelEntity takes 35 arguments in its own order, not the column order:
                    // contact comes before round_step_id, and requires, platform and driver come
                    // before sequence and by.
                    ParcelEntity parcel = new ParcelEntity(parcelId, roundName, deliveryStatus, serviceType, progress,
                            taskId, contact, roundStepId, client, location, source, instructions, category, dimensions,
                            notificationSmsEnabled, notificationEmailEnabled, metadata, endpoint, contactlessPin,
                            recipientIdentificationPin, recipientIdentificationResult, paymentType, price, collect,
                            timeWindow, estimatedTimeWindow, categoryNames, hasDependency, dependency, initialSequence,
                            requires, platform, driver, sequence, by);
                    // Each map holds a list under this id, put there by the first pass, so these
                    // lookups are non-null; a parcel without related rows gets empty lists, not
                    // null.
                    ArrayList items = (ArrayList) itemsMap.get(statement.getText(idIndex));
                    ArrayList services = (ArrayList) servicesMap.get(statement.getText(idIndex));
                    ArrayList notifications = (ArrayList) notificationsMap.get(statement.getText(idIndex));
                    ArrayList products = (ArrayList) productsMap.get(statement.getText(idIndex));
                    ArrayList returnedProducts = (ArrayList) returnedProductsMap.get(statement.getText(idIndex));
                    ArrayList deliveryAssets = (ArrayList) deliveryAssetsMap.get(statement.getText(idIndex));
                    ArrayList returnAssets = (ArrayList) returnAssetsMap.get(statement.getText(idIndex));
                    // The related lists are passed in the same order the load methods ran: items,
                    // services, notifications, products, returned products, delivery assets,
                    // return assets.
                    relations = new ParcelWithRelations(parcel, items, services, notifications, products,
                            returnedProducts, deliveryAssets, returnAssets);
                } else {
                    // No matching row gives null rather than an exception.
                    relations = null;
                }
            } finally {
                // Closed on every path, including when a converter or a load method throws.
                statement.close();
            }
            // Returned only after the statement has been closed.
            return relations;
        } catch (Throwable throwable) {
            // Failures from the column lookups, the load methods or the converters leave unchanged
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same query and row mapping as readParcelWithRelations: the first row whose id matches
     * through LIKE becomes a ParcelWithRelations, or null when none does. Any change to the
     * mapping has to be made in both methods for their results to stay equal.
     */
    public final ParcelWithRelations readParcelWithRelationsById(SQLiteConnection connection, String id) {
        try {
            // LIKE here as well, despite the method's name, so wildcard characters in id match
            // other ids and ASCII case is ignored.
            SQLiteStatement statement = connection.prepare("SELECT * FROM parcel WHERE id LIKE ?");
            ParcelWithRelations relations;
            try {
                // The binding survives the reset between the two passes.
                statement.bindText(1, id);
                // Positions come from names because SELECT * follows the table's column order; a
                // missing name throws before any row is read.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int roundNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_name");
                int deliveryStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_status");
                int serviceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_type");
                int progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progress");
                int taskIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "task_id");
                int roundStepIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_step_id");
                int clientIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "client");
                int instructionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "instructions");
                int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                int dimensionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dimensions");
                int notificationSmsEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notification_sms_enabled");
                int notificationEmailEnabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notification_email_enabled");
                int metadataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
                int endpointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "endpoint");
                int contactlessPinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contactless_pin");
                int recipientIdentificationPinIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recipient_identification_pin");
                int paymentTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "payment_type");
                int priceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "price");
                int categoryNamesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_names");
                int hasDependencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_dependency");
                int dependencyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dependency");
                int initialSequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "initial_sequence");
                int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
                // The by column, read last into ParcelEntity.
                int byIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "by");
                int contactNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_name");
                int contactPersonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_person");
                int contactPhoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_phone");
                int contactExtraPhonesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_extraPhones");
                int contactDigicode1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_digicode1");
                int contactInterphoneCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_interphoneCode");
                int contactFloorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_floor");
                int contactHasElevatorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_hasElevator");
                int contactHasInterphoneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_hasInterphone");
                int contactDigicode2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contact_digicode2");
                // Location and source columns share nine field names under different prefixes.
                int locationAddressLinesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_address_lines");
                int locationStreetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_street");
                int locationNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_number");
                int locationAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_address");
                int locationCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_city");
                int locationZipIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_zip");
                int locationCountryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_country");
                int locationBuildingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_building");
                int locationGeometryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_geometry");
                int sourceAddressLinesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_address_lines");
                int sourceStreetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_street");
                int sourceNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_number");
                int sourceAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_address");
                int sourceCityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_city");
                int sourceZipIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_zip");
                int sourceCountryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_country");
                int sourceBuildingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_building");
                int sourceGeometryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "source_geometry");
                int recipientIdentificationForcedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "recipient_identification_forced");
                int activatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activated");
                // Collect window columns, separate from the plain start and stop further down.
                int timeWindowStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_window_start");
                int timeWindowStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time_window_stop");
                int pointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point");
                int pointNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point_name");
                int pointIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "point_id");
                int startIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start");
                int stopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop");
                int estimatedTimeWindowStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "estimated_time_window_start");
                int estimatedTimeWindowStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "estimated_time_window_stop");
                // Pickup group: 29 columns, repeated in the same order for delivery and service.
                int pickupStopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_stop_on_site");
                int pickupFailurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_failure_photo");
                int pickupFailureDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_failure_delivery_quality_survey");
                int pickupDriverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_prep_check_list");
                int pickupDriverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_prep_batch_scan_items");
                int pickupDriverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_batch_scan_items");
                int pickupDriverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_prep_scan");
                int pickupDriverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_scan");
                int pickupDriverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_signature");
                int pickupDriverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_signature_and_comment");
                int pickupDriverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_signature_and_item_concerns");
                int pickupDriverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_contactless");
                int pickupDriverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_contactless_method");
                int pickupDriverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_recipient_identification");
                int pickupDriverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_recipient_identification_method");
                int pickupDriverDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_delivery_quality_survey");
                int pickupDriverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_comment");
                int pickupDriverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_driver_photo");
                int pickupDropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_on_site");
                int pickupDropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_prep_check_list");
                int pickupDropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_prep_scan");
                int pickupDropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_scan");
                int pickupDropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_signature");
                int pickupDropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_signature_and_comment");
                int pickupDropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_signature_and_item_concerns");
                int pickupDropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_contactless");
                int pickupDropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_comment");
                int pickupDropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_drop_off_photo");
                int pickupDispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pickup_dispatcher_scan");
                // Delivery group columns.
                int deliveryStopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_stop_on_site");
                int deliveryFailurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_failure_photo");
                int deliveryFailureDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_failure_delivery_quality_survey");
                int deliveryDriverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_prep_check_list");
                int deliveryDriverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_prep_batch_scan_items");
                int deliveryDriverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_batch_scan_items");
                int deliveryDriverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_prep_scan");
                int deliveryDriverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_scan");
                int deliveryDriverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_signature");
                int deliveryDriverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_signature_and_comment");
                int deliveryDriverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_signature_and_item_concerns");
                int deliveryDriverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_contactless");
                int deliveryDriverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_contactless_method");
                int deliveryDriverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_recipient_identification");
                int deliveryDriverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_recipient_identification_method");
                int deliveryDriverDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_delivery_quality_survey");
                int deliveryDriverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_comment");
                int deliveryDriverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_driver_photo");
                int deliveryDropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_on_site");
                int deliveryDropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_prep_check_list");
                int deliveryDropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_prep_scan");
                int deliveryDropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_scan");
                int deliveryDropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_signature");
                int deliveryDropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_signature_and_comment");
                int deliveryDropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_signature_and_item_concerns");
                int deliveryDropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_contactless");
                int deliveryDropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_comment");
                int deliveryDropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_drop_off_photo");
                int deliveryDispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "delivery_dispatcher_scan");
                // Service group columns.
                int serviceStopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_stop_on_site");
                int serviceFailurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_failure_photo");
                int serviceFailureDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_failure_delivery_quality_survey");
                int serviceDriverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_prep_check_list");
                int serviceDriverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_prep_batch_scan_items");
                int serviceDriverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_batch_scan_items");
                int serviceDriverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_prep_scan");
                int serviceDriverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_scan");
                int serviceDriverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_signature");
                int serviceDriverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_signature_and_comment");
                int serviceDriverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_signature_and_item_concerns");
                int serviceDriverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_contactless");
                int serviceDriverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_contactless_method");
                int serviceDriverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_recipient_identification");
                int serviceDriverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_recipient_identification_method");
                int serviceDriverDeliveryQualitySurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_delivery_quality_survey");
                int serviceDriverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_comment");
                int serviceDriverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_driver_photo");
                int serviceDropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_on_site");
                int serviceDropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_prep_check_list");
                int serviceDropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_prep_scan");
                int serviceDropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_scan");
                int serviceDropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_signature");
                int serviceDropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_signature_and_comment");
                int serviceDropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_signature_and_item_concerns");
                int serviceDropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_contactless");
                int serviceDropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_comment");
                int serviceDropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_drop_off_photo");
                int serviceDispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_dispatcher_scan");
                // Driver columns close the lookups.
                int driverIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_id");
                int driverLastNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_lastName");
                int driverFirstNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_firstName");
                int driverPictureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_picture");
                // Seven maps keyed by parcel id, one per related table.
                ArrayMap itemsMap = new ArrayMap<>();
                ArrayMap servicesMap = new ArrayMap<>();
                ArrayMap notificationsMap = new ArrayMap<>();
                ArrayMap productsMap = new ArrayMap<>();
                ArrayMap returnedProductsMap = new ArrayMap<>();
                ArrayMap deliveryAssetsMap = new ArrayMap<>();
                ArrayMap returnAssetsMap = new ArrayMap<>();
                // First pass collects the parcel ids, the related rows are then loaded in bulk
                while (statement.step()) {
                    // Registers the id in each map for every matching row, so the related rows of
                    // all matches are fetched even though only the first row becomes the result.
                    String itemKey = statement.getText(idIndex);
                    if (!itemsMap.containsKey(itemKey)) {
                        itemsMap.put(itemKey, new ArrayList<>());
                    }
                    String serviceKey = statement.getText(idIndex);
                    if (!servicesMap.containsKey(serviceKey)) {
                        servicesMap.put(serviceKey, new ArrayList<>());
                    }
                    String notificationKey = statement.getText(idIndex);
                    if (!notificationsMap.containsKey(notificationKey)) {
                        notificationsMap.put(notificationKey, new ArrayList<>());
                    }
                    String productKey = statement.getText(idIndex);
                    if (!productsMap.containsKey(productKey)) {
                        productsMap.put(productKey, new ArrayList<>());
                    }
                    String returnedProductKey = statement.getText(idIndex);
                    if (!returnedProductsMap.containsKey(returnedProductKey)) {
                        returnedProductsMap.put(returnedProductKey, new ArrayList<>());
                    }
                    String deliveryAssetKey = statement.getText(idIndex);
                    if (!deliveryAssetsMap.containsKey(deliveryAssetKey)) {
                        deliveryAssetsMap.put(deliveryAssetKey, new ArrayList<>());
                    }
                    String returnAssetKey = statement.getText(idIndex);
                    if (!returnAssetsMap.containsKey(returnAssetKey)) {
                        returnAssetsMap.put(returnAssetKey, new ArrayList<>());
                    }
                }
                // Rewinds the statement, keeping its binding, for the second pass.
                statement.reset();
                // The load methods run in the same order as in readParcelWithRelations, each
                // filling only its own map.
                loadParcelItems(connection, itemsMap);
                loadParcelServices(connection, servicesMap);
                loadSentNotifications(connection, notificationsMap);
                loadProducts(connection, productsMap);
                loadReturnedProducts(connection, returnedProductsMap);
                loadDeliveryAssets(connection, deliveryAssetsMap);
                loadReturnAssets(connection, returnAssetsMap);
                // First matching row only; no row gives null.
                if (statement.step()) {
                    // Read here and reused at the end to pick the related lists.
                    String parcelId = statement.getText(idIndex);
                    String roundName = statement.isNull(roundNameIndex) ? null : statement.getText(roundNameIndex);
                    // Enum columns read without null checks, as in readParcelWithRelations.
                    DeliveryStatus deliveryStatus = FenratroTypeConverters.parseDeliveryStatus(statement.getText(deliveryStatusIndex));
                    ServiceType serviceType = FenratroTypeConverters.parseServiceType(statement.getText(serviceTypeIndex));
                    ParcelProgress progress = FenratroTypeConverters.parseParcelProgress(statement.getText(progressIndex));
                    // task_id and client are read as always filled.
                    String taskId = statement.getText(taskIdIndex);
                    String roundStepId = statement.isNull(roundStepIdIndex) ? null : statement.getText(roundStepIdIndex);
                    String client = statement.getText(clientIndex);
                    String instructions = statement.isNull(instructionsIndex) ? null : statement.getText(instructionsIndex);
                    String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                    // NULL map columns reach the converter as null.
                    Map dimensions = FenratroTypeConverters.parseDoubleMap(statement.isNull(dimensionsIndex) ? null : statement.getText(dimensionsIndex));
                    // Notification switches: 0 is false, any other integer true.
                    boolean notificationSmsEnabled = (int) statement.getLong(notificationSmsEnabledIndex) != 0;
                    boolean notificationEmailEnabled = (int) statement.getLong(notificationEmailEnabledIndex) != 0;
                    Map metadata = FenratroTypeConverters.parseObjectMap(statement.isNull(metadataIndex) ? null : statement.getText(metadataIndex));
                    String endpoint = statement.isNull(endpointIndex) ? null : statement.getText(endpointIndex);
                    String contactlessPin = statement.isNull(contactlessPinIndex) ? null : statement.getText(contactlessPinIndex);
                    String recipientIdentificationPin = statement.isNull(recipientIdentificationPinIndex) ? null : statement.getText(recipientIdentificationPinIndex);
                    // A NULL payment type is passed to the converter as null.
                    PaymentType paymentType = FenratroTypeConverters.parsePaymentType(statement.isNull(paymentTypeIndex) ? null : statement.getText(paymentTypeIndex));
                    Double price = statement.isNull(priceIndex) ? null : Double.valueOf(statement.getDouble(priceIndex));
                    String categoryNamesText;
                    if (statement.isNull(categoryNamesIndex)) {
                        categoryNamesText = null;
                    } else {
                        categoryNamesText = statement.getText(categoryNamesIndex);
                    }
                    // NULL category names stay null.
                    List categoryNames = categoryNamesText == null ? null : FenratroTypeConverters.splitToList(categoryNamesText);
                    // has_dependency stays text.
                    String hasDependency = statement.isNull(hasDependencyIndex) ? null : statement.getText(hasDependencyIndex);
                    String dependency = statement.isNull(dependencyIndex) ? null : statement.getText(dependencyIndex);
                    Integer initialSequence = statement.isNull(initialSequenceIndex) ? null : Integer.valueOf((int) statement.getLong(initialSequenceIndex));
                    // platform is read without a null check.
                    String platform = statement.getText(platformIndex);
                    Integer sequence = statement.isNull(sequenceIndex) ? null : Integer.valueOf((int) statement.getLong(sequenceIndex));
                    String by = statement.isNull(byIndex) ? null : statement.getText(byIndex);
                    ContactEntity contact;
                    // All ten contact columns NULL gives a null contact; one set column is enough
                    // for a ContactEntity.
                    if (statement.isNull(contactNameIndex) && statement.isNull(contactPersonIndex)
                            && statement.isNull(contactPhoneIndex) && statement.isNull(contactExtraPhonesIndex)
                            && statement.isNull(contactDigicode1Index) && statement.isNull(contactInterphoneCodeIndex)
                            && statement.isNull(contactFloorIndex) && statement.isNull(contactHasElevatorIndex)
                            && statement.isNull(contactHasInterphoneIndex) && statement.isNull(contactDigicode2Index)) {
                        contact = null;
                    } else {
                        String contactName = statement.isNull(contactNameIndex) ? null : statement.getText(contactNameIndex);
                        String contactPerson = statement.isNull(contactPersonIndex) ? null : statement.getText(contactPersonIndex);
                        String contactPhone = statement.isNull(contactPhoneIndex) ? null : statement.getText(contactPhoneIndex);
                        String extraPhonesText;
                        if (statement.isNull(contactExtraPhonesIndex)) {
                            extraPhonesText = null;
                        } else {
                            extraPhonesText = statement.getText(contactExtraPhonesIndex);
                        }
                        List extraPhones = extraPhonesText == null ? null : FenratroTypeConverters.splitToList(extraPhonesText);
                        BuildingInfo building;
                        // All six building columns NULL gives a null building inside a non-null
                        // contact.
                        if (statement.isNull(contactDigicode1Index) && statement.isNull(contactInterphoneCodeIndex)
                                && statement.isNull(contactFloorIndex) && statement.isNull(contactHasElevatorIndex)
                                && statement.isNull(contactHasInterphoneIndex) && statement.isNull(contactDigicode2Index)) {
                            building = null;
                        } else {
                            String digicode1 = statement.isNull(contactDigicode1Index) ? null : statement.getText(contactDigicode1Index);
                            String interphoneCode = statement.isNull(contactInterphoneCodeIndex) ? null : statement.getText(contactInterphoneCodeIndex);
                            // Floor kept as a Double, null when NULL.
                            Double floor = statement.isNull(contactFloorIndex) ? null : Double.valueOf(statement.getDouble(contactFloorIndex));
                            Integer hasElevatorValue;
                            if (statement.isNull(contactHasElevatorIndex)) {
                                hasElevatorValue = null;
                            } else {
                                hasElevatorValue = (int) statement.getLong(contactHasElevatorIndex);
                            }
                            // NULL, 0 and non-zero map to null, false and true.
                            Boolean hasElevator = hasElevatorValue == null ? null : Boolean.valueOf(hasElevatorValue.intValue() != 0);
                            Integer hasInterphoneValue;
                            if (statement.isNull(contactHasInterphoneIndex)) {
                                hasInterphoneValue = null;
                            } else {
                                hasInterphoneValue = (int) statement.getLong(contactHasInterphoneIndex);
                            }
                            Boolean hasInterphone = hasInterphoneValue == null ? null : Boolean.valueOf(hasInterphoneValue.intValue() != 0);
                            String digicode2 = statement.isNull(contactDigicode2Index) ? null : statement.getText(contactDigicode2Index);
                            // Same constructor order as before: floor and flags before the codes.
                            building = new BuildingInfo(floor, hasElevator, hasInterphone, digicode1, interphoneCode, digicode2);
                        }
                        // Building is third in ContactEntity's argument list.
                        contact = new ContactEntity(contactName, contactPerson, building, contactPhone, extraPhones);
                    }
                    // location is always built; its address lines are split from the column text
                    // directly.
                    List locationAddressLines = FenratroTypeConverters.splitToList(statement.getText(locationAddressLinesIndex));
                    String locationStreet = statement.isNull(locationStreetIndex) ? null : statement.getText(locationStreetIndex);
                    String locationNumber = statement.isNull(locationNumberIndex) ? null : statement.getText(locationNumberIndex);
                    String locationAddress = statement.isNull(locationAddressIndex) ? null : statement.getText(locationAddressIndex);
                    String locationCity = statement.isNull(locationCityIndex) ? null : statement.getText(locationCityIndex);
                    String locationZip = statement.isNull(locationZipIndex) ? null : statement.getText(locationZipIndex);
                    String locationCountry = statement.isNull(locationCountryIndex) ? null : statement.getText(locationCountryIndex);
                    String locationBuilding = statement.isNull(locationBuildingIndex) ? null : statement.getText(locationBuildingIndex);
                    LocationCoordinates locationGeometry;
                    // NULL geometry gives null; otherwise parseDoubleList feeds
                    // LocationCoordinates.
                    if (!statement.isNull(locationGeometryIndex)) {
                        String locationGeometryText;
                        if (statement.isNull(locationGeometryIndex)) {
                            locationGeometryText = null;
                        } else {
                            locationGeometryText = statement.getText(locationGeometryIndex);
                        }
                        List locationCoordinateValues = locationGeometryText == null ? null : FenratroTypeConverters.parseDoubleList(locationGeometryText);
                        locationGeometry = new LocationCoordinates(locationCoordinateValues);
                    } else {
                        locationGeometry = null;
                    }
                    LocationEntity location = new LocationEntity(locationAddressLines, locationStreet, locationNumber,
                            locationAddress, locationCity, locationZip, locationCountry, locationBuilding, locationGeometry);
                    LocationEntity source;
                    // All nine source columns NULL gives a null source; any one set column creates
                    // it.
                    if (statement.isNull(sourceAddressLinesIndex) && statement.isNull(sourceStreetIndex)
                            && statement.isNull(sourceNumberIndex) && statement.isNull(sourceAddressIndex)
                            && statement.isNull(sourceCityIndex) && statement.isNull(sourceZipIndex)
                            && statement.isNull(sourceCountryIndex) && statement.isNull(sourceBuildingIndex)
                            && statement.isNull(sourceGeometryIndex)) {
                        source = null;
                    } else {
                        // Address lines split directly from the column text, as for location.
                        List sourceAddressLines = FenratroTypeConverters.splitToList(statement.getText(sourceAddressLinesIndex));
                        String sourceStreet = statement.isNull(sourceStreetIndex) ? null : statement.getText(sourceStreetIndex);
                        String sourceNumber = statement.isNull(sourceNumberIndex) ? null : statement.getText(sourceNumberIndex);
                        String sourceAddress = statement.isNull(sourceAddressIndex) ? null : statement.getText(sourceAddressIndex);
                        String sourceCity = statement.isNull(sourceCityIndex) ? null : statement.getText(sourceCityIndex);
                        String sourceZip = statement.isNull(sourceZipIndex) ? null : statement.getText(sourceZipIndex);
                        String sourceCountry = statement.isNull(sourceCountryIndex) ? null : statement.getText(sourceCountryIndex);
                        String sourceBuilding = statement.isNull(sourceBuildingIndex) ? null : statement.getText(sourceBuildingIndex);
                        LocationCoordinates sourceGeometry;
                        if (!statement.isNull(sourceGeometryIndex)) {
                            String sourceGeometryText;
                            if (statement.isNull(sourceGeometryIndex)) {
                                sourceGeometryText = null;
                            } else {
                                sourceGeometryText = statement.getText(sourceGeometryIndex);
                            }
                            List sourceCoordinateValues = sourceGeometryText == null ? null : FenratroTypeConverters.parseDoubleList(sourceGeometryText);
                            sourceGeometry = new LocationCoordinates(sourceCoordinateValues);
                        } else {
                            sourceGeometry = null;
                        }
                        source = new LocationEntity(sourceAddressLines, sourceStreet, sourceNumber, sourceAddress,
                                sourceCity, sourceZip, sourceCountry, sourceBuilding, sourceGeometry);
                    }
                    RecipientIdentificationResultEntity recipientIdentificationResult;
                    // A stored forced flag, even 0, creates the result object; NULL leaves it
                    // null.
                    if (!statement.isNull(recipientIdentificationForcedIndex)) {
                        boolean forced = (int) statement.getLong(recipientIdentificationForcedIndex) != 0;
                        recipientIdentificationResult = new RecipientIdentificationResultEntity(forced);
                    } else {
                        recipientIdentificationResult = null;
                    }
                    // activated is read as always filled.
                    boolean activated = (int) statement.getLong(activatedIndex) != 0;
                    OffsetDateTime collectTimeWindowStart = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(timeWindowStartIndex) ? null : statement.getText(timeWindowStartIndex));
                    OffsetDateTime collectTimeWindowStop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(timeWindowStopIndex) ? null : statement.getText(timeWindowStopIndex));
                    String point = statement.isNull(pointIndex) ? null : statement.getText(pointIndex);
                    String pointName = statement.isNull(pointNameIndex) ? null : statement.getText(pointNameIndex);
                    String pointId = statement.isNull(pointIdIndex) ? null : statement.getText(pointIdIndex);
                    // collect is built on every row.
                    CollectEntity collect = new CollectEntity(activated, collectTimeWindowStart, collectTimeWindowStop,
                            point, pointName, pointId);
                    TimeWindow timeWindow;
                    // Only both ends NULL gives a null window; one stored end is enough to build
                    // it.
                    if (statement.isNull(startIndex) && statement.isNull(stopIndex)) {
                        timeWindow = null;
                    } else {
                        OffsetDateTime start = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(startIndex) ? null : statement.getText(startIndex));
                        OffsetDateTime stop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(stopIndex) ? null : statement.getText(stopIndex));
                        timeWindow = new TimeWindow(start, stop);
                    }
                    TimeWindow estimatedTimeWindow;
                    // Same rule for the estimated window.
                    if (statement.isNull(estimatedTimeWindowStartIndex) && statement.isNull(estimatedTimeWindowStopIndex)) {
                        estimatedTimeWindow = null;
                    } else {
                        OffsetDateTime estimatedStart = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(estimatedTimeWindowStartIndex) ? null : statement.getText(estimatedTimeWindowStartIndex));
                        OffsetDateTime estimatedStop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(estimatedTimeWindowStopIndex) ? null : statement.getText(estimatedTimeWindowStopIndex));
                        estimatedTimeWindow = new TimeWindow(estimatedStart, estimatedStop);
                    }
                    ParcelRequiresEntity requires;
                    // All 87 requirement columns NULL gives a null requires; any one set column
                    // builds it.
                    if (statement.isNull(pickupStopOnSiteIndex) && statement.isNull(pickupFailurePhotoIndex)
                            && statement.isNull(pickupFailureDeliveryQualitySurveyIndex) && statement.isNull(pickupDriverPrepCheckListIndex)
                            && statement.isNull(pickupDriverPrepBatchScanItemsIndex) && statement.isNull(pickupDriverBatchScanItemsIndex)
                            && statement.isNull(pickupDriverPrepScanIndex) && statement.isNull(pickupDriverScanIndex)
                            && statement.isNull(pickupDriverSignatureIndex) && statement.isNull(pickupDriverSignatureAndCommentIndex)
                            && statement.isNull(pickupDriverSignatureAndItemConcernsIndex) && statement.isNull(pickupDriverContactlessIndex)
                            && statement.isNull(pickupDriverContactlessMethodIndex) && statement.isNull(pickupDriverRecipientIdentificationIndex)
                            && statement.isNull(pickupDriverRecipientIdentificationMethodIndex) && statement.isNull(pickupDriverDeliveryQualitySurveyIndex)
                            && statement.isNull(pickupDriverCommentIndex) && statement.isNull(pickupDriverPhotoIndex)
                            && statement.isNull(pickupDropOffOnSiteIndex) && statement.isNull(pickupDropOffPrepCheckListIndex)
                            && statement.isNull(pickupDropOffPrepScanIndex) && statement.isNull(pickupDropOffScanIndex)
                            && statement.isNull(pickupDropOffSignatureIndex) && statement.isNull(pickupDropOffSignatureAndCommentIndex)
                            && statement.isNull(pickupDropOffSignatureAndItemConcernsIndex) && statement.isNull(pickupDropOffContactlessIndex)
                            && statement.isNull(pickupDropOffCommentIndex) && statement.isNull(pickupDropOffPhotoIndex)
                            && statement.isNull(pickupDispatcherScanIndex)
                            && statement.isNull(deliveryStopOnSiteIndex) && statement.isNull(deliveryFailurePhotoIndex)
                            && statement.isNull(deliveryFailureDeliveryQualitySurveyIndex) && statement.isNull(deliveryDriverPrepCheckListIndex)
                            && statement.isNull(deliveryDriverPrepBatchScanItemsIndex) && statement.isNull(deliveryDriverBatchScanItemsIndex)
                            && statement.isNull(deliveryDriverPrepScanIndex) && statement.isNull(deliveryDriverScanIndex)
                            && statement.isNull(deliveryDriverSignatureIndex) && statement.isNull(deliveryDriverSignatureAndCommentIndex)
                            && statement.isNull(deliveryDriverSignatureAndItemConcernsIndex) && statement.isNull(deliveryDriverContactlessIndex)
                            && statement.isNull(deliveryDriverContactlessMethodIndex) && statement.isNull(deliveryDriverRecipientIdentificationIndex)
                            && statement.isNull(deliveryDriverRecipientIdentificationMethodIndex) && statement.isNull(deliveryDriverDeliveryQualitySurveyIndex)
                            && statement.isNull(deliveryDriverCommentIndex) && statement.isNull(deliveryDriverPhotoIndex)
                            && statement.isNull(deliveryDropOffOnSiteIndex) && statement.isNull(deliveryDropOffPrepCheckListIndex)
                            && statement.isNull(deliveryDropOffPrepScanIndex) && statement.isNull(deliveryDropOffScanIndex)
                            && statement.isNull(deliveryDropOffSignatureIndex) && statement.isNull(deliveryDropOffSignatureAndCommentIndex)
                            && statement.isNull(deliveryDropOffSignatureAndItemConcernsIndex) && statement.isNull(deliveryDropOffContactlessIndex)
                            && statement.isNull(deliveryDropOffCommentIndex) && statement.isNull(deliveryDropOffPhotoIndex)
                            && statement.isNull(deliveryDispatcherScanIndex)
                            && statement.isNull(serviceStopOnSiteIndex) && statement.isNull(serviceFailurePhotoIndex)
                            && statement.isNull(serviceFailureDeliveryQualitySurveyIndex) && statement.isNull(serviceDriverPrepCheckListIndex)
                            && statement.isNull(serviceDriverPrepBatchScanItemsIndex) && statement.isNull(serviceDriverBatchScanItemsIndex)
                            && statement.isNull(serviceDriverPrepScanIndex) && statement.isNull(serviceDriverScanIndex)
                            && statement.isNull(serviceDriverSignatureIndex) && statement.isNull(serviceDriverSignatureAndCommentIndex)
                            && statement.isNull(serviceDriverSignatureAndItemConcernsIndex) && statement.isNull(serviceDriverContactlessIndex)
                            && statement.isNull(serviceDriverContactlessMethodIndex) && statement.isNull(serviceDriverRecipientIdentificationIndex)
                            && statement.isNull(serviceDriverRecipientIdentificationMethodIndex) && statement.isNull(serviceDriverDeliveryQualitySurveyIndex)
                            && statement.isNull(serviceDriverCommentIndex) && statement.isNull(serviceDriverPhotoIndex)
                            && statement.isNull(serviceDropOffOnSiteIndex) && statement.isNull(serviceDropOffPrepCheckListIndex)
                            && statement.isNull(serviceDropOffPrepScanIndex) && statement.isNull(serviceDropOffScanIndex)
                            && statement.isNull(serviceDropOffSignatureIndex) && statement.isNull(serviceDropOffSignatureAndCommentIndex)
                            && statement.isNull(serviceDropOffSignatureAndItemConcernsIndex) && statement.isNull(serviceDropOffContactlessIndex)
                            && statement.isNull(serviceDropOffCommentIndex) && statement.isNull(serviceDropOffPhotoIndex)
                            && statement.isNull(serviceDispatcherScanIndex)) {
                        requires = null;
                    } else {
                        RoundStepRequiresEntity pickupRoundStep;
                        // Pickup group checked on its own: all 29 NULL gives null.
                        if (statement.isNull(pickupStopOnSiteIndex) && statement.isNull(pickupFailurePhotoIndex)
                                && statement.isNull(pickupFailureDeliveryQualitySurveyIndex) && statement.isNull(pickupDriverPrepCheckListIndex)
                                && statement.isNull(pickupDriverPrepBatchScanItemsIndex) && statement.isNull(pickupDriverBatchScanItemsIndex)
                                && statement.isNull(pickupDriverPrepScanIndex) && statement.isNull(pickupDriverScanIndex)
                                && statement.isNull(pickupDriverSignatureIndex) && statement.isNull(pickupDriverSignatureAndCommentIndex)
                                && statement.isNull(pickupDriverSignatureAndItemConcernsIndex) && statement.isNull(pickupDriverContactlessIndex)
                                && statement.isNull(pickupDriverContactlessMethodIndex) && statement.isNull(pickupDriverRecipientIdentificationIndex)
                                && statement.isNull(pickupDriverRecipientIdentificationMethodIndex) && statement.isNull(pickupDriverDeliveryQualitySurveyIndex)
                                && statement.isNull(pickupDriverCommentIndex) && statement.isNull(pickupDriverPhotoIndex)
                                && statement.isNull(pickupDropOffOnSiteIndex) && statement.isNull(pickupDropOffPrepCheckListIndex)
                                && statement.isNull(pickupDropOffPrepScanIndex) && statement.isNull(pickupDropOffScanIndex)
                                && statement.isNull(pickupDropOffSignatureIndex) && statement.isNull(pickupDropOffSignatureAndCommentIndex)
                                && statement.isNull(pickupDropOffSignatureAndItemConcernsIndex) && statement.isNull(pickupDropOffContactlessIndex)
                                && statement.isNull(pickupDropOffCommentIndex) && statement.isNull(pickupDropOffPhotoIndex)
                                && statement.isNull(pickupDispatcherScanIndex)) {
                            pickupRoundStep = null;
                        } else {
                            // SQLite reads a NULL integer as 0, so missing flags in a partly
                            // filled group come out false.
                            boolean stopOnSite = (int) statement.getLong(pickupStopOnSiteIndex) != 0;
                            boolean failurePhoto = (int) statement.getLong(pickupFailurePhotoIndex) != 0;
                            boolean failureDeliveryQualitySurvey = (int) statement.getLong(pickupFailureDeliveryQualitySurveyIndex) != 0;
                            boolean driverPrepCheckList = (int) statement.getLong(pickupDriverPrepCheckListIndex) != 0;
                            boolean driverPrepBatchScanItems = (int) statement.getLong(pickupDriverPrepBatchScanItemsIndex) != 0;
                            boolean driverBatchScanItems = (int) statement.getLong(pickupDriverBatchScanItemsIndex) != 0;
                            boolean driverPrepScan = (int) statement.getLong(pickupDriverPrepScanIndex) != 0;
                            boolean driverScan = (int) statement.getLong(pickupDriverScanIndex) != 0;
                            boolean driverSignature = (int) statement.getLong(pickupDriverSignatureIndex) != 0;
                            boolean driverSignatureAndComment = (int) statement.getLong(pickupDriverSignatureAndCommentIndex) != 0;
                            boolean driverSignatureAndItemConcerns = (int) statement.getLong(pickupDriverSignatureAndItemConcernsIndex) != 0;
                            boolean driverContactless = (int) statement.getLong(pickupDriverContactlessIndex) != 0;
                            // Method columns: NULL is passed as null, text goes to
                            // parseContactlessMethod.
                            ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(pickupDriverContactlessMethodIndex) ? null
                                            : statement.getText(pickupDriverContactlessMethodIndex));
                            boolean driverRecipientIdentification = (int) statement.getLong(pickupDriverRecipientIdentificationIndex) != 0;
                            ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(pickupDriverRecipientIdentificationMethodIndex) ? null
                                            : statement.getText(pickupDriverRecipientIdentificationMethodIndex));
                            boolean driverDeliveryQualitySurvey = (int) statement.getLong(pickupDriverDeliveryQualitySurveyIndex) != 0;
                            boolean driverComment = (int) statement.getLong(pickupDriverCommentIndex) != 0;
                            boolean driverPhoto = (int) statement.getLong(pickupDriverPhotoIndex) != 0;
                            boolean dropOffOnSite = (int) statement.getLong(pickupDropOffOnSiteIndex) != 0;
                            boolean dropOffPrepCheckList = (int) statement.getLong(pickupDropOffPrepCheckListIndex) != 0;
                            boolean dropOffPrepScan = (int) statement.getLong(pickupDropOffPrepScanIndex) != 0;
                            boolean dropOffScan = (int) statement.getLong(pickupDropOffScanIndex) != 0;
                            boolean dropOffSignature = (int) statement.getLong(pickupDropOffSignatureIndex) != 0;
                            boolean dropOffSignatureAndComment = (int) statement.getLong(pickupDropOffSignatureAndCommentIndex) != 0;
                            boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(pickupDropOffSignatureAndItemConcernsIndex) != 0;
                            boolean dropOffContactless = (int) statement.getLong(pickupDropOffContactlessIndex) != 0;
                            boolean dropOffComment = (int) statement.getLong(pickupDropOffCommentIndex) != 0;
                            boolean dropOffPhoto = (int) statement.getLong(pickupDropOffPhotoIndex) != 0;
                            boolean dispatcherScan = (int) statement.getLong(pickupDispatcherScanIndex) != 0;
                            // 29 arguments in the group's column order.
                            pickupRoundStep = new RoundStepRequiresEntity(stopOnSite, failurePhoto,
                                    failureDeliveryQualitySurvey, driverPrepCheckList, driverPrepBatchScanItems,
                                    driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                                    driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                                    driverContactlessMethod, driverRecipientIdentification,
                                    driverRecipientIdentificationMethod, driverDeliveryQualitySurvey, driverComment,
                                    driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan, dropOffScan,
                                    dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                                    dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                        }
                        RoundStepRequiresEntity deliveryRoundStep;
                        // Delivery group: all 29 NULL gives null.
                        if (statement.isNull(deliveryStopOnSiteIndex) && statement.isNull(deliveryFailurePhotoIndex)
                                && statement.isNull(deliveryFailureDeliveryQualitySurveyIndex) && statement.isNull(deliveryDriverPrepCheckListIndex)
                                && statement.isNull(deliveryDriverPrepBatchScanItemsIndex) && statement.isNull(deliveryDriverBatchScanItemsIndex)
                                && statement.isNull(deliveryDriverPrepScanIndex) && statement.isNull(deliveryDriverScanIndex)
                                && statement.isNull(deliveryDriverSignatureIndex) && statement.isNull(deliveryDriverSignatureAndCommentIndex)
                                && statement.isNull(deliveryDriverSignatureAndItemConcernsIndex) && statement.isNull(deliveryDriverContactlessIndex)
                                && statement.isNull(deliveryDriverContactlessMethodIndex) && statement.isNull(deliveryDriverRecipientIdentificationIndex)
                                && statement.isNull(deliveryDriverRecipientIdentificationMethodIndex) && statement.isNull(deliveryDriverDeliveryQualitySurveyIndex)
                                && statement.isNull(deliveryDriverCommentIndex) && statement.isNull(deliveryDriverPhotoIndex)
                                && statement.isNull(deliveryDropOffOnSiteIndex) && statement.isNull(deliveryDropOffPrepCheckListIndex)
                                && statement.isNull(deliveryDropOffPrepScanIndex) && statement.isNull(deliveryDropOffScanIndex)
                                && statement.isNull(deliveryDropOffSignatureIndex) && statement.isNull(deliveryDropOffSignatureAndCommentIndex)
                                && statement.isNull(deliveryDropOffSignatureAndItemConcernsIndex) && statement.isNull(deliveryDropOffContactlessIndex)
                                && statement.isNull(deliveryDropOffCommentIndex) && statement.isNull(deliveryDropOffPhotoIndex)
                                && statement.isNull(deliveryDispatcherScanIndex)) {
                            deliveryRoundStep = null;
                        } else {
                            // Same reading rules as pickup.
                            boolean stopOnSite = (int) statement.getLong(deliveryStopOnSiteIndex) != 0;
                            boolean failurePhoto = (int) statement.getLong(deliveryFailurePhotoIndex) != 0;
                            boolean failureDeliveryQualitySurvey = (int) statement.getLong(deliveryFailureDeliveryQualitySurveyIndex) != 0;
                            boolean driverPrepCheckList = (int) statement.getLong(deliveryDriverPrepCheckListIndex) != 0;
                            boolean driverPrepBatchScanItems = (int) statement.getLong(deliveryDriverPrepBatchScanItemsIndex) != 0;
                            boolean driverBatchScanItems = (int) statement.getLong(deliveryDriverBatchScanItemsIndex) != 0;
                            boolean driverPrepScan = (int) statement.getLong(deliveryDriverPrepScanIndex) != 0;
                            boolean driverScan = (int) statement.getLong(deliveryDriverScanIndex) != 0;
                            boolean driverSignature = (int) statement.getLong(deliveryDriverSignatureIndex) != 0;
                            boolean driverSignatureAndComment = (int) statement.getLong(deliveryDriverSignatureAndCommentIndex) != 0;
                            boolean driverSignatureAndItemConcerns = (int) statement.getLong(deliveryDriverSignatureAndItemConcernsIndex) != 0;
                            boolean driverContactless = (int) statement.getLong(deliveryDriverContactlessIndex) != 0;
                            ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(deliveryDriverContactlessMethodIndex) ? null
                                            : statement.getText(deliveryDriverContactlessMethodIndex));
                            boolean driverRecipientIdentification = (int) statement.getLong(deliveryDriverRecipientIdentificationIndex) != 0;
                            ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(deliveryDriverRecipientIdentificationMethodIndex) ? null
                                            : statement.getText(deliveryDriverRecipientIdentificationMethodIndex));
                            boolean driverDeliveryQualitySurvey = (int) statement.getLong(deliveryDriverDeliveryQualitySurveyIndex) != 0;
                            boolean driverComment = (int) statement.getLong(deliveryDriverCommentIndex) != 0;
                            boolean driverPhoto = (int) statement.getLong(deliveryDriverPhotoIndex) != 0;
                            boolean dropOffOnSite = (int) statement.getLong(deliveryDropOffOnSiteIndex) != 0;
                            boolean dropOffPrepCheckList = (int) statement.getLong(deliveryDropOffPrepCheckListIndex) != 0;
                            boolean dropOffPrepScan = (int) statement.getLong(deliveryDropOffPrepScanIndex) != 0;
                            boolean dropOffScan = (int) statement.getLong(deliveryDropOffScanIndex) != 0;
                            boolean dropOffSignature = (int) statement.getLong(deliveryDropOffSignatureIndex) != 0;
                            boolean dropOffSignatureAndComment = (int) statement.getLong(deliveryDropOffSignatureAndCommentIndex) != 0;
                            boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(deliveryDropOffSignatureAndItemConcernsIndex) != 0;
                            boolean dropOffContactless = (int) statement.getLong(deliveryDropOffContactlessIndex) != 0;
                            boolean dropOffComment = (int) statement.getLong(deliveryDropOffCommentIndex) != 0;
                            boolean dropOffPhoto = (int) statement.getLong(deliveryDropOffPhotoIndex) != 0;
                            boolean dispatcherScan = (int) statement.getLong(deliveryDispatcherScanIndex) != 0;
                            deliveryRoundStep = new RoundStepRequiresEntity(stopOnSite, failurePhoto,
                                    failureDeliveryQualitySurvey, driverPrepCheckList, driverPrepBatchScanItems,
                                    driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                                    driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                                    driverContactlessMethod, driverRecipientIdentification,
                                    driverRecipientIdentificationMethod, driverDeliveryQualitySurvey, driverComment,
                                    driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan, dropOffScan,
                                    dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                                    dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                        }
                        RoundStepRequiresEntity serviceRoundStep;
                        // Service group: all 29 NULL gives null.
                        if (statement.isNull(serviceStopOnSiteIndex) && statement.isNull(serviceFailurePhotoIndex)
                                && statement.isNull(serviceFailureDeliveryQualitySurveyIndex) && statement.isNull(serviceDriverPrepCheckListIndex)
                                && statement.isNull(serviceDriverPrepBatchScanItemsIndex) && statement.isNull(serviceDriverBatchScanItemsIndex)
                                && statement.isNull(serviceDriverPrepScanIndex) && statement.isNull(serviceDriverScanIndex)
                                && statement.isNull(serviceDriverSignatureIndex) && statement.isNull(serviceDriverSignatureAndCommentIndex)
                                && statement.isNull(serviceDriverSignatureAndItemConcernsIndex) && statement.isNull(serviceDriverContactlessIndex)
                                && statement.isNull(serviceDriverContactlessMethodIndex) && statement.isNull(serviceDriverRecipientIdentificationIndex)
                                && statement.isNull(serviceDriverRecipientIdentificationMethodIndex) && statement.isNull(serviceDriverDeliveryQualitySurveyIndex)
                                && statement.isNull(serviceDriverCommentIndex) && statement.isNull(serviceDriverPhotoIndex)
                                && statement.isNull(serviceDropOffOnSiteIndex) && statement.isNull(serviceDropOffPrepCheckListIndex)
                                && statement.isNull(serviceDropOffPrepScanIndex) && statement.isNull(serviceDropOffScanIndex)
                                && statement.isNull(serviceDropOffSignatureIndex) && statement.isNull(serviceDropOffSignatureAndCommentIndex)
                                && statement.isNull(serviceDropOffSignatureAndItemConcernsIndex) && statement.isNull(serviceDropOffContactlessIndex)
                                && statement.isNull(serviceDropOffCommentIndex) && statement.isNull(serviceDropOffPhotoIndex)
                                && statement.isNull(serviceDispatcherScanIndex)) {
                            serviceRoundStep = null;
                        } else {
                            // Same reading rules again, from the service_* columns.
                            boolean stopOnSite = (int) statement.getLong(serviceStopOnSiteIndex) != 0;
                            boolean failurePhoto = (int) statement.getLong(serviceFailurePhotoIndex) != 0;
                            boolean failureDeliveryQualitySurvey = (int) statement.getLong(serviceFailureDeliveryQualitySurveyIndex) != 0;
                            boolean driverPrepCheckList = (int) statement.getLong(serviceDriverPrepCheckListIndex) != 0;
                            boolean driverPrepBatchScanItems = (int) statement.getLong(serviceDriverPrepBatchScanItemsIndex) != 0;
                            boolean driverBatchScanItems = (int) statement.getLong(serviceDriverBatchScanItemsIndex) != 0;
                            boolean driverPrepScan = (int) statement.getLong(serviceDriverPrepScanIndex) != 0;
                            boolean driverScan = (int) statement.getLong(serviceDriverScanIndex) != 0;
                            boolean driverSignature = (int) statement.getLong(serviceDriverSignatureIndex) != 0;
                            boolean driverSignatureAndComment = (int) statement.getLong(serviceDriverSignatureAndCommentIndex) != 0;
                            boolean driverSignatureAndItemConcerns = (int) statement.getLong(serviceDriverSignatureAndItemConcernsIndex) != 0;
                            boolean driverContactless = (int) statement.getLong(serviceDriverContactlessIndex) != 0;
                            ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(serviceDriverContactlessMethodIndex) ? null
                                            : statement.getText(serviceDriverContactlessMethodIndex));
                            boolean driverRecipientIdentification = (int) statement.getLong(serviceDriverRecipientIdentificationIndex) != 0;
                            ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(
                                    statement.isNull(serviceDriverRecipientIdentificationMethodIndex) ? null
                                            : statement.getText(serviceDriverRecipientIdentificationMethodIndex));
                            boolean driverDeliveryQualitySurvey = (int) statement.getLong(serviceDriverDeliveryQualitySurveyIndex) != 0;
                            boolean driverComment = (int) statement.getLong(serviceDriverCommentIndex) != 0;
                            boolean driverPhoto = (int) statement.getLong(serviceDriverPhotoIndex) != 0;
                            boolean dropOffOnSite = (int) statement.getLong(serviceDropOffOnSiteIndex) != 0;
                            boolean dropOffPrepCheckList = (int) statement.getLong(serviceDropOffPrepCheckListIndex) != 0;
                            boolean dropOffPrepScan = (int) statement.getLong(serviceDropOffPrepScanIndex) != 0;
                            boolean dropOffScan = (int) statement.getLong(serviceDropOffScanIndex) != 0;
                            boolean dropOffSignature = (int) statement.getLong(serviceDropOffSignatureIndex) != 0;
                            boolean dropOffSignatureAndComment = (int) statement.getLong(serviceDropOffSignatureAndCommentIndex) != 0;
                            boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(serviceDropOffSignatureAndItemConcernsIndex) != 0;
                            boolean dropOffContactless = (int) statement.getLong(serviceDropOffContactlessIndex) != 0;
                            boolean dropOffComment = (int) statement.getLong(serviceDropOffCommentIndex) != 0;
                            boolean dropOffPhoto = (int) statement.getLong(serviceDropOffPhotoIndex) != 0;
                            boolean dispatcherScan = (int) statement.getLong(serviceDispatcherScanIndex) != 0;
                            serviceRoundStep = new RoundStepRequiresEntity(stopOnSite, failurePhoto,
                                    failureDeliveryQualitySurvey, driverPrepCheckList, driverPrepBatchScanItems,
                                    driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                                    driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                                    driverContactlessMethod, driverRecipientIdentification,
                                    driverRecipientIdentificationMethod, driverDeliveryQualitySurvey, driverComment,
                                    driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan, dropOffScan,
                                    dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                                    dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                        }
                        // At least one of the three groups is non-null here, since some
                        // requirement column was set.
                        requires = new ParcelRequiresEntity(pickupRoundStep, deliveryRoundStep, serviceRoundStep);
                    }
                    DriverEntity driver;
                    // All four driver columns NULL gives a null driver.
                    if (statement.isNull(driverIdIndex) && statement.isNull(driverLastNameIndex)
                            && statement.isNull(driverFirstNameIndex) && statement.isNull(driverPictureIndex)) {
                        driver = null;
                    } else {
                        // With any driver column set, id and both names are read without null
                        // checks.
                        String driverId = statement.getText(driverIdIndex);
                        String driverLastName = statement.getText(driverLastNameIndex);
                        String driverFirstName = statement.getText(driverFirstNameIndex);
                        String driverPicture = statement.isNull(driverPictureIndex) ? null : statement.getText(driverPictureIndex);
                        driver = new DriverEntity(driverId, driverLastName, driverFirstName, driverPicture);
                    }
                    // 35 arguments in ParcelEntity's order, not the column order.
                    ParcelEntity parcel = new ParcelEntity(parcelId, roundName, deliveryStatus, serviceType, progress,
                            taskId, contact, roundStepId, client, location, source, instructions, category, dimensions,
                            notificationSmsEnabled, notificationEmailEnabled, metadata, endpoint, contactlessPin,
                            recipientIdentificationPin, recipientIdentificationResult, paymentType, price, collect,
                            timeWindow, estimatedTimeWindow, categoryNames, hasDependency, dependency, initialSequence,
                            requires, platform, driver, sequence, by);
                    // Non-null lookups: the first pass put this id into every map.
                    ArrayList items = (ArrayList) itemsMap.get(statement.getText(idIndex));
                    ArrayList services = (ArrayList) servicesMap.get(statement.getText(idIndex));
                    ArrayList notifications = (ArrayList) notificationsMap.get(statement.getText(idIndex));
                    ArrayList products = (ArrayList) productsMap.get(statement.getText(idIndex));
                    ArrayList returnedProducts = (ArrayList) returnedProductsMap.get(statement.getText(idIndex));
                    ArrayList deliveryAssets = (ArrayList) deliveryAssetsMap.get(statement.getText(idIndex));
                    ArrayList returnAssets = (ArrayList) returnAssetsMap.get(statement.getText(idIndex));
                    // Lists passed in the order the load methods ran.
                    relations = new ParcelWithRelations(parcel, items, services, notifications, products,
                            returnedProducts, deliveryAssets, returnAssets);
                } else {
                    // No match gives null.
                    relations = null;
                }
            } finally {
                // Closed on every path.
                statement.close();
            }
            // Returned after the statement is closed.
            return relations;
        } catch (Throwable throwable) {
            // Rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked: erasure turns it into a cast to Throwable, so the same object is
        // thrown with its own type and stack trace. Callers let T be inferred as RuntimeException,
        // which is why their methods need no throws clause; the declared return value is never
        // produced and exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Deletes the parcel whose id equals parcelCode, on a writable connection inside a
     * transaction, and completes with Unit.
     */
    @Override
    public final Object deleteByCode(final String parcelCode, final Continuation<? super Unit> continuation) {
        // Uses = where the reads use LIKE, so percent and underscore in parcelCode are matched
        // literally: ab_1 removes only a row whose id is ab_1, not abX1.
        final String _sql = "DELETE FROM parcel WHERE id = ?";
        // The lambda runs later, on the connection performSuspending hands it; parcelCode and the
        // SQL text are captured final values.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // A fresh statement for each call, closed in finally.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Binds to the single placeholder at position 1.
                _stmt.bindText(1, parcelCode);
                // One step executes the DELETE; the number of removed rows is never read, so a
                // code that matches nothing still completes normally.
                _stmt.step();
                // Unit.INSTANCE is what a Kotlin function returning Unit yields, so the caller
                // receives Unit once the delete has run.
                return Unit.INSTANCE;
            } finally {
                // Closed whether step succeeds or throws.
                _stmt.close();
            }
        }, continuation);
    }

    /**
     * Empties the parcel table with one statement, inside a writable transaction.
     */
    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        // No WHERE clause, so every row of parcel is removed by this single statement.
        final String _sql = "DELETE FROM parcel";
        // Same suspending path and flags as deleteByCode.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A single step executes the delete; there is nothing to bind.
                _stmt.step();
                // Completes with Unit once the delete has run.
                return Unit.INSTANCE;
            } finally {
                // Closed on every path.
                _stmt.close();
            }
        }, continuation);
    }
}
