/*
 * Runs one of twelve fixed SQLite statements against a connection, with a single stored string
 * bound as the only parameter. Delete statements return Unit, and select statements return the
 * mapped row objects. The constructor fixes the statement through caseIndex, and invoke later
 * receives the SQLiteConnection, so the object carries the query and its argument until a
 * connection is supplied. Each branch prepares its statement, resolves column positions by name,
 * steps, and converts columns through FenratroTypeConverters or SyncPayloadDao_Impl. Each branch
 * closes its statement in a finally block.
 */
package com.fenratro.storage.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.Language;
import com.fenratro.core.model.SyncRequestType;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.RoleEntity;
import com.fenratro.storage.entities.SyncPayloadEntity;
import com.fenratro.storage.entities.TimesheetEntity;
import com.fenratro.storage.entities.TimesheetEntryEntity;
import com.fenratro.storage.entities.TimesheetRangeEntity;
import com.fenratro.storage.entities.TransportDocumentVersionEntity;
import com.fenratro.storage.entities.UserEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so invoke takes and returns Object. The caller must pass a
 * SQLiteConnection and cast the result to what the chosen branch returns: Unit, a RoleEntity, a
 * SyncPayloadEntity, an ArrayList of TransportDocumentVersionEntity, or a UserEntity. A select
 * that finds no single row returns null.
 */
public final class IdPatternQuery implements Function1 {
    /**
     * Bound as parameter 1 of whichever statement runs. Branches using LIKE treat it as a pattern,
     * so % and _ act as wildcards and ASCII letters match regardless of case under SQLite's
     * default LIKE. Branches using = need an exact match.
     */
    public final String idPattern;
    /**
     * Selects the branch of invoke: 0 to 11 each pick a specific statement, and any other value
     * falls to the default branch, which runs the same user lookup as 11.
     */
    public final int caseIndex;

    // Loads a sync payload by id.
    public IdPatternQuery(SyncPayloadDao_Impl syncPayloadDao_Impl, String idPattern) {
        // Fixed at 7, the branch that selects from sync_payload with LIKE and maps the first row.
        this.caseIndex = 7;
        this.idPattern = idPattern;
    }

    /**
     * Used for every branch other than the fixed sync payload lookup, with the caller picking the
     * statement by number. For example, ("r1", 5) deletes the round whose id is exactly r1.
     */
    public IdPatternQuery(String idPattern, int caseIndex) {
        this.caseIndex = caseIndex;
        this.idPattern = idPattern;
    }

    @Override
    public final Object invoke(Object obj) {
        RoleEntity roleEntity;
        int caseIndex = this.caseIndex;
        String idPattern = this.idPattern;
        // Shared return value for the delete branches, which produce no data.
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // The cast throws ClassCastException if the argument is not a SQLiteConnection,
                // before anything is prepared.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                String sql = "DELETE FROM nfc_tag_association WHERE nfc_tag_id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    // One step runs the DELETE to completion and removes every association row
                    // with this tag id; matching zero rows is not an error.
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Same shape as the tag branch but keyed by round, so all associations of one
                // round go in a single statement.
                String sql = "DELETE FROM nfc_tag_association WHERE round_id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // LIKE makes this a bulk delete when the argument holds wildcards: "p-%" removes
                // every parcel whose id starts with p-. An id without % or _ removes just that
                // row, matched without regard to case for ASCII letters.
                String sql = "DELETE FROM parcel WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Same pattern delete as the parcel branch, applied to platform ids.
                String sql = "DELETE FROM platform WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                // Exact-match lookup that yields one RoleEntity or null.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                String sql = "SELECT * FROM role WHERE id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    // Column positions are looked up by name after preparing and before stepping.
                    // A missing column makes getColumnIndexOrThrow fail instead of reading the
                    // wrong slot.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int privilegesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "privileges");
                    // Only the first matching row is read, and no match yields null. Privileges
                    // come from one text column and are turned into a list by parsePrivileges.
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String name = statement.getText(nameIndex);
                        String privilegesJson = statement.getText(privilegesIndex);
                        List privileges = FenratroTypeConverters.parsePrivileges(privilegesJson);
                        roleEntity = new RoleEntity(id, name, privileges);
                    } else {
                        roleEntity = null;
                    }
                    return roleEntity;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Exact match on id, unlike the LIKE deletes. Here "r%" only removes a round whose
                // id is literally r%.
                String sql = "DELETE FROM round WHERE id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Pattern delete on sync payloads, following the same wildcard rules as the parcel
                // branch.
                String sql = "DELETE FROM sync_payload WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Matches by pattern but reads at most the first row. With no ORDER BY, SQLite
                // decides which row comes first when several ids match.
                String sql = "SELECT * FROM sync_payload WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    // All five column indexes are resolved before the first step, so a table
                    // missing any of them fails even when no row would match.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int payloadIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serialized_payload");
                    int requestTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "request_type");
                    int parcelIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parcel_id");
                    int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String payloadJson = statement.getText(payloadIndex);
                        // The request type is stored as text and turned back into a
                        // SyncRequestType by SyncPayloadDao_Impl.requestTypeFromString.
                        SyncRequestType requestType = SyncPayloadDao_Impl.requestTypeFromString(statement.getText(requestTypeIndex));
                        String parcelId = statement.isNull(parcelIdIndex) ? null : statement.getText(parcelIdIndex);
                        // The timestamp is optional and is read as epoch milliseconds for the Date
                        // constructor. A NULL column gives a null Date, while 0 gives a Date at
                        // the epoch itself rather than null.
                        Long timestamp = statement.isNull(timestampIndex) ? null : Long.valueOf(statement.getLong(timestampIndex));
                        Date date = timestamp != null ? new Date(timestamp.longValue()) : null;
                        return new SyncPayloadEntity(id, payloadJson, requestType, parcelId, date);
                    }
                    // No matching row yields null, not an exception.
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Rows come grouped by sender in ascending order, with the newest version first
                // within each sender. For senders A and B with versions A1, A2 and B3, the list is
                // A2, A1, B3.
                String sql = "SELECT * FROM transport_document_version WHERE round_id = ? ORDER BY sender_id, version DESC";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    int roundIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_id");
                    int senderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sender_id");
                    int referenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reference");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "version");
                    int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                    int displayNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "display_name");
                    int generatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "generated_at");
                    int failureCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failure_code");
                    int sizeBytesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "size_bytes");
                    int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                    // Every matching row is collected, so a round with no versions returns an
                    // empty list rather than null.
                    ArrayList versions = new ArrayList<>();
                    while (statement.step()) {
                        String roundId = statement.getText(roundIdIndex);
                        String senderId = statement.getText(senderIdIndex);
                        String reference = statement.getText(referenceIndex);
                        // The version column is read as a long and narrowed to int.
                        int version = (int) statement.getLong(versionIndex);
                        String status = statement.getText(statusIndex);
                        String displayName = statement.isNull(displayNameIndex) ? null : statement.getText(displayNameIndex);
                        // generated_at is required. A NULL column, or any text for which
                        // parseOffsetDateTime returns null, aborts the whole read with
                        // IllegalStateException instead of returning a partial list.
                        OffsetDateTime generatedAt = FenratroTypeConverters.parseOffsetDateTime(
                                statement.isNull(generatedAtIndex) ? null : statement.getText(generatedAtIndex));
                        if (generatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                        }
                        String failureCode = statement.isNull(failureCodeIndex) ? null : statement.getText(failureCodeIndex);
                        // display_name, failure_code, size_bytes and url are optional and stay
                        // null when their column is NULL.
                        Long sizeBytes = statement.isNull(sizeBytesIndex) ? null : Long.valueOf(statement.getLong(sizeBytesIndex));
                        String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                        versions.add(new TransportDocumentVersionEntity(roundId, senderId, reference, version, status, displayName, generatedAt, failureCode, sizeBytes, url));
                    }
                    return versions;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Removes every version of the round, matched exactly, so a later select for the
                // same round returns an empty list.
                String sql = "DELETE FROM transport_document_version WHERE round_id = ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Pattern delete on users, with the same wildcard behaviour as the other LIKE
                // branches.
                String sql = "DELETE FROM user WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Pattern lookup of one user; as in the sync payload lookup, only the first
                // matching row is read.
                String sql = "SELECT * FROM user WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int firstNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "first_name");
                    int lastNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_name");
                    int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                    int emailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
                    int pictureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "picture");
                    int ratingTotalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingTotal");
                    int ratingCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingCount");
                    int phoneNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone_number");
                    int userRoleIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_role_id");
                    int platformIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int collectionPointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collectionPoint");
                    int unavailableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unavailable");
                    int clientIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "client");
                    // The six timesheet_ columns hold a flattened TimesheetEntity: a day range and
                    // a break range, each with an id, a start and an optional stop.
                    int dayIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_day_id");
                    int dayStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_day_start_timestamp");
                    int dayStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_day_stop_timestamp");
                    int breakIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_break_id");
                    int breakStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_break_start_timestamp");
                    int breakStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_break_stop_timestamp");
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String firstName = statement.getText(firstNameIndex);
                        String lastName = statement.getText(lastNameIndex);
                        // Language, email, both names, role id and platform id are read without
                        // null checks. Picture, phone number, collection point and client are
                        // optional.
                        Language language = FenratroTypeConverters.parseLanguage(statement.getText(languageIndex));
                        String email = statement.getText(emailIndex);
                        String picture = statement.isNull(pictureIndex) ? null : statement.getText(pictureIndex);
                        double ratingTotal = statement.getDouble(ratingTotalIndex);
                        // ratingCount is read as a long and narrowed to int, while ratingTotal is
                        // read as a double.
                        int ratingCount = (int) statement.getLong(ratingCountIndex);
                        String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                        String userRoleId = statement.getText(userRoleIdIndex);
                        String platformId = statement.getText(platformIdIndex);
                        String collectionPointId = statement.isNull(collectionPointIndex) ? null : statement.getText(collectionPointIndex);
                        // unavailable is stored as an integer: any nonzero value such as 1 gives
                        // true, and 0 gives false.
                        boolean unavailable = ((int) statement.getLong(unavailableIndex)) != 0;
                        String client = statement.isNull(clientIndex) ? null : statement.getText(clientIndex);
                        // The embedded timesheet is null only when all of its columns are null.
                        TimesheetEntity timesheet;
                        if (statement.isNull(dayIdIndex) && statement.isNull(dayStartIndex) && statement.isNull(dayStopIndex)
                                && statement.isNull(breakIdIndex) && statement.isNull(breakStartIndex) && statement.isNull(breakStopIndex)) {
                            timesheet = null;
                        } else {
                            TimesheetRangeEntity dayRange;
                            // Each range is built on its own, and the day range is null only when
                            // its three columns are all NULL. A user can therefore have a break
                            // range with no day range, or the reverse.
                            if (statement.isNull(dayIdIndex) && statement.isNull(dayStartIndex) && statement.isNull(dayStopIndex)) {
                                dayRange = null;
                            } else {
                                String dayId = statement.getText(dayIdIndex);
                                // Once any day column is set, the start is required. For example,
                                // a row with only timesheet_day_stop_timestamp filled reaches this
                                // check with a null start and throws IllegalStateException.
                                OffsetDateTime dayStart = FenratroTypeConverters.parseOffsetDateTime(
                                        statement.isNull(dayStartIndex) ? null : statement.getText(dayStartIndex));
                                if (dayStart == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                }
                                TimesheetEntryEntity dayStartEntry = new TimesheetEntryEntity(dayStart);
                                TimesheetEntryEntity dayStopEntry;
                                // The stop is optional, so a day that has started but not ended
                                // yields a range whose stop entry is null. The null check below
                                // only fires if parseOffsetDateTime returns null for non-NULL
                                // text.
                                if (!statement.isNull(dayStopIndex)) {
                                    OffsetDateTime dayStop = FenratroTypeConverters.parseOffsetDateTime(
                                            statement.isNull(dayStopIndex) ? null : statement.getText(dayStopIndex));
                                    if (dayStop == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                    }
                                    dayStopEntry = new TimesheetEntryEntity(dayStop);
                                } else {
                                    dayStopEntry = null;
                                }
                                // With the day start set, the day stop NULL and all break columns
                                // NULL, the result is a TimesheetEntity holding this open day
                                // range and a null break range.
                                dayRange = new TimesheetRangeEntity(dayId, dayStartEntry, dayStopEntry);
                            }
                            TimesheetRangeEntity breakRange;
                            // The break range follows the same rules as the day range, using the
                            // three timesheet_break_ columns.
                            if (statement.isNull(breakIdIndex) && statement.isNull(breakStartIndex) && statement.isNull(breakStopIndex)) {
                                breakRange = null;
                            } else {
                                String breakId = statement.getText(breakIdIndex);
                                OffsetDateTime breakStart = FenratroTypeConverters.parseOffsetDateTime(
                                        statement.isNull(breakStartIndex) ? null : statement.getText(breakStartIndex));
                                if (breakStart == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                }
                                TimesheetEntryEntity breakStartEntry = new TimesheetEntryEntity(breakStart);
                                TimesheetEntryEntity breakStopEntry;
                                if (!statement.isNull(breakStopIndex)) {
                                    OffsetDateTime breakStop = FenratroTypeConverters.parseOffsetDateTime(
                                            statement.isNull(breakStopIndex) ? null : statement.getText(breakStopIndex));
                                    if (breakStop == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                    }
                                    breakStopEntry = new TimesheetEntryEntity(breakStop);
                                } else {
                                    breakStopEntry = null;
                                }
                                breakRange = new TimesheetRangeEntity(breakId, breakStartEntry, breakStopEntry);
                            }
                            timesheet = new TimesheetEntity(dayRange, breakRange);
                        }
                        // The timesheet is passed between platformId and collectionPointId, so the
                        // constructor argument order differs from the order in which columns are
                        // read.
                        return new UserEntity(id, firstName, lastName, language, email, picture, ratingTotal, ratingCount, phoneNumber, userRoleId, platformId, timesheet, collectionPointId, unavailable, client);
                    }
                    return null;
                } finally {
                    statement.close();
                }
            }
            default: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // Reached for any caseIndex outside 0 to 11, this runs the same SQL and row
                // mapping as branch 11. A change to how user rows are mapped has to be made in
                // both places.
                String sql = "SELECT * FROM user WHERE id LIKE ?";
                SQLiteStatement statement = _connection.prepare(sql);
                try {
                    statement.bindText(1, idPattern);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int firstNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "first_name");
                    int lastNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_name");
                    int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                    int emailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
                    int pictureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "picture");
                    int ratingTotalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingTotal");
                    int ratingCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingCount");
                    int phoneNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone_number");
                    int userRoleIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_role_id");
                    int platformIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "platform_id");
                    int collectionPointIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collectionPoint");
                    int unavailableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unavailable");
                    int clientIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "client");
                    int dayIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_day_id");
                    int dayStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_day_start_timestamp");
                    int dayStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_day_stop_timestamp");
                    int breakIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_break_id");
                    int breakStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_break_start_timestamp");
                    int breakStopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timesheet_break_stop_timestamp");
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String firstName = statement.getText(firstNameIndex);
                        String lastName = statement.getText(lastNameIndex);
                        Language language = FenratroTypeConverters.parseLanguage(statement.getText(languageIndex));
                        String email = statement.getText(emailIndex);
                        String picture = statement.isNull(pictureIndex) ? null : statement.getText(pictureIndex);
                        double ratingTotal = statement.getDouble(ratingTotalIndex);
                        int ratingCount = (int) statement.getLong(ratingCountIndex);
                        String phoneNumber = statement.isNull(phoneNumberIndex) ? null : statement.getText(phoneNumberIndex);
                        String userRoleId = statement.getText(userRoleIdIndex);
                        String platformId = statement.getText(platformIdIndex);
                        String collectionPointId = statement.isNull(collectionPointIndex) ? null : statement.getText(collectionPointIndex);
                        boolean unavailable = ((int) statement.getLong(unavailableIndex)) != 0;
                        String client = statement.isNull(clientIndex) ? null : statement.getText(clientIndex);
                        // The embedded timesheet is null only when all of its columns are null.
                        TimesheetEntity timesheet;
                        if (statement.isNull(dayIdIndex) && statement.isNull(dayStartIndex) && statement.isNull(dayStopIndex)
                                && statement.isNull(breakIdIndex) && statement.isNull(breakStartIndex) && statement.isNull(breakStopIndex)) {
                            timesheet = null;
                        } else {
                            TimesheetRangeEntity dayRange;
                            if (statement.isNull(dayIdIndex) && statement.isNull(dayStartIndex) && statement.isNull(dayStopIndex)) {
                                dayRange = null;
                            } else {
                                String dayId = statement.getText(dayIdIndex);
                                OffsetDateTime dayStart = FenratroTypeConverters.parseOffsetDateTime(
                                        statement.isNull(dayStartIndex) ? null : statement.getText(dayStartIndex));
                                if (dayStart == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                }
                                TimesheetEntryEntity dayStartEntry = new TimesheetEntryEntity(dayStart);
                                TimesheetEntryEntity dayStopEntry;
                                if (!statement.isNull(dayStopIndex)) {
                                    OffsetDateTime dayStop = FenratroTypeConverters.parseOffsetDateTime(
                                            statement.isNull(dayStopIndex) ? null : statement.getText(dayStopIndex));
                                    if (dayStop == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                    }
                                    dayStopEntry = new TimesheetEntryEntity(dayStop);
                                } else {
                                    dayStopEntry = null;
                                }
                                dayRange = new TimesheetRangeEntity(dayId, dayStartEntry, dayStopEntry);
                            }
                            TimesheetRangeEntity breakRange;
                            if (statement.isNull(breakIdIndex) && statement.isNull(breakStartIndex) && statement.isNull(breakStopIndex)) {
                                breakRange = null;
                            } else {
                                String breakId = statement.getText(breakIdIndex);
                                OffsetDateTime breakStart = FenratroTypeConverters.parseOffsetDateTime(
                                        statement.isNull(breakStartIndex) ? null : statement.getText(breakStartIndex));
                                if (breakStart == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                }
                                TimesheetEntryEntity breakStartEntry = new TimesheetEntryEntity(breakStart);
                                TimesheetEntryEntity breakStopEntry;
                                if (!statement.isNull(breakStopIndex)) {
                                    OffsetDateTime breakStop = FenratroTypeConverters.parseOffsetDateTime(
                                            statement.isNull(breakStopIndex) ? null : statement.getText(breakStopIndex));
                                    if (breakStop == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                                    }
                                    breakStopEntry = new TimesheetEntryEntity(breakStop);
                                } else {
                                    breakStopEntry = null;
                                }
                                breakRange = new TimesheetRangeEntity(breakId, breakStartEntry, breakStopEntry);
                            }
                            timesheet = new TimesheetEntity(dayRange, breakRange);
                        }
                        return new UserEntity(id, firstName, lastName, language, email, picture, ratingTotal, ratingCount, phoneNumber, userRoleId, platformId, timesheet, collectionPointId, unavailable, client);
                    }
                    // As in branch 11, a pattern that matches no user returns null.
                    return null;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
