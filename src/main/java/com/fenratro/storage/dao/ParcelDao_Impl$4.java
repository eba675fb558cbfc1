/*
 * Writes one ParcelEntity back to SQLite as a single UPDATE that rewrites every listed column of
 * the parcel row whose id matches the entity's parcel id. createQuery supplies the statement text,
 * and bind fills its positional parameters 1 through 157 in the same order as the SET list, with
 * the parcel id bound once more at the end for the WHERE clause. Nested parts of the entity are
 * flattened into prefixed columns: contact and its building info, delivery location, source
 * location, recipient identification, collect data, the two time windows, the pickup, delivery and
 * service requirement sets, and the driver. When an optional nested part is absent, bind writes
 * NULL into every column that part owns, so the update clears whatever the row held for it. Values
 * that are not plain strings, numbers or flags (status, dates, maps, lists, contactless methods)
 * are turned into text through FenratroTypeConverters before binding.
 */
package com.fenratro.storage.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.squareup.moshi.JsonAdapter;
import com.fenratro.api.models.ParcelProgress;
import com.fenratro.api.models.PaymentType;
import com.fenratro.api.models.ServiceType;
import com.fenratro.core.model.BuildingInfo;
import com.fenratro.core.model.LocationCoordinates;
import com.fenratro.core.model.TimeWindow;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.CollectEntity;
import com.fenratro.storage.entities.ContactEntity;
import com.fenratro.storage.entities.DriverEntity;
import com.fenratro.storage.entities.LocationEntity;
import com.fenratro.storage.entities.ParcelEntity;
import com.fenratro.storage.entities.ParcelRequiresEntity;
import com.fenratro.storage.entities.RecipientIdentificationResultEntity;
import com.fenratro.storage.entities.RoundStepRequiresEntity;

import java.util.List;

/**
 * Room update adapter for the parcel table: the Room base class prepares a statement from
 * createQuery and hands it to bind together with the entity before executing it. The class
 * declares no fields of its own, so everything the update writes comes from the entity passed to
 * bind.
 */
class ParcelDao_Impl$4 extends EntityDeleteOrUpdateAdapter<ParcelEntity> {
    /**
     * Takes no arguments; all per-update data arrives through bind.
     */
    public ParcelDao_Impl$4() {
    }

    /**
     * Returns the fixed SQL text; it does not depend on the entity, so every update rewrites the
     * same full set of columns whether or not their values changed.
     */
    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes SQLite stop this statement and undo its own changes if a
        // constraint fails, while earlier statements in the same transaction keep their effects.
        // The column order in this SET list is the contract bind follows by index, so adding,
        // removing or reordering a column means renumbering every later bind call and moving the
        // final WHERE index, which is always one more than the SET column count.
        return "UPDATE OR ABORT `parcel` SET `id` = ?,`round_name` = ?,`delivery_status` = ?,`service_type` = ?,`progress` = ?,`task_id` = ?,`round_step_id` = ?,`client` = ?,`instructions` = ?,`category` = ?,`dimensions` = ?,`notification_sms_enabled` = ?,`notification_email_enabled` = ?,`metadata` = ?,`endpoint` = ?,`contactless_pin` = ?,`recipient_identification_pin` = ?,`payment_type` = ?,`price` = ?,`category_names` = ?,`has_dependency` = ?,`dependency` = ?,`initial_sequence` = ?,`platform` = ?,`sequence` = ?,`by` = ?,`contact_name` = ?,`contact_person` = ?,`contact_phone` = ?,`contact_extraPhones` = ?,`contact_digicode1` = ?,`contact_interphoneCode` = ?,`contact_floor` = ?,`contact_hasElevator` = ?,`contact_hasInterphone` = ?,`contact_digicode2` = ?,`location_address_lines` = ?,`location_street` = ?,`location_number` = ?,`location_address` = ?,`location_city` = ?,`location_zip` = ?,`location_country` = ?,`location_building` = ?,`location_geometry` = ?,`source_address_lines` = ?,`source_street` = ?,`source_number` = ?,`source_address` = ?,`source_city` = ?,`source_zip` = ?,`source_country` = ?,`source_building` = ?,`source_geometry` = ?,`recipient_identification_forced` = ?,`activated` = ?,`time_window_start` = ?,`time_window_stop` = ?,`point` = ?,`point_name` = ?,`point_id` = ?,`start` = ?,`stop` = ?,`estimated_time_window_start` = ?,`estimated_time_window_stop` = ?,`pickup_stop_on_site` = ?,`pickup_failure_photo` = ?,`pickup_failure_delivery_quality_survey` = ?,`pickup_driver_prep_check_list` = ?,`pickup_driver_prep_batch_scan_items` = ?,`pickup_driver_batch_scan_items` = ?,`pickup_driver_prep_scan` = ?,`pickup_driver_scan` = ?,`pickup_driver_signature` = ?,`pickup_driver_signature_and_comment` = ?,`pickup_driver_signature_and_item_concerns` = ?,`pickup_driver_contactless` = ?,`pickup_driver_contactless_method` = ?,`pickup_driver_recipient_identification` = ?,`pickup_driver_recipient_identification_method` = ?,`pickup_driver_delivery_quality_survey` = ?,`pickup_driver_comment` = ?,`pickup_driver_photo` = ?,`pickup_drop_off_on_site` = ?,`pickup_drop_off_prep_check_list` = ?,`pickup_drop_off_prep_scan` = ?,`pickup_drop_off_scan` = ?,`pickup_drop_off_signature` = ?,`pickup_drop_off_signature_and_comment` = ?,`pickup_drop_off_signature_and_item_concerns` = ?,`pickup_drop_off_contactless` = ?,`pickup_drop_off_comment` = ?,`pickup_drop_off_photo` = ?,`pickup_dispatcher_scan` = ?,`delivery_stop_on_site` = ?,`delivery_failure_photo` = ?,`delivery_failure_delivery_quality_survey` = ?,`delivery_driver_prep_check_list` = ?,`delivery_driver_prep_batch_scan_items` = ?,`delivery_driver_batch_scan_items` = ?,`delivery_driver_prep_scan` = ?,`delivery_driver_scan` = ?,`delivery_driver_signature` = ?,`delivery_driver_signature_and_comment` = ?,`delivery_driver_signature_and_item_concerns` = ?,`delivery_driver_contactless` = ?,`delivery_driver_contactless_method` = ?,`delivery_driver_recipient_identification` = ?,`delivery_driver_recipient_identification_method` = ?,`delivery_driver_delivery_quality_survey` = ?,`delivery_driver_comment` = ?,`delivery_driver_photo` = ?,`delivery_drop_off_on_site` = ?,`delivery_drop_off_prep_check_list` = ?,`delivery_drop_off_prep_scan` = ?,`delivery_drop_off_scan` = ?,`delivery_drop_off_signature` = ?,`delivery_drop_off_signature_and_comment` = ?,`delivery_drop_off_signature_and_item_concerns` = ?,`delivery_drop_off_contactless` = ?,`delivery_drop_off_comment` = ?,`delivery_drop_off_photo` = ?,`delivery_dispatcher_scan` = ?,`service_stop_on_site` = ?,`service_failure_photo` = ?,`service_failure_delivery_quality_survey` = ?,`service_driver_prep_check_list` = ?,`service_driver_prep_batch_scan_items` = ?,`service_driver_batch_scan_items` = ?,`service_driver_prep_scan` = ?,`service_driver_scan` = ?,`service_driver_signature` = ?,`service_driver_signature_and_comment` = ?,`service_driver_signature_and_item_concerns` = ?,`service_driver_contactless` = ?,`service_driver_contactless_method` = ?,`service_driver_recipient_identification` = ?,`service_driver_recipient_identification_method` = ?,`service_driver_delivery_quality_survey` = ?,`service_driver_comment` = ?,`service_driver_photo` = ?,`service_drop_off_on_site` = ?,`service_drop_off_prep_check_list` = ?,`service_drop_off_prep_scan` = ?,`service_drop_off_scan` = ?,`service_drop_off_signature` = ?,`service_drop_off_signature_and_comment` = ?,`service_drop_off_signature_and_item_concerns` = ?,`service_drop_off_contactless` = ?,`service_drop_off_comment` = ?,`service_drop_off_photo` = ?,`service_dispatcher_scan` = ?,`driver_id` = ?,`driver_lastName` = ?,`driver_firstName` = ?,`driver_picture` = ? WHERE `id` = ?";
    }

    /**
     * Binds each index from 1 to 157 on every path: each optional nested object has an else branch
     * that nulls the whole range it would have filled. Fields read without a null check must be
     * present: parcelId, taskId, client, platform, serviceType and progress (whose getValue is
     * called), location and collect (whose fields are read), and, when a driver exists, its id and
     * both names. A null serviceType, progress, location or collect throws NullPointerException
     * partway through binding, before the statement is executed.
     */
    @Override
    public final void bind(SQLiteStatement datasource, ParcelEntity entity) {
        // Scratch strings reused across the method: value holds the payment type text, value2 the
        // source geometry text and value3 the location geometry text. Each is assigned on both
        // branches of its if before it is read.
        String value;
        String value2;
        String value3;
        // Parameter 1 is the id column in the SET list; the same parcelId is bound again at 157
        // for the WHERE clause, so the row keeps its key and only the row already carrying that
        // key is touched.
        datasource.bindText(1, entity.parcelId);
        // Nullable text columns all follow one pattern: a null field binds SQL NULL, any other
        // value binds the string unchanged, so an empty string and a missing value stay
        // distinguishable in the table.
        if (entity.roundName == null) {
            datasource.bindNull(2);
        } else {
            datasource.bindText(2, entity.roundName);
        }
        JsonAdapter mapDoubleAdapter = FenratroTypeConverters.mapDoubleAdapter;
        // Delivery status goes through the shared converter and is bound with bindText directly,
        // with no null branch, unlike the optional text columns around it.
        datasource.bindText(3, FenratroTypeConverters.deliveryStatusToString(entity.deliveryStatus));
        ServiceType serviceType = entity.serviceType;
        // Service type and progress are stored as their getValue text rather than an ordinal, so
        // the stored text follows whatever getValue returns for each constant.
        datasource.bindText(4, serviceType.getValue());
        ParcelProgress progress = entity.progress;
        datasource.bindText(5, progress.getValue());
        // taskId and client are bound without a null branch, unlike roundStepId and instructions
        // beside them, so these two are expected to be set on every entity.
        datasource.bindText(6, entity.taskId);
        if (entity.roundStepId == null) {
            datasource.bindNull(7);
        } else {
            datasource.bindText(7, entity.roundStepId);
        }
        datasource.bindText(8, entity.client);
        if (entity.instructions == null) {
            datasource.bindNull(9);
        } else {
            datasource.bindText(9, entity.instructions);
        }
        if (entity.category == null) {
            datasource.bindNull(10);
        } else {
            datasource.bindText(10, entity.category);
        }
        // Dimensions become JSON text through mapToJson; whenever the converter returns null,
        // column 11 gets SQL NULL rather than an empty string.
        String mapToJson = FenratroTypeConverters.mapToJson(entity.dimensions);
        if (mapToJson == null) {
            datasource.bindNull(11);
        } else {
            datasource.bindText(11, mapToJson);
        }
        // Flags are stored as integers: true binds 1 and false binds 0, so a parcel with SMS
        // notification on and email off writes 1 into column 12 and 0 into column 13.
        datasource.bindLong(12, entity.notificationSmsEnabled ? 1L : 0L);
        datasource.bindLong(13, entity.notificationEmailEnabled ? 1L : 0L);
        // Metadata is serialized the same way as dimensions but through objectMapToJson; a null
        // result stores NULL in column 14.
        String objectMapToJson = FenratroTypeConverters.objectMapToJson(entity.metadata);
        if (objectMapToJson == null) {
            datasource.bindNull(14);
        } else {
            datasource.bindText(14, objectMapToJson);
        }
        if (entity.endpoint == null) {
            datasource.bindNull(15);
        } else {
            datasource.bindText(15, entity.endpoint);
        }
        if (entity.contactlessPin == null) {
            datasource.bindNull(16);
        } else {
            datasource.bindText(16, entity.contactlessPin);
        }
        if (entity.recipientIdentificationPin == null) {
            datasource.bindNull(17);
        } else {
            datasource.bindText(17, entity.recipientIdentificationPin);
        }
        // Payment type is optional: a null type leaves value null and stores NULL. The null check
        // is made on the resulting string rather than on the type, so a type whose getValue
        // returns null also ends up as NULL in column 18.
        PaymentType paymentType = entity.paymentType;
        if (paymentType != null) {
            value = paymentType.getValue();
        } else {
            value = null;
        }
        if (value == null) {
            datasource.bindNull(18);
        } else {
            datasource.bindText(18, value);
        }
        // A null price binds NULL; otherwise the boxed value is unboxed and bound as a double, so
        // a price of 12.5 is stored as the REAL 12.5.
        if (entity.price == null) {
            datasource.bindNull(19);
        } else {
            datasource.bindDouble(19, entity.price);
        }
        // Category names are flattened by joinListToCsvOrEmpty and bound with bindText with no
        // null branch, unlike the nullable text columns around them.
        datasource.bindText(20, FenratroTypeConverters.joinListToCsvOrEmpty(entity.categoryNames));
        if (entity.hasDependency == null) {
            datasource.bindNull(21);
        } else {
            datasource.bindText(21, entity.hasDependency);
        }
        if (entity.dependency == null) {
            datasource.bindNull(22);
        } else {
            datasource.bindText(22, entity.dependency);
        }
        // Sequence values are boxed integers: null becomes NULL, otherwise intValue is widened to
        // a long, so an initial sequence of 7 stores 7 in column 23.
        if (entity.initialSequence == null) {
            datasource.bindNull(23);
        } else {
            datasource.bindLong(23, entity.initialSequence.intValue());
        }
        datasource.bindText(24, entity.platform);
        // The current sequence follows the same rule on its own, so column 25 can be NULL or
        // differ from the initial sequence in column 23.
        if (entity.sequence == null) {
            datasource.bindNull(25);
        } else {
            datasource.bindLong(25, entity.sequence.intValue());
        }
        // The by field is optional text, nulled when absent like the others.
        if (entity.by == null) {
            datasource.bindNull(26);
        } else {
            datasource.bindText(26, entity.by);
        }
        // Contact data fills columns 27 to 36. With a contact but no building info only 31 to 36
        // are nulled; with no contact all ten are nulled, including the extra phones column, which
        // is otherwise always bound as text.
        ContactEntity contactEntity = entity.contact;
        if (contactEntity != null) {
            if (contactEntity.name == null) {
                datasource.bindNull(27);
            } else {
                datasource.bindText(27, contactEntity.name);
            }
            if (contactEntity.person == null) {
                datasource.bindNull(28);
            } else {
                datasource.bindText(28, contactEntity.person);
            }
            if (contactEntity.phone == null) {
                datasource.bindNull(29);
            } else {
                datasource.bindText(29, contactEntity.phone);
            }
            // Extra phones are joined into one text value with the same list joiner used for
            // category names and address lines.
            datasource.bindText(30, FenratroTypeConverters.joinListToCsvOrEmpty(contactEntity.extraPhones));
            BuildingInfo buildingInfo = contactEntity.buildingInfo;
            // Building info owns columns 31 to 36 and is optional inside an existing contact.
            if (buildingInfo != null) {
                if (buildingInfo.getDigicode1() == null) {
                    datasource.bindNull(31);
                } else {
                    datasource.bindText(31, buildingInfo.getDigicode1());
                }
                if (buildingInfo.getInterphoneCode() == null) {
                    datasource.bindNull(32);
                } else {
                    datasource.bindText(32, buildingInfo.getInterphoneCode());
                }
                // Floor is nullable; when present its value is bound as a double in column 33.
                if (buildingInfo.getFloor() == null) {
                    datasource.bindNull(33);
                } else {
                    datasource.bindDouble(33, buildingInfo.getFloor());
                }
                // Nullable Boolean flags pass through a nullable Integer: null stays NULL, true
                // becomes 1 and false 0, so a building known to lack an elevator stores 0 while
                // one with no elevator information stores NULL.
                Boolean bool = buildingInfo.getHasElevator();
                Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
                if (valueOf == null) {
                    datasource.bindNull(34);
                } else {
                    datasource.bindLong(34, valueOf.intValue());
                }
                // Interphone presence uses the same three-way mapping as the elevator flag,
                // writing 1, 0 or NULL into column 35.
                Boolean bool2 = buildingInfo.getHasInterphone();
                Integer valueOf2 = bool2 != null ? Integer.valueOf(bool2.booleanValue() ? 1 : 0) : null;
                if (valueOf2 == null) {
                    datasource.bindNull(35);
                } else {
                    datasource.bindLong(35, valueOf2.intValue());
                }
                if (buildingInfo.getDigicode2() == null) {
                    datasource.bindNull(36);
                } else {
                    datasource.bindText(36, buildingInfo.getDigicode2());
                }
            } else {
                // Without building info the six building columns are explicitly set to NULL, so
                // this update clears whatever building data the row held before.
                datasource.bindNull(31);
                datasource.bindNull(32);
                datasource.bindNull(33);
                datasource.bindNull(34);
                datasource.bindNull(35);
                datasource.bindNull(36);
            }
        } else {
            // No contact at all: every contact column from 27 through 36 becomes NULL, including
            // the extra phones and building columns.
            datasource.bindNull(27);
            datasource.bindNull(28);
            datasource.bindNull(29);
            datasource.bindNull(30);
            datasource.bindNull(31);
            datasource.bindNull(32);
            datasource.bindNull(33);
            datasource.bindNull(34);
            datasource.bindNull(35);
            datasource.bindNull(36);
        }
        // Location is read without a null check, so every entity passed here must carry one; its
        // fields occupy columns 37 to 45.
        LocationEntity locationEntity = entity.location;
        // Address lines are joined into one text value and bound with no null branch, while the
        // single-value address parts below are nullable.
        datasource.bindText(37, FenratroTypeConverters.joinListToCsvOrEmpty(locationEntity.addressLines));
        if (locationEntity.street == null) {
            datasource.bindNull(38);
        } else {
            datasource.bindText(38, locationEntity.street);
        }
        if (locationEntity.number == null) {
            datasource.bindNull(39);
        } else {
            datasource.bindText(39, locationEntity.number);
        }
        if (locationEntity.address == null) {
            datasource.bindNull(40);
        } else {
            datasource.bindText(40, locationEntity.address);
        }
        if (locationEntity.city == null) {
            datasource.bindNull(41);
        } else {
            datasource.bindText(41, locationEntity.city);
        }
        if (locationEntity.zip == null) {
            datasource.bindNull(42);
        } else {
            datasource.bindText(42, locationEntity.zip);
        }
        if (locationEntity.country == null) {
            datasource.bindNull(43);
        } else {
            datasource.bindText(43, locationEntity.country);
        }
        if (locationEntity.building == null) {
            datasource.bindNull(44);
        } else {
            datasource.bindText(44, locationEntity.building);
        }
        // Geometry reaches column 45 only if both the coordinates object and its list exist;
        // either one being null stores NULL. The list of doubles is turned into a single text
        // value by metadataDescriptionsToCsv.
        LocationCoordinates locationCoordinates = locationEntity.locationCoordinates;
        if (locationCoordinates != null) {
            List<Double> list = locationCoordinates.getGeometry();
            if (list == null) {
                value3 = null;
            } else {
                value3 = FenratroTypeConverters.metadataDescriptionsToCsv(list);
            }
            if (value3 == null) {
                datasource.bindNull(45);
            } else {
                datasource.bindText(45, value3);
            }
        } else {
            datasource.bindNull(45);
        }
        // Source mirrors the location layout nine columns later, at 46 to 54, but unlike location
        // it may be null, in which case all nine source columns are nulled.
        LocationEntity locationEntity2 = entity.source;
        if (locationEntity2 != null) {
            // As with location, address lines are always bound as text once a source exists.
            datasource.bindText(46, FenratroTypeConverters.joinListToCsvOrEmpty(locationEntity2.addressLines));
            if (locationEntity2.street == null) {
                datasource.bindNull(47);
            } else {
                datasource.bindText(47, locationEntity2.street);
            }
            if (locationEntity2.number == null) {
                datasource.bindNull(48);
            } else {
                datasource.bindText(48, locationEntity2.number);
            }
            if (locationEntity2.address == null) {
                datasource.bindNull(49);
            } else {
                datasource.bindText(49, locationEntity2.address);
            }
            if (locationEntity2.city == null) {
                datasource.bindNull(50);
            } else {
                datasource.bindText(50, locationEntity2.city);
            }
            if (locationEntity2.zip == null) {
                datasource.bindNull(51);
            } else {
                datasource.bindText(51, locationEntity2.zip);
            }
            if (locationEntity2.country == null) {
                datasource.bindNull(52);
            } else {
                datasource.bindText(52, locationEntity2.country);
            }
            if (locationEntity2.building == null) {
                datasource.bindNull(53);
            } else {
                datasource.bindText(53, locationEntity2.building);
            }
            // Source geometry follows the same two-level null rule as location geometry, writing
            // text or NULL into column 54.
            LocationCoordinates locationCoordinates2 = locationEntity2.locationCoordinates;
            if (locationCoordinates2 != null) {
                List<Double> list2 = locationCoordinates2.getGeometry();
                if (list2 == null) {
                    value2 = null;
                } else {
                    value2 = FenratroTypeConverters.metadataDescriptionsToCsv(list2);
                }
                if (value2 == null) {
                    datasource.bindNull(54);
                } else {
                    datasource.bindText(54, value2);
                }
            } else {
                datasource.bindNull(54);
            }
        } else {
            // No source: all nine source columns become NULL, clearing any earlier source address
            // in the row.
            datasource.bindNull(46);
            datasource.bindNull(47);
            datasource.bindNull(48);
            datasource.bindNull(49);
            datasource.bindNull(50);
            datasource.bindNull(51);
            datasource.bindNull(52);
            datasource.bindNull(53);
            datasource.bindNull(54);
        }
        // This statement stores only the forced flag of the recipient identification result; a
        // missing result stores NULL, which stays distinct from the 0 written for a result that
        // was not forced.
        RecipientIdentificationResultEntity recipientIdentificationResultEntity = entity.recipientIdentification;
        if (recipientIdentificationResultEntity != null) {
            datasource.bindLong(55, recipientIdentificationResultEntity.forced ? 1L : 0L);
        } else {
            datasource.bindNull(55);
        }
        // Collect data is read without a null check and fills columns 56 to 61; activated is
        // always written as 1 or 0.
        CollectEntity collectEntity = entity.collect;
        datasource.bindLong(56, collectEntity.activated ? 1L : 0L);
        // Collect window bounds are rendered to text by offsetDateTimeToString; whenever it
        // returns null, that bound is stored as NULL.
        String offsetDateTimeToString = FenratroTypeConverters.offsetDateTimeToString(collectEntity.timeWindowStart);
        if (offsetDateTimeToString == null) {
            datasource.bindNull(57);
        } else {
            datasource.bindText(57, offsetDateTimeToString);
        }
        String offsetDateTimeToString2 = FenratroTypeConverters.offsetDateTimeToString(collectEntity.timeWindowStop);
        if (offsetDateTimeToString2 == null) {
            datasource.bindNull(58);
        } else {
            datasource.bindText(58, offsetDateTimeToString2);
        }
        // Point, point name and point id are independent nullable text columns, 59 to 61.
        if (collectEntity.point == null) {
            datasource.bindNull(59);
        } else {
            datasource.bindText(59, collectEntity.point);
        }
        if (collectEntity.pointName == null) {
            datasource.bindNull(60);
        } else {
            datasource.bindText(60, collectEntity.pointName);
        }
        if (collectEntity.pointId == null) {
            datasource.bindNull(61);
        } else {
            datasource.bindText(61, collectEntity.pointId);
        }
        // The scheduled time window owns columns 62 and 63; a missing window nulls both, and each
        // bound is also nulled on its own when the converter returns null for it.
        TimeWindow timeWindow = entity.timeWindow;
        if (timeWindow != null) {
            String offsetDateTimeToString3 = FenratroTypeConverters.offsetDateTimeToString(timeWindow.getStart());
            if (offsetDateTimeToString3 == null) {
                datasource.bindNull(62);
            } else {
                datasource.bindText(62, offsetDateTimeToString3);
            }
            String offsetDateTimeToString4 = FenratroTypeConverters.offsetDateTimeToString(timeWindow.getStop());
            if (offsetDateTimeToString4 == null) {
                datasource.bindNull(63);
            } else {
                datasource.bindText(63, offsetDateTimeToString4);
            }
        } else {
            datasource.bindNull(62);
            datasource.bindNull(63);
        }
        // The estimated window uses the same layout and rules two columns later, at 64 and 65,
        // independent of the scheduled window.
        TimeWindow timeWindow2 = entity.estimatedTimeWindow;
        if (timeWindow2 != null) {
            String offsetDateTimeToString5 = FenratroTypeConverters.offsetDateTimeToString(timeWindow2.getStart());
            if (offsetDateTimeToString5 == null) {
                datasource.bindNull(64);
            } else {
                datasource.bindText(64, offsetDateTimeToString5);
            }
            String offsetDateTimeToString6 = FenratroTypeConverters.offsetDateTimeToString(timeWindow2.getStop());
            if (offsetDateTimeToString6 == null) {
                datasource.bindNull(65);
            } else {
                datasource.bindText(65, offsetDateTimeToString6);
            }
        } else {
            datasource.bindNull(64);
            datasource.bindNull(65);
        }
        // Requirement sets fill columns 66 to 152 in three blocks of 29: pickup 66 to 94, delivery
        // 95 to 123, service 124 to 152. Each block keeps the same field order, so a field's index
        // in one block plus 29 gives its index in the next; for example driverScan is bound at 73,
        // 102 and 131.
        ParcelRequiresEntity parcelRequiresEntity = entity.requires;
        if (parcelRequiresEntity != null) {
            RoundStepRequiresEntity roundStepRequiresEntity = parcelRequiresEntity.pickup;
            if (roundStepRequiresEntity != null) {
                // Within each block, 27 flags are stored as 1 or 0 and two method fields as text;
                // offsets from the block start are fixed, with stopOnSite at offset 0,
                // driverContactlessMethod at 12, driverRecipientIdentificationMethod at 14 and
                // dispatcherScan at 28.
                datasource.bindLong(66, roundStepRequiresEntity.stopOnSite ? 1L : 0L);
                datasource.bindLong(67, roundStepRequiresEntity.failurePhoto ? 1L : 0L);
                datasource.bindLong(68, roundStepRequiresEntity.failureDeliveryQualitySurvey ? 1L : 0L);
                datasource.bindLong(69, roundStepRequiresEntity.driverPrepCheckList ? 1L : 0L);
                datasource.bindLong(70, roundStepRequiresEntity.driverPrepBatchScanItems ? 1L : 0L);
                datasource.bindLong(71, roundStepRequiresEntity.driverBatchScanItems ? 1L : 0L);
                datasource.bindLong(72, roundStepRequiresEntity.driverPrepScan ? 1L : 0L);
                datasource.bindLong(73, roundStepRequiresEntity.driverScan ? 1L : 0L);
                datasource.bindLong(74, roundStepRequiresEntity.driverSignature ? 1L : 0L);
                datasource.bindLong(75, roundStepRequiresEntity.driverSignatureAndComment ? 1L : 0L);
                datasource.bindLong(76, roundStepRequiresEntity.driverSignatureAndItemConcerns ? 1L : 0L);
                datasource.bindLong(77, roundStepRequiresEntity.driverContactless ? 1L : 0L);
                // The contactless method is converted by contactlessMethodToString; a null result
                // stores NULL while the driverContactless flag before it is still written as 1 or
                // 0.
                String contactlessMethodToString = FenratroTypeConverters.contactlessMethodToString(roundStepRequiresEntity.driverContactlessMethod);
                if (contactlessMethodToString == null) {
                    datasource.bindNull(78);
                } else {
                    datasource.bindText(78, contactlessMethodToString);
                }
                datasource.bindLong(79, roundStepRequiresEntity.driverRecipientIdentification ? 1L : 0L);
                // The recipient identification method uses the same contactlessMethodToString
                // converter, so both method columns hold text in the same form.
                String contactlessMethodToString2 = FenratroTypeConverters.contactlessMethodToString(roundStepRequiresEntity.driverRecipientIdentificationMethod);
                if (contactlessMethodToString2 == null) {
                    datasource.bindNull(80);
                } else {
                    datasource.bindText(80, contactlessMethodToString2);
                }
                datasource.bindLong(81, roundStepRequiresEntity.driverDeliveryQualitySurvey ? 1L : 0L);
                datasource.bindLong(82, roundStepRequiresEntity.driverComment ? 1L : 0L);
                datasource.bindLong(83, roundStepRequiresEntity.driverPhoto ? 1L : 0L);
                datasource.bindLong(84, roundStepRequiresEntity.dropOffStopOnSite ? 1L : 0L);
                datasource.bindLong(85, roundStepRequiresEntity.dropOffPrepCheckList ? 1L : 0L);
                datasource.bindLong(86, roundStepRequiresEntity.dropOffPrepScan ? 1L : 0L);
                datasource.bindLong(87, roundStepRequiresEntity.dropOffScan ? 1L : 0L);
                datasource.bindLong(88, roundStepRequiresEntity.dropOffSignature ? 1L : 0L);
                datasource.bindLong(89, roundStepRequiresEntity.dropOffSignatureAndComment ? 1L : 0L);
                datasource.bindLong(90, roundStepRequiresEntity.dropOffSignatureAndItemConcerns ? 1L : 0L);
                datasource.bindLong(91, roundStepRequiresEntity.dropOffContactless ? 1L : 0L);
                datasource.bindLong(92, roundStepRequiresEntity.dropOffComment ? 1L : 0L);
                datasource.bindLong(93, roundStepRequiresEntity.dropOffPhoto ? 1L : 0L);
                datasource.bindLong(94, roundStepRequiresEntity.dispatcherScan ? 1L : 0L);
            } else {
                // A missing pickup set nulls all 29 of its columns, flags included, so NULL there
                // means no pickup set while 0 means a set with that requirement turned off.
                datasource.bindNull(66);
                datasource.bindNull(67);
                datasource.bindNull(68);
                datasource.bindNull(69);
                datasource.bindNull(70);
                datasource.bindNull(71);
                datasource.bindNull(72);
                datasource.bindNull(73);
                datasource.bindNull(74);
                datasource.bindNull(75);
                datasource.bindNull(76);
                datasource.bindNull(77);
                datasource.bindNull(78);
                datasource.bindNull(79);
                datasource.bindNull(80);
                datasource.bindNull(81);
                datasource.bindNull(82);
                datasource.bindNull(83);
                datasource.bindNull(84);
                datasource.bindNull(85);
                datasource.bindNull(86);
                datasource.bindNull(87);
                datasource.bindNull(88);
                datasource.bindNull(89);
                datasource.bindNull(90);
                datasource.bindNull(91);
                datasource.bindNull(92);
                datasource.bindNull(93);
                datasource.bindNull(94);
            }
            // The delivery set repeats the pickup layout shifted by 29, filling columns 95 to 123.
            RoundStepRequiresEntity roundStepRequiresEntity2 = parcelRequiresEntity.delivery;
            if (roundStepRequiresEntity2 != null) {
                datasource.bindLong(95, roundStepRequiresEntity2.stopOnSite ? 1L : 0L);
                datasource.bindLong(96, roundStepRequiresEntity2.failurePhoto ? 1L : 0L);
                datasource.bindLong(97, roundStepRequiresEntity2.failureDeliveryQualitySurvey ? 1L : 0L);
                datasource.bindLong(98, roundStepRequiresEntity2.driverPrepCheckList ? 1L : 0L);
                datasource.bindLong(99, roundStepRequiresEntity2.driverPrepBatchScanItems ? 1L : 0L);
                datasource.bindLong(100, roundStepRequiresEntity2.driverBatchScanItems ? 1L : 0L);
                datasource.bindLong(101, roundStepRequiresEntity2.driverPrepScan ? 1L : 0L);
                datasource.bindLong(102, roundStepRequiresEntity2.driverScan ? 1L : 0L);
                datasource.bindLong(103, roundStepRequiresEntity2.driverSignature ? 1L : 0L);
                datasource.bindLong(104, roundStepRequiresEntity2.driverSignatureAndComment ? 1L : 0L);
                datasource.bindLong(105, roundStepRequiresEntity2.driverSignatureAndItemConcerns ? 1L : 0L);
                datasource.bindLong(106, roundStepRequiresEntity2.driverContactless ? 1L : 0L);
                // Delivery method fields land at 107 and 109, the same offsets 12 and 14 used in
                // the pickup block.
                String contactlessMethodToString3 = FenratroTypeConverters.contactlessMethodToString(roundStepRequiresEntity2.driverContactlessMethod);
                if (contactlessMethodToString3 == null) {
                    datasource.bindNull(107);
                } else {
                    datasource.bindText(107, contactlessMethodToString3);
                }
                datasource.bindLong(108, roundStepRequiresEntity2.driverRecipientIdentification ? 1L : 0L);
                String contactlessMethodToString4 = FenratroTypeConverters.contactlessMethodToString(roundStepRequiresEntity2.driverRecipientIdentificationMethod);
                if (contactlessMethodToString4 == null) {
                    datasource.bindNull(109);
                } else {
                    datasource.bindText(109, contactlessMethodToString4);
                }
                datasource.bindLong(110, roundStepRequiresEntity2.driverDeliveryQualitySurvey ? 1L : 0L);
                datasource.bindLong(111, roundStepRequiresEntity2.driverComment ? 1L : 0L);
                datasource.bindLong(112, roundStepRequiresEntity2.driverPhoto ? 1L : 0L);
                datasource.bindLong(113, roundStepRequiresEntity2.dropOffStopOnSite ? 1L : 0L);
                datasource.bindLong(114, roundStepRequiresEntity2.dropOffPrepCheckList ? 1L : 0L);
                datasource.bindLong(115, roundStepRequiresEntity2.dropOffPrepScan ? 1L : 0L);
                datasource.bindLong(116, roundStepRequiresEntity2.dropOffScan ? 1L : 0L);
                datasource.bindLong(117, roundStepRequiresEntity2.dropOffSignature ? 1L : 0L);
                datasource.bindLong(118, roundStepRequiresEntity2.dropOffSignatureAndComment ? 1L : 0L);
                datasource.bindLong(119, roundStepRequiresEntity2.dropOffSignatureAndItemConcerns ? 1L : 0L);
                datasource.bindLong(120, roundStepRequiresEntity2.dropOffContactless ? 1L : 0L);
                datasource.bindLong(121, roundStepRequiresEntity2.dropOffComment ? 1L : 0L);
                datasource.bindLong(122, roundStepRequiresEntity2.dropOffPhoto ? 1L : 0L);
                datasource.bindLong(123, roundStepRequiresEntity2.dispatcherScan ? 1L : 0L);
            } else {
                // A missing delivery set nulls columns 95 to 123 without touching the pickup or
                // service columns.
                datasource.bindNull(95);
                datasource.bindNull(96);
                datasource.bindNull(97);
                datasource.bindNull(98);
                datasource.bindNull(99);
                datasource.bindNull(100);
                datasource.bindNull(101);
                datasource.bindNull(102);
                datasource.bindNull(103);
                datasource.bindNull(104);
                datasource.bindNull(105);
                datasource.bindNull(106);
                datasource.bindNull(107);
                datasource.bindNull(108);
                datasource.bindNull(109);
                datasource.bindNull(110);
                datasource.bindNull(111);
                datasource.bindNull(112);
                datasource.bindNull(113);
                datasource.bindNull(114);
                datasource.bindNull(115);
                datasource.bindNull(116);
                datasource.bindNull(117);
                datasource.bindNull(118);
                datasource.bindNull(119);
                datasource.bindNull(120);
                datasource.bindNull(121);
                datasource.bindNull(122);
                datasource.bindNull(123);
            }
            // The service set repeats the layout once more, shifted by 58 from pickup, filling
            // columns 124 to 152.
            RoundStepRequiresEntity roundStepRequiresEntity3 = parcelRequiresEntity.service;
            if (roundStepRequiresEntity3 != null) {
                datasource.bindLong(124, roundStepRequiresEntity3.stopOnSite ? 1L : 0L);
                datasource.bindLong(125, roundStepRequiresEntity3.failurePhoto ? 1L : 0L);
                datasource.bindLong(126, roundStepRequiresEntity3.failureDeliveryQualitySurvey ? 1L : 0L);
                datasource.bindLong(127, roundStepRequiresEntity3.driverPrepCheckList ? 1L : 0L);
                datasource.bindLong(128, roundStepRequiresEntity3.driverPrepBatchScanItems ? 1L : 0L);
                datasource.bindLong(129, roundStepRequiresEntity3.driverBatchScanItems ? 1L : 0L);
                datasource.bindLong(130, roundStepRequiresEntity3.driverPrepScan ? 1L : 0L);
                datasource.bindLong(131, roundStepRequiresEntity3.driverScan ? 1L : 0L);
                datasource.bindLong(132, roundStepRequiresEntity3.driverSignature ? 1L : 0L);
                datasource.bindLong(133, roundStepRequiresEntity3.driverSignatureAndComment ? 1L : 0L);
                datasource.bindLong(134, roundStepRequiresEntity3.driverSignatureAndItemConcerns ? 1L : 0L);
                datasource.bindLong(135, roundStepRequiresEntity3.driverContactless ? 1L : 0L);
                // Service method fields land at 136 and 138, again at offsets 12 and 14 within the
                // block.
                String contactlessMethodToString5 = FenratroTypeConverters.contactlessMethodToString(roundStepRequiresEntity3.driverContactlessMethod);
                if (contactlessMethodToString5 == null) {
                    datasource.bindNull(136);
                } else {
                    datasource.bindText(136, contactlessMethodToString5);
                }
                datasource.bindLong(137, roundStepRequiresEntity3.driverRecipientIdentification ? 1L : 0L);
                String contactlessMethodToString6 = FenratroTypeConverters.contactlessMethodToString(roundStepRequiresEntity3.driverRecipientIdentificationMethod);
                if (contactlessMethodToString6 == null) {
                    datasource.bindNull(138);
                } else {
                    datasource.bindText(138, contactlessMethodToString6);
                }
                datasource.bindLong(139, roundStepRequiresEntity3.driverDeliveryQualitySurvey ? 1L : 0L);
                datasource.bindLong(140, roundStepRequiresEntity3.driverComment ? 1L : 0L);
                datasource.bindLong(141, roundStepRequiresEntity3.driverPhoto ? 1L : 0L);
                datasource.bindLong(142, roundStepRequiresEntity3.dropOffStopOnSite ? 1L : 0L);
                datasource.bindLong(143, roundStepRequiresEntity3.dropOffPrepCheckList ? 1L : 0L);
                datasource.bindLong(144, roundStepRequiresEntity3.dropOffPrepScan ? 1L : 0L);
                datasource.bindLong(145, roundStepRequiresEntity3.dropOffScan ? 1L : 0L);
                datasource.bindLong(146, roundStepRequiresEntity3.dropOffSignature ? 1L : 0L);
                datasource.bindLong(147, roundStepRequiresEntity3.dropOffSignatureAndComment ? 1L : 0L);
                datasource.bindLong(148, roundStepRequiresEntity3.dropOffSignatureAndItemConcerns ? 1L : 0L);
                datasource.bindLong(149, roundStepRequiresEntity3.dropOffContactless ? 1L : 0L);
                datasource.bindLong(150, roundStepRequiresEntity3.dropOffComment ? 1L : 0L);
                datasource.bindLong(151, roundStepRequiresEntity3.dropOffPhoto ? 1L : 0L);
                datasource.bindLong(152, roundStepRequiresEntity3.dispatcherScan ? 1L : 0L);
            } else {
                // A missing service set nulls columns 124 to 152 only.
                datasource.bindNull(124);
                datasource.bindNull(125);
                datasource.bindNull(126);
                datasource.bindNull(127);
                datasource.bindNull(128);
                datasource.bindNull(129);
                datasource.bindNull(130);
                datasource.bindNull(131);
                datasource.bindNull(132);
                datasource.bindNull(133);
                datasource.bindNull(134);
                datasource.bindNull(135);
                datasource.bindNull(136);
                datasource.bindNull(137);
                datasource.bindNull(138);
                datasource.bindNull(139);
                datasource.bindNull(140);
                datasource.bindNull(141);
                datasource.bindNull(142);
                datasource.bindNull(143);
                datasource.bindNull(144);
                datasource.bindNull(145);
                datasource.bindNull(146);
                datasource.bindNull(147);
                datasource.bindNull(148);
                datasource.bindNull(149);
                datasource.bindNull(150);
                datasource.bindNull(151);
                datasource.bindNull(152);
            }
        } else {
            // With no requirements object at all, all 87 requirement columns from 66 to 152 are
            // nulled at once, the same stored outcome as all three sets being missing.
            datasource.bindNull(66);
            datasource.bindNull(67);
            datasource.bindNull(68);
            datasource.bindNull(69);
            datasource.bindNull(70);
            datasource.bindNull(71);
            datasource.bindNull(72);
            datasource.bindNull(73);
            datasource.bindNull(74);
            datasource.bindNull(75);
            datasource.bindNull(76);
            datasource.bindNull(77);
            datasource.bindNull(78);
            datasource.bindNull(79);
            datasource.bindNull(80);
            datasource.bindNull(81);
            datasource.bindNull(82);
            datasource.bindNull(83);
            datasource.bindNull(84);
            datasource.bindNull(85);
            datasource.bindNull(86);
            datasource.bindNull(87);
            datasource.bindNull(88);
            datasource.bindNull(89);
            datasource.bindNull(90);
            datasource.bindNull(91);
            datasource.bindNull(92);
            datasource.bindNull(93);
            datasource.bindNull(94);
            datasource.bindNull(95);
            datasource.bindNull(96);
            datasource.bindNull(97);
            datasource.bindNull(98);
            datasource.bindNull(99);
            datasource.bindNull(100);
            datasource.bindNull(101);
            datasource.bindNull(102);
            datasource.bindNull(103);
            datasource.bindNull(104);
            datasource.bindNull(105);
            datasource.bindNull(106);
            datasource.bindNull(107);
            datasource.bindNull(108);
            datasource.bindNull(109);
            datasource.bindNull(110);
            datasource.bindNull(111);
            datasource.bindNull(112);
            datasource.bindNull(113);
            datasource.bindNull(114);
            datasource.bindNull(115);
            datasource.bindNull(116);
            datasource.bindNull(117);
            datasource.bindNull(118);
            datasource.bindNull(119);
            datasource.bindNull(120);
            datasource.bindNull(121);
            datasource.bindNull(122);
            datasource.bindNull(123);
            datasource.bindNull(124);
            datasource.bindNull(125);
            datasource.bindNull(126);
            datasource.bindNull(127);
            datasource.bindNull(128);
            datasource.bindNull(129);
            datasource.bindNull(130);
            datasource.bindNull(131);
            datasource.bindNull(132);
            datasource.bindNull(133);
            datasource.bindNull(134);
            datasource.bindNull(135);
            datasource.bindNull(136);
            datasource.bindNull(137);
            datasource.bindNull(138);
            datasource.bindNull(139);
            datasource.bindNull(140);
            datasource.bindNull(141);
            datasource.bindNull(142);
            datasource.bindNull(143);
            datasource.bindNull(144);
            datasource.bindNull(145);
            datasource.bindNull(146);
            datasource.bindNull(147);
            datasource.bindNull(148);
            datasource.bindNull(149);
            datasource.bindNull(150);
            datasource.bindNull(151);
            datasource.bindNull(152);
        }
        // A driver, when present, must have an id and both names, which are bound without null
        // checks; only the picture may be null. With no driver all four driver columns, 153 to
        // 156, become NULL, clearing any driver data the row held before.
        DriverEntity driverEntity = entity.driver;
        if (driverEntity != null) {
            datasource.bindText(153, driverEntity.id);
            datasource.bindText(154, driverEntity.lastName);
            datasource.bindText(155, driverEntity.firstName);
            if (driverEntity.picture == null) {
                datasource.bindNull(156);
            } else {
                datasource.bindText(156, driverEntity.picture);
            }
        } else {
            datasource.bindNull(153);
            datasource.bindNull(154);
            datasource.bindNull(155);
            datasource.bindNull(156);
        }
        // The last parameter feeds WHERE id = ?, so the entity's parcelId selects the row; if no
        // row carries that id, the UPDATE changes nothing and raises no error.
        datasource.bindText(157, entity.parcelId);
    }
}
