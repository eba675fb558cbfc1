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

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Loads one round and its related rows for the id given at construction. Both kind branches run
 * the same query and mapping, so a change to one has to be repeated in the other.
 */
public final class RoundWithRelationsQuery implements Function1 {
    public final int kind;
    public final RoundDao_Impl dao;
    public final String id;

    public RoundWithRelationsQuery(RoundDao_Impl roundDao_Impl, String str, int i) {
        this.kind = i;
        this.dao = roundDao_Impl;
        this.id = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("SELECT * FROM round WHERE id LIKE ?");
                RoundWithRelations roundWithRelations;
                try {
                    // This is the only placeholder. The binding survives reset(), so the second
                    // pass re-runs the same lookup.
                    statement.bindText(1, this.id);
                    int idIndex = SQLiteStatementUtil.c(statement, "id");
                    int statusIndex = SQLiteStatementUtil.c(statement, "status");
                    int nameIndex = SQLiteStatementUtil.c(statement, "name");
                    int encodedPathIndex = SQLiteStatementUtil.c(statement, "encoded_path");
                    int orderCountIndex = SQLiteStatementUtil.c(statement, "order_count");
                    int totalTimeIndex = SQLiteStatementUtil.c(statement, "total_time");
                    int totalDistanceIndex = SQLiteStatementUtil.c(statement, "total_distance");
                    int startTimeIndex = SQLiteStatementUtil.c(statement, "start_time");
                    int endTimeIndex = SQLiteStatementUtil.c(statement, "end_time");
                    int pictureIndex = SQLiteStatementUtil.c(statement, "picture");
                    int hubIdIndex = SQLiteStatementUtil.c(statement, "hub_id");
                    int categoriesIndex = SQLiteStatementUtil.c(statement, "categories");
                    int platformIndex = SQLiteStatementUtil.c(statement, "platform");
                    int associatedIndex = SQLiteStatementUtil.c(statement, "associated");
                    int associatedNameIndex = SQLiteStatementUtil.c(statement, "associated_name");
                    int scanDeactivatedIndex = SQLiteStatementUtil.c(statement, "scanDeactivated");
                    int dimensionsIndex = SQLiteStatementUtil.c(statement, "dimensions");
                    int metadataIndex = SQLiteStatementUtil.c(statement, "metadata");
                    int sendersIndex = SQLiteStatementUtil.c(statement, "senders");
                    int dispatcherSignatureIndex = SQLiteStatementUtil.c(statement, "dispatcherSignature");
                    int scanStartIndex = SQLiteStatementUtil.c(statement, "scan_start");
                    int scanEndIndex = SQLiteStatementUtil.c(statement, "scan_end");
                    int fileNameIndex = SQLiteStatementUtil.c(statement, "file_name");
                    int vehicleNameIndex = SQLiteStatementUtil.c(statement, "vehicle_name");
                    // These maps are keyed by round id or hub id. They must hold every key before
                    // the fetches below run.
                    ArrayMap firstRelations = new ArrayMap<>(0);
                    ArrayMap hubs = new ArrayMap<>(0);
                    ArrayMap secondRelations = new ArrayMap<>(0);
                    // Collect relation keys from every row before loading the relations.
                    while (statement.step()) {
                        String roundId = statement.getText(idIndex);
                        // The containsKey check keeps the first list when several rows share an
                        // id, so each id gets exactly one list.
                        if (!firstRelations.containsKey(roundId)) {
                            firstRelations.put(roundId, new ArrayList<>());
                        }
                        // Hub ids start with a null value. If the fetcher fills nothing for an id,
                        // the hub in the result stays null.
                        hubs.put(statement.getText(hubIdIndex), null);
                        String secondRoundId = statement.getText(idIndex);
                        if (!secondRelations.containsKey(secondRoundId)) {
                            secondRelations.put(secondRoundId, new ArrayList<>());
                        }
                    }
                    // reset() rewinds the statement to before the first row. Without it, the step
                    // below would return false after the collection loop, and the result would
                    // always be null.
                    statement.reset();
                    // All three fetches must finish before the row is mapped, because the lookups
                    // at the end read from these maps. With no matching row they still run, on
                    // empty maps.
                    this.dao.fetchFirstRoundRelations(connection, firstRelations);
                    this.dao.fetchHubsWithContacts(connection, hubs);
                    this.dao.fetchSecondRoundRelations(connection, secondRelations);
                    // Only the first row becomes a result, and the other rows add relation keys
                    // only. No row gives a null result.
                    if (statement.step()) {
                        String roundId = statement.getText(idIndex);
                        RoundStatus status = FenratroTypeConverters.toRoundStatus(statement.getText(statusIndex));
                        String name = statement.getText(nameIndex);
                        List encodedPath = FenratroTypeConverters.toList(statement.getText(encodedPathIndex));
                        // The value is read as a long and cast, so anything outside the int range
                        // wraps. For example, 4294967297 becomes 1.
                        int orderCount = (int) statement.getLong(orderCountIndex);
                        long totalTime = statement.getLong(totalTimeIndex);
                        double totalDistance = statement.getDouble(totalDistanceIndex);
                        // A NULL column reaches the converter as null. If either time comes back
                        // null, IllegalStateException aborts the whole load.
                        OffsetDateTime startTime = FenratroTypeConverters.toOffsetDateTime(statement.isNull(startTimeIndex) ? null
                                : statement.getText(startTimeIndex));
                        if (startTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        OffsetDateTime endTime = FenratroTypeConverters.toOffsetDateTime(statement.isNull(endTimeIndex) ? null
                                : statement.getText(endTimeIndex));
                        if (endTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        String picture = statement.getText(pictureIndex);
                        String hubId = statement.getText(hubIdIndex);
                        String categoriesText;
                        // categories may be absent. A NULL column leaves the list null instead of
                        // being converted.
                        if (statement.isNull(categoriesIndex)) {
                            categoriesText = null;
                        } else {
                            categoriesText = statement.getText(categoriesIndex);
                        }
                        List categories = categoriesText == null ? null : FenratroTypeConverters.toList(categoriesText);
                        String platform = statement.getText(platformIndex);
                        String associated = statement.isNull(associatedIndex) ? null : statement.getText(associatedIndex);
                        String associatedName = statement.isNull(associatedNameIndex) ? null : statement.getText(associatedNameIndex);
                        // Flag columns are integers where any non-zero value counts as true, e.g.
                        // 2 gives true and 0 gives false.
                        boolean scanDeactivated = (int) statement.getLong(scanDeactivatedIndex) != 0;
                        String dimensionsJson = statement.getText(dimensionsIndex);
                        List parsedDimensions = (List) FenratroTypeConverters.dimensionsAdapter.fromJson(dimensionsJson);
                        // A null dimensions parse falls back to an empty list, whereas null
                        // metadata or senders below throw.
                        List dimensions = parsedDimensions == null ? EmptyList.INSTANCE : parsedDimensions;
                        String metadataJson = statement.getText(metadataIndex);
                        List metadata = (List) FenratroTypeConverters.metadataAdapter.fromJson(metadataJson);
                        if (metadata == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundMetadata>', but it was NULL.");
                        }
                        String sendersJson = statement.getText(sendersIndex);
                        List senders = (List) FenratroTypeConverters.sendersAdapter.fromJson(sendersJson);
                        if (senders == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundSenders>', but it was NULL.");
                        }
                        boolean requiresDispatcherSignature = (int) statement.getLong(dispatcherSignatureIndex) != 0;
                        boolean requiresScanStart = (int) statement.getLong(scanStartIndex) != 0;
                        boolean requiresScanEnd = (int) statement.getLong(scanEndIndex) != 0;
                        // The three requirement flags always produce a RoundRequiresEntity, even
                        // when all are false.
                        RoundRequiresEntity requires = new RoundRequiresEntity(requiresDispatcherSignature, requiresScanStart, requiresScanEnd);
                        DispatcherSignatureEntity dispatcherSignature;
                        // The signature and vehicle objects exist only when their name column is
                        // non-NULL. Otherwise the round holds null for them.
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
                        // Relations are found by this row's ids. An id missing from a map yields
                        // null in the result.
                        ArrayList first = (ArrayList) firstRelations.get(statement.getText(idIndex));
                        HubWithContacts hub = (HubWithContacts) hubs.get(statement.getText(hubIdIndex));
                        ArrayList second = (ArrayList) secondRelations.get(statement.getText(idIndex));
                        roundWithRelations = new RoundWithRelations(round, first, hub, second);
                    } else {
                        roundWithRelations = null;
                    }
                } finally {
                    // close also runs when a converter or null check throws partway through a row.
                    statement.close();
                }
                return roundWithRelations;
            }
            // Mirrors case 0 step for step: the same two passes, null rules and thrown exceptions.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("SELECT * FROM round WHERE id LIKE ?");
                RoundWithRelations roundWithRelations;
                try {
                    statement.bindText(1, this.id);
                    int idIndex = SQLiteStatementUtil.c(statement, "id");
                    int statusIndex = SQLiteStatementUtil.c(statement, "status");
                    int nameIndex = SQLiteStatementUtil.c(statement, "name");
                    int encodedPathIndex = SQLiteStatementUtil.c(statement, "encoded_path");
                    int orderCountIndex = SQLiteStatementUtil.c(statement, "order_count");
                    int totalTimeIndex = SQLiteStatementUtil.c(statement, "total_time");
                    int totalDistanceIndex = SQLiteStatementUtil.c(statement, "total_distance");
                    int startTimeIndex = SQLiteStatementUtil.c(statement, "start_time");
                    int endTimeIndex = SQLiteStatementUtil.c(statement, "end_time");
                    int pictureIndex = SQLiteStatementUtil.c(statement, "picture");
                    int hubIdIndex = SQLiteStatementUtil.c(statement, "hub_id");
                    int categoriesIndex = SQLiteStatementUtil.c(statement, "categories");
                    int platformIndex = SQLiteStatementUtil.c(statement, "platform");
                    int associatedIndex = SQLiteStatementUtil.c(statement, "associated");
                    int associatedNameIndex = SQLiteStatementUtil.c(statement, "associated_name");
                    int scanDeactivatedIndex = SQLiteStatementUtil.c(statement, "scanDeactivated");
                    int dimensionsIndex = SQLiteStatementUtil.c(statement, "dimensions");
                    int metadataIndex = SQLiteStatementUtil.c(statement, "metadata");
                    int sendersIndex = SQLiteStatementUtil.c(statement, "senders");
                    int dispatcherSignatureIndex = SQLiteStatementUtil.c(statement, "dispatcherSignature");
                    int scanStartIndex = SQLiteStatementUtil.c(statement, "scan_start");
                    int scanEndIndex = SQLiteStatementUtil.c(statement, "scan_end");
                    int fileNameIndex = SQLiteStatementUtil.c(statement, "file_name");
                    int vehicleNameIndex = SQLiteStatementUtil.c(statement, "vehicle_name");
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
                    // The rewind is required here as well. The collection loop has consumed every
                    // row, and the single step below needs row one again.
                    statement.reset();
                    // The relations are loaded in the same order as in case 0. The mapping below
                    // reads all three maps, so no fetch may move after it.
                    this.dao.fetchFirstRoundRelations(connection, firstRelations);
                    this.dao.fetchHubsWithContacts(connection, hubs);
                    this.dao.fetchSecondRoundRelations(connection, secondRelations);
                    // Extra matching rows are ignored here, as in case 0. No match returns null.
                    if (statement.step()) {
                        String roundId = statement.getText(idIndex);
                        RoundStatus status = FenratroTypeConverters.toRoundStatus(statement.getText(statusIndex));
                        String name = statement.getText(nameIndex);
                        List encodedPath = FenratroTypeConverters.toList(statement.getText(encodedPathIndex));
                        // The long-to-int cast wraps out-of-range counts here too.
                        int orderCount = (int) statement.getLong(orderCountIndex);
                        long totalTime = statement.getLong(totalTimeIndex);
                        double totalDistance = statement.getDouble(totalDistanceIndex);
                        OffsetDateTime startTime = FenratroTypeConverters.toOffsetDateTime(statement.isNull(startTimeIndex) ? null
                                : statement.getText(startTimeIndex));
                        if (startTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        OffsetDateTime endTime = FenratroTypeConverters.toOffsetDateTime(statement.isNull(endTimeIndex) ? null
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
                        List categories = categoriesText == null ? null : FenratroTypeConverters.toList(categoriesText);
                        String platform = statement.getText(platformIndex);
                        String associated = statement.isNull(associatedIndex) ? null : statement.getText(associatedIndex);
                        String associatedName = statement.isNull(associatedNameIndex) ? null : statement.getText(associatedNameIndex);
                        boolean scanDeactivated = (int) statement.getLong(scanDeactivatedIndex) != 0;
                        String dimensionsJson = statement.getText(dimensionsIndex);
                        List parsedDimensions = (List) FenratroTypeConverters.dimensionsAdapter.fromJson(dimensionsJson);
                        // The empty-list fallback applies only to dimensions.
                        List dimensions = parsedDimensions == null ? EmptyList.INSTANCE : parsedDimensions;
                        String metadataJson = statement.getText(metadataIndex);
                        List metadata = (List) FenratroTypeConverters.metadataAdapter.fromJson(metadataJson);
                        if (metadata == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.RoundMetadata>', but it was NULL.");
                        }
                        String sendersJson = statement.getText(sendersIndex);
                        List senders = (List) FenratroTypeConverters.sendersAdapter.fromJson(sendersJson);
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
                        ArrayList first = (ArrayList) firstRelations.get(statement.getText(idIndex));
                        HubWithContacts hub = (HubWithContacts) hubs.get(statement.getText(hubIdIndex));
                        ArrayList second = (ArrayList) secondRelations.get(statement.getText(idIndex));
                        roundWithRelations = new RoundWithRelations(round, first, hub, second);
                    } else {
                        roundWithRelations = null;
                    }
                } finally {
                    // The statement is closed on every path, whether the method returns or throws.
                    statement.close();
                }
                return roundWithRelations;
            }
        }
    }
}
