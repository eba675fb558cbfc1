/*
 * Loads one round row by id together with its steps, hub and logs, returning a RoundWithRelations
 * or null when nothing matches. The query runs in two passes over the same statement: the first
 * collects round ids and hub ids into three ArrayMaps, the DAO's loaders then fill those maps, and
 * after a reset the first row is decoded through FenratroTypeConverters and joined with the filled
 * maps. Kind 0 and every other kind run the same steps.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.RoundStatus;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.DispatcherSignatureEntity;
import com.fenratro.storage.entities.HubWithContacts;
import com.fenratro.storage.entities.RoundEntity;
import com.fenratro.storage.entities.RoundRequiresEntity;
import com.fenratro.storage.entities.RoundVehicleEntity;
import com.fenratro.storage.entities.RoundWithRelations;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class RoundWithRelationsQuery implements Function1 {
    /**
     * Chooses the branch in invoke; the two branches contain the same steps, so its value does not
     * change the result.
     */
    public final int kind;
    public final RoundDao_Impl dao;
    /**
     * Bound as the pattern for the LIKE filter, so % and _ inside it act as wildcards and, under
     * SQLite's default LIKE, ASCII letters match without regard to case; more than one row can
     * therefore match.
     */
    public final String id;

    /**
     * Takes dao, id, kind in that order, unlike the field order.
     */
    public RoundWithRelationsQuery(RoundDao_Impl roundDao_Impl, String str, int i) {
        this.kind = i;
        this.dao = roundDao_Impl;
        this.id = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The JSON adapters declare IOException, which invoke cannot; it reaches the caller as
        // itself, not wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    // The argument must be a SQLiteConnection; the statement prepared from it is
                    // closed in the finally block whatever happens after preparing.
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM round WHERE id LIKE ?");
                    RoundWithRelations roundWithRelations;
                    try {
                        // Parameter index 1 is the single ? in the query.
                        statement.bindText(1, this.id);
                        // Each index is resolved by column name and fails if the column is absent,
                        // so a schema lacking any of these columns fails before any row is read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int encodedPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encoded_path");
                        int orderCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_count");
                        int totalTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_time");
                        int totalDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                        int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
                        int endTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_time");
                        int pictureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "picture");
                        int hubIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hub_id");
                        int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                        int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                        int associatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "associated");
                        int associatedNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "associated_name");
                        int scanDeactivatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scanDeactivated");
                        int dimensionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dimensions");
                        int metadataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
                        int sendersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "senders");
                        int dispatcherSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dispatcherSignature");
                        int scanStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scan_start");
                        int scanEndIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scan_end");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
                        int vehicleNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_name");
                        // Capacity 0 only means the maps start empty and grow as keys are added;
                        // firstRelations and secondRelations map a round id to a list, and hubs
                        // maps a hub id to the HubWithContacts the hub loader supplies.
                        ArrayMap firstRelations = new ArrayMap<>(0);
                        ArrayMap hubs = new ArrayMap<>(0);
                        ArrayMap secondRelations = new ArrayMap<>(0);
                        // Collect relation keys from every row before loading the relations.
                        while (statement.step()) {
                            String roundId = statement.getText(idIndex);
                            // The containsKey check keeps the list already stored for a round id,
                            // so a repeated id never replaces a list with a fresh one.
                            if (!firstRelations.containsKey(roundId)) {
                                firstRelations.put(roundId, new ArrayList<>());
                            }
                            // Hub ids are put with a null value as placeholders, and putting the
                            // same id twice leaves a single entry; rows with hub_id h1, h1, h2
                            // leave two keys.
                            hubs.put(statement.getText(hubIdIndex), null);
                            // The id is read a second time for the second map; it is the same
                            // column as roundId.
                            String secondRoundId = statement.getText(idIndex);
                            if (!secondRelations.containsKey(secondRoundId)) {
                                secondRelations.put(secondRoundId, new ArrayList<>());
                            }
                        }
                        // Rewinds the statement so the next step returns the first row again; the
                        // bound id is kept, so the same rows come back.
                        statement.reset();
                        // All three loads run after the key scan so each loader gets every key at
                        // once, and before the decode pass so the lookups below find filled maps;
                        // the result carries only what these maps hold afterwards.
                        this.dao.loadRoundSteps(connection, firstRelations);
                        this.dao.loadHubs(connection, hubs);
                        this.dao.loadRoundLogs(connection, secondRelations);
                        // Only the first row is decoded; if the pattern matched several rounds,
                        // the relations of the others were still loaded but are not returned, and
                        // with no rows at all the result is null.
                        if (statement.step()) {
                            String roundId = statement.getText(idIndex);
                            RoundStatus status = FenratroTypeConverters.parseRoundStatus(statement.getText(statusIndex));
                            String name = statement.getText(nameIndex);
                            List encodedPath = FenratroTypeConverters.splitToList(statement.getText(encodedPathIndex));
                            // The column is read as a long and narrowed to int, keeping only the
                            // low 32 bits, so 4294967297 becomes 1.
                            int orderCount = (int) statement.getLong(orderCountIndex);
                            long totalTime = statement.getLong(totalTimeIndex);
                            double totalDistance = statement.getDouble(totalDistanceIndex);
                            // A NULL column is passed to the converter as null rather than read as
                            // text; whatever the converter returns is checked next.
                            OffsetDateTime startTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(startTimeIndex) ? null
                                    : statement.getText(startTimeIndex));
                            // A null start time aborts decoding with IllegalStateException; the
                            // statement is still closed by the finally block.
                            if (startTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            OffsetDateTime endTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(endTimeIndex) ? null
                                    : statement.getText(endTimeIndex));
                            // The end time follows the same rule: no row is returned with a null
                            // end time.
                            if (endTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            // picture and hub_id are read without a NULL check, unlike the
                            // optional columns below.
                            String picture = statement.getText(pictureIndex);
                            String hubId = statement.getText(hubIdIndex);
                            String categoriesText;
                            if (statement.isNull(categoriesIndex)) {
                                categoriesText = null;
                            } else {
                                categoriesText = statement.getText(categoriesIndex);
                            }
                            // A NULL categories column stays null instead of being split, so
                            // categories can be null while encodedPath always goes through the
                            // converter.
                            List categories = categoriesText == null ? null : FenratroTypeConverters.splitToList(categoriesText);
                            String platform = statement.getText(platformIndex);
                            // associated and associated_name are optional: NULL maps to null,
                            // otherwise the text is used as is.
                            String associated = statement.isNull(associatedIndex) ? null : statement.getText(associatedIndex);
                            String associatedName = statement.isNull(associatedNameIndex) ? null : statement.getText(associatedNameIndex);
                            // Booleans are stored as integers: any nonzero value, such as 1 or 2,
                            // gives true, and 0 gives false.
                            boolean scanDeactivated = (int) statement.getLong(scanDeactivatedIndex) != 0;
                            String dimensionsJson = statement.getText(dimensionsIndex);
                            // Any IOException from this parse leaves through the handler at the
                            // end of invoke, after the finally block has closed the statement.
                            List parsedDimensions = (List) FenratroTypeConverters.roundDimensionsListAdapter.fromJson(dimensionsJson);
                            // A null result from the adapter becomes an empty list, so dimensions
                            // is never null, whereas metadata and senders below reject null.
                            List dimensions = parsedDimensions == null ? EmptyList.INSTANCE : parsedDimensions;
                            String metadataJson = statement.getText(metadataIndex);
                            List metadata = (List) FenratroTypeConverters.roundMetadataListAdapter.fromJson(metadataJson);
                            // Unlike dimensions, a null metadata list is an error rather than an
                            // empty default.
                            if (metadata == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundMetadata>', but it was NULL.");
                            }
                            String sendersJson = statement.getText(sendersIndex);
                            List senders = (List) FenratroTypeConverters.roundSendersListAdapter.fromJson(sendersJson);
                            // IllegalStateException is unchecked and is not caught by the
                            // IOException handler, so it reaches the caller directly.
                            if (senders == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundSenders>', but it was NULL.");
                            }
                            // The three requirement flags come from their own columns and are
                            // grouped into one RoundRequiresEntity; each follows the
                            // nonzero-is-true rule.
                            boolean requiresDispatcherSignature = (int) statement.getLong(dispatcherSignatureIndex) != 0;
                            boolean requiresScanStart = (int) statement.getLong(scanStartIndex) != 0;
                            boolean requiresScanEnd = (int) statement.getLong(scanEndIndex) != 0;
                            RoundRequiresEntity requires = new RoundRequiresEntity(requiresDispatcherSignature, requiresScanStart, requiresScanEnd);
                            DispatcherSignatureEntity dispatcherSignature;
                            // The signature object exists only when file_name is not NULL;
                            // otherwise the round has no dispatcher signature at all rather than
                            // one with a null name.
                            if (!statement.isNull(fileNameIndex)) {
                                String fileName = statement.getText(fileNameIndex);
                                dispatcherSignature = new DispatcherSignatureEntity(fileName);
                            } else {
                                dispatcherSignature = null;
                            }
                            RoundVehicleEntity vehicle;
                            // Same rule for the vehicle: a NULL vehicle_name gives a null vehicle.
                            if (!statement.isNull(vehicleNameIndex)) {
                                String vehicleName = statement.getText(vehicleNameIndex);
                                vehicle = new RoundVehicleEntity(vehicleName);
                            } else {
                                vehicle = null;
                            }
                            // Argument order follows the RoundEntity constructor, not the column
                            // order: requires and dispatcherSignature come before categories, and
                            // vehicle sits between dimensions and metadata.
                            RoundEntity round = new RoundEntity(roundId, status, name, encodedPath, orderCount, totalTime, totalDistance, startTime, endTime, picture, hubId,
                                    requires, dispatcherSignature, categories, platform, associated, associatedName, scanDeactivated, dimensions, vehicle, metadata, senders);
                            // The id and hub id are read again from the current row to look up
                            // what the loaders put in the maps; a hub id the hub loader left as
                            // the null placeholder gives a null hub.
                            ArrayList first = (ArrayList) firstRelations.get(statement.getText(idIndex));
                            HubWithContacts hub = (HubWithContacts) hubs.get(statement.getText(hubIdIndex));
                            ArrayList second = (ArrayList) secondRelations.get(statement.getText(idIndex));
                            // Relations are passed as round, first list, hub, second list,
                            // matching the order of the loader calls above.
                            roundWithRelations = new RoundWithRelations(round, first, hub, second);
                        } else {
                            roundWithRelations = null;
                        }
                    } finally {
                        // Closing in finally releases the statement on the no-row path, the normal
                        // path and every thrown exception.
                        statement.close();
                    }
                    // Returned only after the statement is closed; null means no row matched the
                    // pattern.
                    return roundWithRelations;
                }
                default: {
                    // Every kind other than 0, negative values included, lands here and repeats
                    // the kind 0 steps line for line, so a change to one branch has to be made in
                    // the other to keep both kinds returning the same result.
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM round WHERE id LIKE ?");
                    RoundWithRelations roundWithRelations;
                    try {
                        // Same single binding as kind 0; the id is bound again because this is a
                        // fresh statement.
                        statement.bindText(1, this.id);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int encodedPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encoded_path");
                        int orderCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_count");
                        int totalTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_time");
                        int totalDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "total_distance");
                        int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
                        int endTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_time");
                        int pictureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "picture");
                        int hubIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hub_id");
                        int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                        int platformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform");
                        int associatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "associated");
                        int associatedNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "associated_name");
                        int scanDeactivatedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scanDeactivated");
                        int dimensionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dimensions");
                        int metadataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metadata");
                        int sendersIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "senders");
                        int dispatcherSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dispatcherSignature");
                        int scanStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scan_start");
                        int scanEndIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scan_end");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_name");
                        int vehicleNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vehicle_name");
                        // The three maps are new for each invoke, so nothing carries over between
                        // calls.
                        ArrayMap firstRelations = new ArrayMap<>(0);
                        ArrayMap hubs = new ArrayMap<>(0);
                        ArrayMap secondRelations = new ArrayMap<>(0);
                        // Collect relation keys from every row before loading the relations.
                        while (statement.step()) {
                            String roundId = statement.getText(idIndex);
                            if (!firstRelations.containsKey(roundId)) {
                                firstRelations.put(roundId, new ArrayList<>());
                            }
                            hubs.put(statement.getText(hubIdIndex), null);
                            String secondRoundId = statement.getText(idIndex);
                            if (!secondRelations.containsKey(secondRoundId)) {
                                secondRelations.put(secondRoundId, new ArrayList<>());
                            }
                        }
                        // Without this reset the next step would continue past the last row and
                        // find nothing, so the method would return null even when rows matched.
                        statement.reset();
                        // Loaders take the connection passed to invoke, so the relation reads run
                        // on the same connection as the round query.
                        this.dao.loadRoundSteps(connection, firstRelations);
                        this.dao.loadHubs(connection, hubs);
                        this.dao.loadRoundLogs(connection, secondRelations);
                        // A pattern matching rounds r1 and r2 in that row order returns r1 only,
                        // with r1's lists and hub.
                        if (statement.step()) {
                            String roundId = statement.getText(idIndex);
                            RoundStatus status = FenratroTypeConverters.parseRoundStatus(statement.getText(statusIndex));
                            String name = statement.getText(nameIndex);
                            List encodedPath = FenratroTypeConverters.splitToList(statement.getText(encodedPathIndex));
                            int orderCount = (int) statement.getLong(orderCountIndex);
                            long totalTime = statement.getLong(totalTimeIndex);
                            double totalDistance = statement.getDouble(totalDistanceIndex);
                            OffsetDateTime startTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(startTimeIndex) ? null
                                    : statement.getText(startTimeIndex));
                            if (startTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            OffsetDateTime endTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(endTimeIndex) ? null
                                    : statement.getText(endTimeIndex));
                            if (endTime == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            String picture = statement.getText(pictureIndex);
                            String hubId = statement.getText(hubIdIndex);
                            String categoriesText;
                            if (statement.isNull(categoriesIndex)) {
                                categoriesText = null;
                            } else {
                                categoriesText = statement.getText(categoriesIndex);
                            }
                            List categories = categoriesText == null ? null : FenratroTypeConverters.splitToList(categoriesText);
                            String platform = statement.getText(platformIndex);
                            String associated = statement.isNull(associatedIndex) ? null : statement.getText(associatedIndex);
                            String associatedName = statement.isNull(associatedNameIndex) ? null : statement.getText(associatedNameIndex);
                            // scanDeactivated follows the same nonzero-is-true rule as the
                            // requirement flags.
                            boolean scanDeactivated = (int) statement.getLong(scanDeactivatedIndex) != 0;
                            String dimensionsJson = statement.getText(dimensionsIndex);
                            List parsedDimensions = (List) FenratroTypeConverters.roundDimensionsListAdapter.fromJson(dimensionsJson);
                            List dimensions = parsedDimensions == null ? EmptyList.INSTANCE : parsedDimensions;
                            String metadataJson = statement.getText(metadataIndex);
                            List metadata = (List) FenratroTypeConverters.roundMetadataListAdapter.fromJson(metadataJson);
                            if (metadata == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundMetadata>', but it was NULL.");
                            }
                            String sendersJson = statement.getText(sendersIndex);
                            List senders = (List) FenratroTypeConverters.roundSendersListAdapter.fromJson(sendersJson);
                            if (senders == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundSenders>', but it was NULL.");
                            }
                            boolean requiresDispatcherSignature = (int) statement.getLong(dispatcherSignatureIndex) != 0;
                            boolean requiresScanStart = (int) statement.getLong(scanStartIndex) != 0;
                            boolean requiresScanEnd = (int) statement.getLong(scanEndIndex) != 0;
                            RoundRequiresEntity requires = new RoundRequiresEntity(requiresDispatcherSignature, requiresScanStart, requiresScanEnd);
                            DispatcherSignatureEntity dispatcherSignature;
                            if (!statement.isNull(fileNameIndex)) {
                                String fileName = statement.getText(fileNameIndex);
                                dispatcherSignature = new DispatcherSignatureEntity(fileName);
                            } else {
                                dispatcherSignature = null;
                            }
                            RoundVehicleEntity vehicle;
                            if (!statement.isNull(vehicleNameIndex)) {
                                String vehicleName = statement.getText(vehicleNameIndex);
                                vehicle = new RoundVehicleEntity(vehicleName);
                            } else {
                                vehicle = null;
                            }
                            RoundEntity round = new RoundEntity(roundId, status, name, encodedPath, orderCount, totalTime, totalDistance, startTime, endTime, picture, hubId,
                                    requires, dispatcherSignature, categories, platform, associated, associatedName, scanDeactivated, dimensions, vehicle, metadata, senders);
                            // The lists come from the maps seeded in the scan, found by the same
                            // round id read in this row.
                            ArrayList first = (ArrayList) firstRelations.get(statement.getText(idIndex));
                            HubWithContacts hub = (HubWithContacts) hubs.get(statement.getText(hubIdIndex));
                            ArrayList second = (ArrayList) secondRelations.get(statement.getText(idIndex));
                            roundWithRelations = new RoundWithRelations(round, first, hub, second);
                        } else {
                            roundWithRelations = null;
                        }
                    } finally {
                        statement.close();
                    }
                    // Same contract as kind 0: a RoundWithRelations for the first matching row, or
                    // null.
                    return roundWithRelations;
                }
            }
    
        } catch (IOException thrown) {
            // Only IOException is caught here; sneakyThrow never returns, and the throw keyword
            // only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails; at the call site T
        // is inferred as RuntimeException, which is why invoke needs no throws clause.
        throw (T) thrown;
    }
}
