/*
 * Looks up one round step together with its parcel, as a Kotlin Function1 that receives the
 * SQLiteConnection to query. The variant set at construction picks the query: 0 matches
 * round_step.id against the pattern, and any other value matches the id of a joined parcel. Both
 * helpers prepare a statement, bind the pattern, resolve column positions by name, step through
 * all rows once to gather step ids, rewind, let the DAO's loadParcels fill parcels for those ids,
 * then turn only the first row into a RoundStepWithParcel, or return null when no row matched.
 * Throwables leave invoke unwrapped.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.RoundStepType;
import com.fenratro.core.model.ChargingState;
import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.core.model.TimeWindow;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.ParcelWithRelations;
import com.fenratro.storage.entities.RoundStepEntity;
import com.fenratro.storage.entities.RoundStepRequiresEntity;
import com.fenratro.storage.entities.RoundStepWithParcel;

import java.time.OffsetDateTime;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RoundStepLookup implements Function1 {
    /**
     * Chooses the query in invoke: 0 for findById, anything else for findByParcelId.
     */
    public final int variant;
    /**
     * Supplies loadParcels, which both queries call between the id pass and the decode of the
     * first row.
     */
    public final RoundStepDao_Impl dao;
    /**
     * A SQL LIKE pattern, not a plain id: % and _ in it act as wildcards, and SQLite compares
     * ASCII letters case-insensitively by default.
     */
    public final String pattern;

    public RoundStepLookup(RoundStepDao_Impl roundStepDao_Impl, String str, int i) {
        this.variant = i;
        this.dao = roundStepDao_Impl;
        this.pattern = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The helpers declare throws Exception, which Function1.invoke cannot declare, so every
        // throwable is caught here and passed on through sneakyThrow.
        try {
            switch (this.variant) {
                case 0:
                    // Both helpers return null when nothing matches, so invoke can return null.
                    return findById(this.dao, this.pattern, (SQLiteConnection) obj);
                default:
                    return findByParcelId(this.dao, this.pattern, (SQLiteConnection) obj);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw in front of it only lets the
            // compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing at run time and the original object is
        // thrown unchanged; at the call site T is inferred as RuntimeException, which spares
        // invoke a throws clause.
        throw (T) thrown;
    }

    /**
     * Finds the round step that owns a parcel whose id matches the pattern, builds its entity from
     * the first result row and pairs it with the parcel loaded for that step. Returns null when no
     * parcel matches; the statement is closed on every path, including thrown ones.
     */
    private static RoundStepWithParcel findByParcelId(RoundStepDao_Impl dao, String pattern, SQLiteConnection connection) throws Exception {
        // Selecting round_step.* keeps parcel's columns out of the result, so the name id below
        // resolves to the step's id rather than the parcel's. The join yields one row per matching
        // parcel that points at an existing step, so a step with two matching parcels comes back
        // twice.
        SQLiteStatement statement = connection.prepare("SELECT round_step.* FROM round_step INNER JOIN parcel ON parcel.round_step_id = round_step.id WHERE parcel.id LIKE ?");
        RoundStepWithParcel result;
        try {
            // Bind index 1 is the single ? in the query; SQLite numbers parameters from 1.
            statement.bindText(1, pattern);
            // Positions are looked up by name, so the table's column order does not matter here,
            // but a column missing from the result throws before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int coordinatesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coordinates");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int travelTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "travel_time");
            int serviceTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_time");
            int violationTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "violation_time");
            int stopSequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_sequence");
            int travelDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "travel_distance");
            int arriveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "arrive_time");
            int departTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "depart_time");
            int taskIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "task_id");
            int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
            int roundIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_id");
            int chargingAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charging_address");
            int chargingStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charging_state");
            int stopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_on_site");
            int failurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failure_photo");
            // The failure and driver survey indexes read the columns whose names end in
            // delivery_quality_survey.
            int failureSurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failure_delivery_quality_survey");
            int driverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_prep_check_list");
            int driverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_prep_batch_scan_items");
            int driverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_batch_scan_items");
            int driverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_prep_scan");
            int driverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_scan");
            int driverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_signature");
            int driverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_signature_and_comment");
            int driverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_signature_and_item_concerns");
            int driverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_contactless");
            int driverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_contactless_method");
            int driverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_recipient_identification");
            int driverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_recipient_identification_method");
            int driverSurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_delivery_quality_survey");
            int driverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_comment");
            int driverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_photo");
            int dropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_on_site");
            int dropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_prep_check_list");
            int dropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_prep_scan");
            int dropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_scan");
            int dropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_signature");
            int dropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_signature_and_comment");
            int dropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_signature_and_item_concerns");
            int dropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_contactless");
            int dropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_comment");
            int dropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_photo");
            int dispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dispatcher_scan");
            int startIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start");
            int stopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop");
            // First pass collects the step ids so their parcels can be loaded together.
            ArrayMap arrayMap = new ArrayMap<>(0);
            // This pass reads only id; ArrayMap keeps one entry per key, so a step returned on
            // several rows, as in the two-parcel case, is loaded once.
            while (statement.step()) {
                // The value stays null until loadParcels runs.
                arrayMap.put(statement.getText(idIndex), null);
            }
            // reset rewinds the statement to before its first row while keeping the bound pattern,
            // so the next step reads the first row again.
            statement.reset();
            // Called after the id pass and before the row is decoded, so the map holds the loaded
            // parcels by the time they are read below. With no matching rows the map is empty and
            // the following step returns false.
            dao.loadParcels(connection, arrayMap);
            // Only the first row becomes the result; any further rows served only to collect ids.
            // The query has no ORDER BY, so which matching row comes first is up to SQLite.
            if (statement.step()) {
                String id = statement.getText(idIndex);
                // coordinates, like id and round_id, is read without a null check, so the code
                // expects these columns to hold text.
                List coordinates = FenratroTypeConverters.parseDoubleList(statement.getText(coordinatesIndex));
                RoundStepType type = FenratroTypeConverters.parseRoundStepType(statement.isNull(typeIndex) ? null : statement.getText(typeIndex));
                // These three are primitive doubles read without a null check; under SQLite's type
                // conversion a NULL would read as 0.0.
                double travelTime = statement.getDouble(travelTimeIndex);
                double serviceTime = statement.getDouble(serviceTimeIndex);
                double violationTime = statement.getDouble(violationTimeIndex);
                // The stored 64-bit value is narrowed to int, keeping its low 32 bits: 7 stays 7,
                // while 4294967303 would become 7 too.
                Integer stopSequence = statement.isNull(stopSequenceIndex) ? null : Integer.valueOf((int) statement.getLong(stopSequenceIndex));
                // Nullable columns go through isNull first so an absent value stays null instead
                // of becoming 0 or 0.0.
                Double travelDistance = statement.isNull(travelDistanceIndex) ? null : Double.valueOf(statement.getDouble(travelDistanceIndex));
                // parseOffsetDateTime is called even for a NULL column, with null as its argument,
                // rather than being skipped.
                OffsetDateTime arriveTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(arriveTimeIndex) ? null : statement.getText(arriveTimeIndex));
                OffsetDateTime departTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(departTimeIndex) ? null : statement.getText(departTimeIndex));
                // task_id and charging_address stay null when NULL; type and charging_state still
                // go through their converters, receiving null.
                String taskId = statement.isNull(taskIdIndex) ? null : statement.getText(taskIdIndex);
                Integer sequence = statement.isNull(sequenceIndex) ? null : Integer.valueOf((int) statement.getLong(sequenceIndex));
                String roundId = statement.getText(roundIdIndex);
                String chargingAddress = statement.isNull(chargingAddressIndex) ? null : statement.getText(chargingAddressIndex);
                ChargingState chargingState = FenratroTypeConverters.parseChargingState(statement.isNull(chargingStateIndex) ? null : statement.getText(chargingStateIndex));
                // The && chain stops at the first non-null column, so a row with stop_on_site set
                // skips the other 28 checks.
                RoundStepRequiresEntity requires;
                // The embedded requirements are absent when every one of their columns is null.
                if (statement.isNull(stopOnSiteIndex) && statement.isNull(failurePhotoIndex)
                        && statement.isNull(failureSurveyIndex) && statement.isNull(driverPrepCheckListIndex)
                        && statement.isNull(driverPrepBatchScanItemsIndex) && statement.isNull(driverBatchScanItemsIndex)
                        && statement.isNull(driverPrepScanIndex) && statement.isNull(driverScanIndex)
                        && statement.isNull(driverSignatureIndex) && statement.isNull(driverSignatureAndCommentIndex)
                        && statement.isNull(driverSignatureAndItemConcernsIndex) && statement.isNull(driverContactlessIndex)
                        && statement.isNull(driverContactlessMethodIndex) && statement.isNull(driverRecipientIdentificationIndex)
                        && statement.isNull(driverRecipientIdentificationMethodIndex) && statement.isNull(driverSurveyIndex)
                        && statement.isNull(driverCommentIndex) && statement.isNull(driverPhotoIndex)
                        && statement.isNull(dropOffOnSiteIndex) && statement.isNull(dropOffPrepCheckListIndex)
                        && statement.isNull(dropOffPrepScanIndex) && statement.isNull(dropOffScanIndex)
                        && statement.isNull(dropOffSignatureIndex) && statement.isNull(dropOffSignatureAndCommentIndex)
                        && statement.isNull(dropOffSignatureAndItemConcernsIndex) && statement.isNull(dropOffContactlessIndex)
                        && statement.isNull(dropOffCommentIndex) && statement.isNull(dropOffPhotoIndex)
                        && statement.isNull(dispatcherScanIndex)) {
                    requires = null;
                } else {
                    // Reached when at least one of the 29 columns is non-null. Each flag is read
                    // with getLong, so a NULL left among them reads as 0 and becomes false rather
                    // than null: a row whose only non-null column is dispatcher_scan = 1 yields
                    // every other flag false and dispatcherScan true.
                    boolean stopOnSite = (int) statement.getLong(stopOnSiteIndex) != 0;
                    // The != 0 test runs after narrowing to int, so 1 gives true and 0 false, but
                    // 4294967296, whose low 32 bits are zero, would give false.
                    boolean failurePhoto = (int) statement.getLong(failurePhotoIndex) != 0;
                    boolean failureSurvey = (int) statement.getLong(failureSurveyIndex) != 0;
                    boolean driverPrepCheckList = (int) statement.getLong(driverPrepCheckListIndex) != 0;
                    boolean driverPrepBatchScanItems = (int) statement.getLong(driverPrepBatchScanItemsIndex) != 0;
                    boolean driverBatchScanItems = (int) statement.getLong(driverBatchScanItemsIndex) != 0;
                    boolean driverPrepScan = (int) statement.getLong(driverPrepScanIndex) != 0;
                    boolean driverScan = (int) statement.getLong(driverScanIndex) != 0;
                    boolean driverSignature = (int) statement.getLong(driverSignatureIndex) != 0;
                    boolean driverSignatureAndComment = (int) statement.getLong(driverSignatureAndCommentIndex) != 0;
                    boolean driverSignatureAndItemConcerns = (int) statement.getLong(driverSignatureAndItemConcernsIndex) != 0;
                    boolean driverContactless = (int) statement.getLong(driverContactlessIndex) != 0;
                    // The two method columns are the only non-boolean members of the group; a NULL
                    // among them reaches parseContactlessMethod as null.
                    ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(statement.isNull(driverContactlessMethodIndex) ? null : statement.getText(driverContactlessMethodIndex));
                    boolean driverRecipientIdentification = (int) statement.getLong(driverRecipientIdentificationIndex) != 0;
                    ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(statement.isNull(driverRecipientIdentificationMethodIndex) ? null : statement.getText(driverRecipientIdentificationMethodIndex));
                    boolean driverSurvey = (int) statement.getLong(driverSurveyIndex) != 0;
                    boolean driverComment = (int) statement.getLong(driverCommentIndex) != 0;
                    boolean driverPhoto = (int) statement.getLong(driverPhotoIndex) != 0;
                    boolean dropOffOnSite = (int) statement.getLong(dropOffOnSiteIndex) != 0;
                    boolean dropOffPrepCheckList = (int) statement.getLong(dropOffPrepCheckListIndex) != 0;
                    boolean dropOffPrepScan = (int) statement.getLong(dropOffPrepScanIndex) != 0;
                    boolean dropOffScan = (int) statement.getLong(dropOffScanIndex) != 0;
                    boolean dropOffSignature = (int) statement.getLong(dropOffSignatureIndex) != 0;
                    boolean dropOffSignatureAndComment = (int) statement.getLong(dropOffSignatureAndCommentIndex) != 0;
                    boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(dropOffSignatureAndItemConcernsIndex) != 0;
                    boolean dropOffContactless = (int) statement.getLong(dropOffContactlessIndex) != 0;
                    boolean dropOffComment = (int) statement.getLong(dropOffCommentIndex) != 0;
                    boolean dropOffPhoto = (int) statement.getLong(dropOffPhotoIndex) != 0;
                    boolean dispatcherScan = (int) statement.getLong(dispatcherScanIndex) != 0;
                    // Arguments follow the column order checked above, 29 in all; swapping two
                    // booleans here would still compile and quietly attach a value to the wrong
                    // requirement.
                    requires = new RoundStepRequiresEntity(stopOnSite, failurePhoto, failureSurvey, driverPrepCheckList,
                            driverPrepBatchScanItems, driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                            driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                            driverContactlessMethod, driverRecipientIdentification, driverRecipientIdentificationMethod,
                            driverSurvey, driverComment, driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan,
                            dropOffScan, dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                            dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                }
                // start and stop form a second embedded group handled the same way: null only when
                // both are NULL.
                TimeWindow timeWindow;
                if (statement.isNull(startIndex) && statement.isNull(stopIndex)) {
                    timeWindow = null;
                } else {
                    // With just one side set the window is still built, and the missing side is
                    // parsed from null; for example a row with start set and stop NULL yields a
                    // window whose stop is whatever parseOffsetDateTime(null) gives.
                    OffsetDateTime start = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(startIndex) ? null : statement.getText(startIndex));
                    OffsetDateTime stop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(stopIndex) ? null : statement.getText(stopIndex));
                    timeWindow = new TimeWindow(start, stop);
                }
                // requires and timeWindow are passed between other columns, after depart_time and
                // after sequence, so this argument order is not the column order.
                RoundStepEntity stepEntity = new RoundStepEntity(id, coordinates, type, travelTime, serviceTime,
                        violationTime, stopSequence, travelDistance, arriveTime, departTime, requires, taskId, sequence,
                        timeWindow, roundId, chargingAddress, chargingState);
                // The id is read again from the current row to fetch what loadParcels stored under
                // it; if nothing replaced the null put during the first pass, the result carries a
                // null parcel.
                ParcelWithRelations parcelWithRelations = (ParcelWithRelations) arrayMap.get(statement.getText(idIndex));
                result = new RoundStepWithParcel(stepEntity, parcelWithRelations);
            } else {
                // Empty result: the id pass stored nothing, loadParcels got an empty map, and null
                // is returned.
                result = null;
            }
        } finally {
            // Closing in finally releases the statement whether the method returns or a column
            // lookup or converter throws.
            statement.close();
        }
        return result;
    }

    /**
     * Same row decoding as findByParcelId, but the pattern is matched against round_step.id
     * directly, with no join. A pattern without % or _ acts as an exact match apart from ASCII
     * case, so a lookup by full id returns that step; a wildcard pattern can match several steps
     * and only the first is returned, though parcels are loaded for all of them.
     */
    private static RoundStepWithParcel findById(RoundStepDao_Impl dao, String pattern, SQLiteConnection connection) throws Exception {
        // Plain SELECT * on one table, so every column name is the step's own and the per-name
        // lookups below cannot pick up another table's column.
        SQLiteStatement statement = connection.prepare("SELECT * FROM round_step WHERE id LIKE ?");
        RoundStepWithParcel result;
        try {
            // The pattern is bound as text even when it is a full id; LIKE still applies, so a
            // pattern step_1 would also match stepX1, because _ stands for any one character.
            statement.bindText(1, pattern);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int coordinatesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coordinates");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            int travelTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "travel_time");
            int serviceTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "service_time");
            int violationTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "violation_time");
            int stopSequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_sequence");
            int travelDistanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "travel_distance");
            int arriveTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "arrive_time");
            int departTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "depart_time");
            int taskIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "task_id");
            int sequenceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
            int roundIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "round_id");
            int chargingAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charging_address");
            int chargingStateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "charging_state");
            int stopOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_on_site");
            int failurePhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failure_photo");
            int failureSurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failure_delivery_quality_survey");
            int driverPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_prep_check_list");
            int driverPrepBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_prep_batch_scan_items");
            int driverBatchScanItemsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_batch_scan_items");
            int driverPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_prep_scan");
            int driverScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_scan");
            int driverSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_signature");
            int driverSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_signature_and_comment");
            int driverSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_signature_and_item_concerns");
            int driverContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_contactless");
            int driverContactlessMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_contactless_method");
            int driverRecipientIdentificationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_recipient_identification");
            int driverRecipientIdentificationMethodIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_recipient_identification_method");
            int driverSurveyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_delivery_quality_survey");
            int driverCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_comment");
            int driverPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "driver_photo");
            int dropOffOnSiteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_on_site");
            int dropOffPrepCheckListIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_prep_check_list");
            int dropOffPrepScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_prep_scan");
            int dropOffScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_scan");
            int dropOffSignatureIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_signature");
            int dropOffSignatureAndCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_signature_and_comment");
            int dropOffSignatureAndItemConcernsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_signature_and_item_concerns");
            int dropOffContactlessIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_contactless");
            int dropOffCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_comment");
            int dropOffPhotoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "drop_off_photo");
            int dispatcherScanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dispatcher_scan");
            int startIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start");
            // start and stop are the last positions resolved; from here on no name lookups happen
            // per row.
            int stopIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop");
            // First pass collects the step ids so their parcels can be loaded together.
            ArrayMap arrayMap = new ArrayMap<>(0);
            // Each row contributes its id as a key with a null value; after this loop the
            // statement sits past the last row.
            while (statement.step()) {
                arrayMap.put(statement.getText(idIndex), null);
            }
            // Rewind before the decode so step returns the first row again; the bound pattern
            // stays in place.
            statement.reset();
            // Loads parcels for every matched step id, even though only the first step is returned
            // below.
            dao.loadParcels(connection, arrayMap);
            // Decoding starts from the same first row the id pass saw, so the id found here is one
            // of the map's keys.
            if (statement.step()) {
                String id = statement.getText(idIndex);
                // parseDoubleList receives the raw text of coordinates; the column is not tested
                // for NULL first.
                List coordinates = FenratroTypeConverters.parseDoubleList(statement.getText(coordinatesIndex));
                RoundStepType type = FenratroTypeConverters.parseRoundStepType(statement.isNull(typeIndex) ? null : statement.getText(typeIndex));
                // Non-null doubles: read straight from the row with no isNull test.
                double travelTime = statement.getDouble(travelTimeIndex);
                double serviceTime = statement.getDouble(serviceTimeIndex);
                double violationTime = statement.getDouble(violationTimeIndex);
                // Same int narrowing as findByParcelId: only the low 32 bits of the stored integer
                // survive.
                Integer stopSequence = statement.isNull(stopSequenceIndex) ? null : Integer.valueOf((int) statement.getLong(stopSequenceIndex));
                Double travelDistance = statement.isNull(travelDistanceIndex) ? null : Double.valueOf(statement.getDouble(travelDistanceIndex));
                OffsetDateTime arriveTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(arriveTimeIndex) ? null : statement.getText(arriveTimeIndex));
                OffsetDateTime departTime = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(departTimeIndex) ? null : statement.getText(departTimeIndex));
                // Optional text column: NULL maps to null without calling getText.
                String taskId = statement.isNull(taskIdIndex) ? null : statement.getText(taskIdIndex);
                // sequence is narrowed to int in the same way as stop_sequence.
                Integer sequence = statement.isNull(sequenceIndex) ? null : Integer.valueOf((int) statement.getLong(sequenceIndex));
                String roundId = statement.getText(roundIdIndex);
                String chargingAddress = statement.isNull(chargingAddressIndex) ? null : statement.getText(chargingAddressIndex);
                ChargingState chargingState = FenratroTypeConverters.parseChargingState(statement.isNull(chargingStateIndex) ? null : statement.getText(chargingStateIndex));
                // requires stays null only in the all-NULL case checked next; in every other case
                // all 29 values are read.
                RoundStepRequiresEntity requires;
                // The embedded requirements are absent when every one of their columns is null.
                if (statement.isNull(stopOnSiteIndex) && statement.isNull(failurePhotoIndex)
                        && statement.isNull(failureSurveyIndex) && statement.isNull(driverPrepCheckListIndex)
                        && statement.isNull(driverPrepBatchScanItemsIndex) && statement.isNull(driverBatchScanItemsIndex)
                        && statement.isNull(driverPrepScanIndex) && statement.isNull(driverScanIndex)
                        && statement.isNull(driverSignatureIndex) && statement.isNull(driverSignatureAndCommentIndex)
                        && statement.isNull(driverSignatureAndItemConcernsIndex) && statement.isNull(driverContactlessIndex)
                        && statement.isNull(driverContactlessMethodIndex) && statement.isNull(driverRecipientIdentificationIndex)
                        && statement.isNull(driverRecipientIdentificationMethodIndex) && statement.isNull(driverSurveyIndex)
                        && statement.isNull(driverCommentIndex) && statement.isNull(driverPhotoIndex)
                        && statement.isNull(dropOffOnSiteIndex) && statement.isNull(dropOffPrepCheckListIndex)
                        && statement.isNull(dropOffPrepScanIndex) && statement.isNull(dropOffScanIndex)
                        && statement.isNull(dropOffSignatureIndex) && statement.isNull(dropOffSignatureAndCommentIndex)
                        && statement.isNull(dropOffSignatureAndItemConcernsIndex) && statement.isNull(dropOffContactlessIndex)
                        && statement.isNull(dropOffCommentIndex) && statement.isNull(dropOffPhotoIndex)
                        && statement.isNull(dispatcherScanIndex)) {
                    requires = null;
                } else {
                    // Flag conversion: any value whose low 32 bits are non-zero is true; NULL and
                    // 0 are false.
                    boolean stopOnSite = (int) statement.getLong(stopOnSiteIndex) != 0;
                    boolean failurePhoto = (int) statement.getLong(failurePhotoIndex) != 0;
                    boolean failureSurvey = (int) statement.getLong(failureSurveyIndex) != 0;
                    boolean driverPrepCheckList = (int) statement.getLong(driverPrepCheckListIndex) != 0;
                    boolean driverPrepBatchScanItems = (int) statement.getLong(driverPrepBatchScanItemsIndex) != 0;
                    boolean driverBatchScanItems = (int) statement.getLong(driverBatchScanItemsIndex) != 0;
                    boolean driverPrepScan = (int) statement.getLong(driverPrepScanIndex) != 0;
                    boolean driverScan = (int) statement.getLong(driverScanIndex) != 0;
                    boolean driverSignature = (int) statement.getLong(driverSignatureIndex) != 0;
                    boolean driverSignatureAndComment = (int) statement.getLong(driverSignatureAndCommentIndex) != 0;
                    boolean driverSignatureAndItemConcerns = (int) statement.getLong(driverSignatureAndItemConcernsIndex) != 0;
                    boolean driverContactless = (int) statement.getLong(driverContactlessIndex) != 0;
                    // NULL method columns pass null to parseContactlessMethod instead of a text
                    // value.
                    ContactlessMethod driverContactlessMethod = FenratroTypeConverters.parseContactlessMethod(statement.isNull(driverContactlessMethodIndex) ? null : statement.getText(driverContactlessMethodIndex));
                    boolean driverRecipientIdentification = (int) statement.getLong(driverRecipientIdentificationIndex) != 0;
                    ContactlessMethod driverRecipientIdentificationMethod = FenratroTypeConverters.parseContactlessMethod(statement.isNull(driverRecipientIdentificationMethodIndex) ? null : statement.getText(driverRecipientIdentificationMethodIndex));
                    boolean driverSurvey = (int) statement.getLong(driverSurveyIndex) != 0;
                    boolean driverComment = (int) statement.getLong(driverCommentIndex) != 0;
                    boolean driverPhoto = (int) statement.getLong(driverPhotoIndex) != 0;
                    boolean dropOffOnSite = (int) statement.getLong(dropOffOnSiteIndex) != 0;
                    boolean dropOffPrepCheckList = (int) statement.getLong(dropOffPrepCheckListIndex) != 0;
                    boolean dropOffPrepScan = (int) statement.getLong(dropOffPrepScanIndex) != 0;
                    boolean dropOffScan = (int) statement.getLong(dropOffScanIndex) != 0;
                    boolean dropOffSignature = (int) statement.getLong(dropOffSignatureIndex) != 0;
                    boolean dropOffSignatureAndComment = (int) statement.getLong(dropOffSignatureAndCommentIndex) != 0;
                    boolean dropOffSignatureAndItemConcerns = (int) statement.getLong(dropOffSignatureAndItemConcernsIndex) != 0;
                    boolean dropOffContactless = (int) statement.getLong(dropOffContactlessIndex) != 0;
                    boolean dropOffComment = (int) statement.getLong(dropOffCommentIndex) != 0;
                    boolean dropOffPhoto = (int) statement.getLong(dropOffPhotoIndex) != 0;
                    boolean dispatcherScan = (int) statement.getLong(dispatcherScanIndex) != 0;
                    // Builds the requirements from all 29 values in column order.
                    requires = new RoundStepRequiresEntity(stopOnSite, failurePhoto, failureSurvey, driverPrepCheckList,
                            driverPrepBatchScanItems, driverBatchScanItems, driverPrepScan, driverScan, driverSignature,
                            driverSignatureAndComment, driverSignatureAndItemConcerns, driverContactless,
                            driverContactlessMethod, driverRecipientIdentification, driverRecipientIdentificationMethod,
                            driverSurvey, driverComment, driverPhoto, dropOffOnSite, dropOffPrepCheckList, dropOffPrepScan,
                            dropOffScan, dropOffSignature, dropOffSignatureAndComment, dropOffSignatureAndItemConcerns,
                            dropOffContactless, dropOffComment, dropOffPhoto, dispatcherScan);
                }
                TimeWindow timeWindow;
                // The time window is dropped only when both start and stop are NULL.
                if (statement.isNull(startIndex) && statement.isNull(stopIndex)) {
                    timeWindow = null;
                } else {
                    OffsetDateTime start = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(startIndex) ? null : statement.getText(startIndex));
                    OffsetDateTime stop = FenratroTypeConverters.parseOffsetDateTime(statement.isNull(stopIndex) ? null : statement.getText(stopIndex));
                    // TimeWindow is built even if only one of the two parsed times is non-null.
                    timeWindow = new TimeWindow(start, stop);
                }
                // The argument order places requires and timeWindow out of column order; keep it
                // matching findByParcelId if the entity changes.
                RoundStepEntity stepEntity = new RoundStepEntity(id, coordinates, type, travelTime, serviceTime,
                        violationTime, stopSequence, travelDistance, arriveTime, departTime, requires, taskId, sequence,
                        timeWindow, roundId, chargingAddress, chargingState);
                // The cast assumes loadParcels stored ParcelWithRelations values; a missing entry
                // gives a null parcel in the result.
                ParcelWithRelations parcelWithRelations = (ParcelWithRelations) arrayMap.get(statement.getText(idIndex));
                result = new RoundStepWithParcel(stepEntity, parcelWithRelations);
            } else {
                // Empty result: loadParcels ran with an empty map and nothing is built.
                result = null;
            }
        } finally {
            // The statement is closed on return and on any throw from binding, column lookup or
            // conversion.
            statement.close();
        }
        return result;
    }
}
