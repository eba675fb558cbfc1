/*
 * Describes one fixed SQLite schema of thirty-seven tables to the Room runtime by supplying the
 * callbacks of a RoomOpenDelegate. createAllTables() issues the CREATE TABLE and CREATE INDEX
 * statements and stamps room_master_table with the same identity hash given to the superclass,
 * while dropAllTables() removes the thirty-seven tables again. onOpen() turns on foreign key
 * enforcement for the connection it receives before handing it to the owning database's
 * invalidation tracker, and onPreMigrate() clears FTS sync triggers. onValidateSchema() rebuilds
 * the expected TableInfo for each table, in the same order as creation, and compares it with what
 * the connection reports, stopping at the first table that differs.
 */
package com.fenratro.storage;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of Room's RoomOpenDelegate whose callbacks hold the table definitions. The create
 * statements, the drop list and the validation blocks all name the same thirty-seven tables, so
 * adding, renaming or removing a table means touching all three places together, along with the
 * version and hash strings handed to the superclass in the constructor.
 */
class FenratroDatabase_Impl$1 extends RoomOpenDelegate {
    /**
     * Used only by onOpen(), which passes each connection on after enabling foreign keys.
     */
    public final FenratroDatabase_Impl database;

    /**
     * Takes the database object that onOpen() later needs. Nothing checks the argument here, so a
     * null value is stored as is and only surfaces as a NullPointerException once onOpen() calls
     * initInvalidationTracker on it.
     */
    public FenratroDatabase_Impl$1(FenratroDatabase_Impl fenratroDatabase_Impl) {
        // Passes schema version 84 and two hash strings to RoomOpenDelegate. The first hash is the
        // same text that createAllTables() writes into room_master_table, so a database this
        // delegate creates carries exactly the hash it announces. When the schema statements
        // change, the version and this string have to move with them, or the stored and expected
        // values drift apart. The strings are opaque and must be kept verbatim in both places.
        super(84, "4f01857a2ea855132a799a127b3a112b", "51f1ffec0d4fe78f7035995011a33ae3");
        // Kept in a final field because onOpen() runs after construction, once per connection it
        // is handed, and needs the same database object each time.
        this.database = fenratroDatabase_Impl;
    }

    // Creates every table and index of the schema.
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // The metadata table is created before platform even though its platform_id references
        // platform. SQLite accepts a foreign key to a table that does not exist yet and looks up
        // the parent only when rows are written, so the statement order in this method does not
        // have to follow the parent-child order. ON DELETE CASCADE means removing a platform row
        // removes the metadata rows whose platform_id equals its id, provided the connection has
        // foreign keys switched on by onOpen().
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `metadata` (`id` TEXT NOT NULL, `provided_on` TEXT NOT NULL, `scope` TEXT NOT NULL, `condition` TEXT, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `platform_id` TEXT NOT NULL, `description` TEXT NOT NULL, `metadata_enum` TEXT, `required` INTEGER, `min` INTEGER, `max` INTEGER, `visible` TEXT NOT NULL, `pattern` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign key column in createAllTables() gets its own index. When a parent row is deleted, SQLite
        // looks up the child rows through that column, so the index keeps a cascade from scanning
        // the whole child table. Index names here must match the TableInfo.Index names in onValidateSchema()
        // exactly.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_metadata_platform_id` ON `metadata` (`platform_id`)");
        // The user table declares no foreign keys, so its user_role_id and platform_id are plain
        // NOT NULL TEXT columns: SQLite does not check that a matching role or platform row
        // exists, and deleting either parent leaves user rows untouched. It also gets no index,
        // which onValidateSchema() mirrors with two empty sets for this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `language` TEXT NOT NULL, `email` TEXT NOT NULL, `picture` TEXT, `ratingTotal` REAL NOT NULL, `ratingCount` INTEGER NOT NULL, `phone_number` TEXT, `user_role_id` TEXT NOT NULL, `platform_id` TEXT NOT NULL, `collectionPoint` TEXT, `unavailable` INTEGER NOT NULL, `client` TEXT, `timesheet_day_id` TEXT, `timesheet_day_start_timestamp` TEXT, `timesheet_day_stop_timestamp` TEXT, `timesheet_break_id` TEXT, `timesheet_break_start_timestamp` TEXT, `timesheet_break_stop_timestamp` TEXT, PRIMARY KEY(`id`))");
        // Several platform columns carry DEFAULT clauses: 1 for
        // driver_create_item_barcode_once_a_day and 0 for the five columns after it. A default
        // only fills a value when an INSERT leaves the column out; an INSERT that names the column
        // with NULL still fails its NOT NULL rule. Each DEFAULT must reappear, as the same text,
        // in the Column built for that name in onValidateSchema(), or a freshly created database
        // fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `platform` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_path` TEXT, `picture` TEXT, `scan_with_type` INTEGER NOT NULL, `hide_round_total_time` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `display_original_eta_to_driver` INTEGER NOT NULL, `primary_color` TEXT, `returned_product_catalog` INTEGER NOT NULL, `disable_gps_security` INTEGER NOT NULL, `default_barcode_encoding` TEXT, `snake` TEXT NOT NULL, `driver_round_resequence` INTEGER NOT NULL, `driver_round_transfer` INTEGER NOT NULL, `driver_can_reject_at_preparation` INTEGER NOT NULL, `driver_can_put_item_as_damaged` INTEGER NOT NULL, `driver_can_prepare_in_advance` INTEGER NOT NULL, `driver_task_sequence` INTEGER NOT NULL, `driver_round_force_confirm` INTEGER NOT NULL, `driver_round_close` INTEGER NOT NULL, `driver_create_item` INTEGER NOT NULL, `allow_product_rejection` INTEGER NOT NULL, `driver_round_creation` INTEGER NOT NULL, `user_timesheet_enabled` INTEGER NOT NULL, `driver_can_select_round` INTEGER NOT NULL, `driver_can_select_multiple_rounds_in_same_day` INTEGER NOT NULL, `driver_can_select_future_round` INTEGER NOT NULL, `can_create_pickups` INTEGER NOT NULL, `driver_can_return_delivery_assets` INTEGER NOT NULL, `driver_can_drop_delivery_assets` INTEGER NOT NULL, `driver_warning_for_pending_items` INTEGER NOT NULL, `driver_should_validate_forced_onsite_address` INTEGER NOT NULL, `driver_can_search_task_by_barcode` INTEGER NOT NULL, `can_return_crates` INTEGER NOT NULL, `allow_saving_pictures_in_gallery` INTEGER NOT NULL, `driver_hide_custom_failure_reason` INTEGER NOT NULL, `driver_create_item_barcode_once_a_day` INTEGER NOT NULL DEFAULT 1, `driver_create_item_one_by_one` INTEGER NOT NULL DEFAULT 0, `hide_route_info_on_preparation` INTEGER NOT NULL DEFAULT 0, `digital_transport_document` INTEGER NOT NULL DEFAULT 0, `require_digital_transport_document_on_start` INTEGER NOT NULL DEFAULT 0, `delivery_quality_survey` INTEGER NOT NULL DEFAULT 0, `enabled` INTEGER NOT NULL, `desired_accuracy` REAL, `distance_filter` REAL, `updated_interval` INTEGER, `fastest_update_interval` INTEGER, `length` TEXT NOT NULL, `currency` TEXT NOT NULL, `logoURL` TEXT, `headerURL` TEXT, `iconURL` TEXT, PRIMARY KEY(`id`))");
        // role is a standalone table with a single-column key. No table in this schema declares a
        // foreign key to it, so deleting a role removes no other rows, and user.user_role_id is
        // not checked against it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `role` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `privileges` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Three TEXT columns of round (dimensions, metadata, senders) are NOT NULL with the
        // default literal '[]'. Rows inserted without them get that two-character string, which is
        // why the matching Column entries in onValidateSchema() carry the default with its quotes.
        // round itself declares no foreign key, but round_step and round_log both point at it with
        // cascading deletes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `round` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `name` TEXT NOT NULL, `encoded_path` TEXT NOT NULL, `order_count` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `total_distance` REAL NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `picture` TEXT NOT NULL, `hub_id` TEXT NOT NULL, `categories` TEXT, `platform` TEXT NOT NULL, `associated` TEXT, `associated_name` TEXT, `scanDeactivated` INTEGER NOT NULL, `dimensions` TEXT NOT NULL DEFAULT '[]', `metadata` TEXT NOT NULL DEFAULT '[]', `senders` TEXT NOT NULL DEFAULT '[]', `dispatcherSignature` INTEGER NOT NULL, `scan_start` INTEGER NOT NULL, `scan_end` INTEGER NOT NULL, `file_name` TEXT, `vehicle_name` TEXT, PRIMARY KEY(`id`))");
        // round_step rows belong to a round through round_id, which is NOT NULL, so once foreign
        // keys are on each step must name a round that exists. Deleting a round cascades here and
        // onward: the round_step rows go, then parcel rows whose round_step_id pointed at them,
        // then those parcels' own children. Several nullable INTEGER columns here declare DEFAULT
        // 0; they still accept NULL when an insert writes NULL explicitly.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `round_step` (`id` TEXT NOT NULL, `coordinates` TEXT NOT NULL, `type` TEXT, `travel_time` REAL NOT NULL, `service_time` REAL NOT NULL, `violation_time` REAL NOT NULL, `stop_sequence` INTEGER, `travel_distance` REAL, `arrive_time` TEXT, `depart_time` TEXT, `task_id` TEXT, `sequence` INTEGER, `round_id` TEXT NOT NULL, `charging_address` TEXT, `charging_state` TEXT, `stop_on_site` INTEGER, `failure_photo` INTEGER, `failure_delivery_quality_survey` INTEGER DEFAULT 0, `driver_prep_check_list` INTEGER, `driver_prep_batch_scan_items` INTEGER, `driver_batch_scan_items` INTEGER, `driver_prep_scan` INTEGER, `driver_scan` INTEGER, `driver_signature` INTEGER, `driver_signature_and_comment` INTEGER, `driver_signature_and_item_concerns` INTEGER, `driver_contactless` INTEGER, `driver_contactless_method` TEXT, `driver_recipient_identification` INTEGER DEFAULT 0, `driver_recipient_identification_method` TEXT, `driver_delivery_quality_survey` INTEGER DEFAULT 0, `driver_comment` INTEGER, `driver_photo` INTEGER, `drop_off_on_site` INTEGER, `drop_off_prep_check_list` INTEGER, `drop_off_prep_scan` INTEGER, `drop_off_scan` INTEGER, `drop_off_signature` INTEGER, `drop_off_signature_and_comment` INTEGER, `drop_off_signature_and_item_concerns` INTEGER, `drop_off_contactless` INTEGER, `drop_off_comment` INTEGER, `drop_off_photo` INTEGER, `dispatcher_scan` INTEGER, `start` TEXT, `stop` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`round_id`) REFERENCES `round`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_round_step_round_id` ON `round_step` (`round_id`)");
        // sfs_flow is standalone: all fourteen columns are NOT NULL, none has a default, and no
        // other table references it, so an insert must supply a non-null value for each of the
        // fourteen columns or it fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sfs_flow` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `flux` TEXT NOT NULL, `maxPlanningDays` INTEGER NOT NULL, `planningFlow` INTEGER NOT NULL, `allowOverbookingCurrentTimeslot` INTEGER NOT NULL, `enforceCutoffTime` INTEGER NOT NULL, `ignoreCapacityConstraint` INTEGER NOT NULL, `allowFromTrackingPage` INTEGER NOT NULL, `numberOfDays` INTEGER NOT NULL, `numberOfReplanings` INTEGER NOT NULL, `isMaximumDaysReplaningsEnabled` INTEGER NOT NULL, `isMaximumNumberReplaningsEnabled` INTEGER NOT NULL, `flexibleTimewindows` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id, name and address_lines are required in hub; the address parts after them are
        // nullable. The same set of field names reappears in parcel under location_ and source_
        // prefixes, where address_lines stays required for location_ but is nullable for source_.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hub` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address_lines` TEXT NOT NULL, `street` TEXT, `number` TEXT, `address` TEXT, `city` TEXT, `zip` TEXT, `country` TEXT, `building` TEXT, `geometry` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other foreign keys in this schema, hub_contact's reference to hub uses ON
        // DELETE NO ACTION instead of CASCADE. With foreign keys on, deleting a hub that still has
        // contacts fails at the end of the statement rather than removing the contacts, so
        // contacts have to be deleted before their hub. onValidateSchema() expects NO ACTION for
        // both actions on this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hub_contact` (`id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `hub_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`hub_id`) REFERENCES `hub`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_hub_contact_hub_id` ON `hub_contact` (`hub_id`)");
        // parcel is the widest table, at 156 columns, and the parent of most others: parcel_item,
        // parcel_service, sent_notification, product, returned_product, delivery_asset and
        // return_asset all cascade from it. Its own link upward, round_step_id, is nullable;
        // SQLite skips the foreign key check when a child key is NULL, so a parcel may exist
        // without any round_step, and such a parcel is untouched when steps are deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `parcel` (`id` TEXT NOT NULL, `round_name` TEXT, `delivery_status` TEXT NOT NULL, `service_type` TEXT NOT NULL, `progress` TEXT NOT NULL, `task_id` TEXT NOT NULL, `round_step_id` TEXT, `client` TEXT NOT NULL, `instructions` TEXT, `category` TEXT, `dimensions` TEXT, `notification_sms_enabled` INTEGER NOT NULL, `notification_email_enabled` INTEGER NOT NULL, `metadata` TEXT, `endpoint` TEXT, `contactless_pin` TEXT, `recipient_identification_pin` TEXT, `payment_type` TEXT, `price` REAL, `category_names` TEXT, `has_dependency` TEXT, `dependency` TEXT, `initial_sequence` INTEGER, `platform` TEXT NOT NULL, `sequence` INTEGER, `by` TEXT, `contact_name` TEXT, `contact_person` TEXT, `contact_phone` TEXT, `contact_extraPhones` TEXT, `contact_digicode1` TEXT, `contact_interphoneCode` TEXT, `contact_floor` REAL, `contact_hasElevator` INTEGER, `contact_hasInterphone` INTEGER, `contact_digicode2` TEXT, `location_address_lines` TEXT NOT NULL, `location_street` TEXT, `location_number` TEXT, `location_address` TEXT, `location_city` TEXT, `location_zip` TEXT, `location_country` TEXT, `location_building` TEXT, `location_geometry` TEXT, `source_address_lines` TEXT, `source_street` TEXT, `source_number` TEXT, `source_address` TEXT, `source_city` TEXT, `source_zip` TEXT, `source_country` TEXT, `source_building` TEXT, `source_geometry` TEXT, `recipient_identification_forced` INTEGER, `activated` INTEGER NOT NULL, `time_window_start` TEXT, `time_window_stop` TEXT, `point` TEXT, `point_name` TEXT, `point_id` TEXT, `start` TEXT, `stop` TEXT, `estimated_time_window_start` TEXT, `estimated_time_window_stop` TEXT, `pickup_stop_on_site` INTEGER, `pickup_failure_photo` INTEGER, `pickup_failure_delivery_quality_survey` INTEGER DEFAULT 0, `pickup_driver_prep_check_list` INTEGER, `pickup_driver_prep_batch_scan_items` INTEGER, `pickup_driver_batch_scan_items` INTEGER, `pickup_driver_prep_scan` INTEGER, `pickup_driver_scan` INTEGER, `pickup_driver_signature` INTEGER, `pickup_driver_signature_and_comment` INTEGER, `pickup_driver_signature_and_item_concerns` INTEGER, `pickup_driver_contactless` INTEGER, `pickup_driver_contactless_method` TEXT, `pickup_driver_recipient_identification` INTEGER DEFAULT 0, `pickup_driver_recipient_identification_method` TEXT, `pickup_driver_delivery_quality_survey` INTEGER DEFAULT 0, `pickup_driver_comment` INTEGER, `pickup_driver_photo` INTEGER, `pickup_drop_off_on_site` INTEGER, `pickup_drop_off_prep_check_list` INTEGER, `pickup_drop_off_prep_scan` INTEGER, `pickup_drop_off_scan` INTEGER, `pickup_drop_off_signature` INTEGER, `pickup_drop_off_signature_and_comment` INTEGER, `pickup_drop_off_signature_and_item_concerns` INTEGER, `pickup_drop_off_contactless` INTEGER, `pickup_drop_off_comment` INTEGER, `pickup_drop_off_photo` INTEGER, `pickup_dispatcher_scan` INTEGER, `delivery_stop_on_site` INTEGER, `delivery_failure_photo` INTEGER, `delivery_failure_delivery_quality_survey` INTEGER DEFAULT 0, `delivery_driver_prep_check_list` INTEGER, `delivery_driver_prep_batch_scan_items` INTEGER, `delivery_driver_batch_scan_items` INTEGER, `delivery_driver_prep_scan` INTEGER, `delivery_driver_scan` INTEGER, `delivery_driver_signature` INTEGER, `delivery_driver_signature_and_comment` INTEGER, `delivery_driver_signature_and_item_concerns` INTEGER, `delivery_driver_contactless` INTEGER, `delivery_driver_contactless_method` TEXT, `delivery_driver_recipient_identification` INTEGER DEFAULT 0, `delivery_driver_recipient_identification_method` TEXT, `delivery_driver_delivery_quality_survey` INTEGER DEFAULT 0, `delivery_driver_comment` INTEGER, `delivery_driver_photo` INTEGER, `delivery_drop_off_on_site` INTEGER, `delivery_drop_off_prep_check_list` INTEGER, `delivery_drop_off_prep_scan` INTEGER, `delivery_drop_off_scan` INTEGER, `delivery_drop_off_signature` INTEGER, `delivery_drop_off_signature_and_comment` INTEGER, `delivery_drop_off_signature_and_item_concerns` INTEGER, `delivery_drop_off_contactless` INTEGER, `delivery_drop_off_comment` INTEGER, `delivery_drop_off_photo` INTEGER, `delivery_dispatcher_scan` INTEGER, `service_stop_on_site` INTEGER, `service_failure_photo` INTEGER, `service_failure_delivery_quality_survey` INTEGER DEFAULT 0, `service_driver_prep_check_list` INTEGER, `service_driver_prep_batch_scan_items` INTEGER, `service_driver_batch_scan_items` INTEGER, `service_driver_prep_scan` INTEGER, `service_driver_scan` INTEGER, `service_driver_signature` INTEGER, `service_driver_signature_and_comment` INTEGER, `service_driver_signature_and_item_concerns` INTEGER, `service_driver_contactless` INTEGER, `service_driver_contactless_method` TEXT, `service_driver_recipient_identification` INTEGER DEFAULT 0, `service_driver_recipient_identification_method` TEXT, `service_driver_delivery_quality_survey` INTEGER DEFAULT 0, `service_driver_comment` INTEGER, `service_driver_photo` INTEGER, `service_drop_off_on_site` INTEGER, `service_drop_off_prep_check_list` INTEGER, `service_drop_off_prep_scan` INTEGER, `service_drop_off_scan` INTEGER, `service_drop_off_signature` INTEGER, `service_drop_off_signature_and_comment` INTEGER, `service_drop_off_signature_and_item_concerns` INTEGER, `service_drop_off_contactless` INTEGER, `service_drop_off_comment` INTEGER, `service_drop_off_photo` INTEGER, `service_dispatcher_scan` INTEGER, `driver_id` TEXT, `driver_lastName` TEXT, `driver_firstName` TEXT, `driver_picture` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`round_step_id`) REFERENCES `round_step`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_parcel_round_step_id` ON `parcel` (`round_step_id`)");
        // parcel_item's primary key is the pair (id, parcel_id), so the same item id may appear
        // once under each parcel but not twice under one parcel. That composite key is also what
        // lets parcel_item_log reference parcel_item by both columns, since SQLite requires a
        // foreign key's parent columns to form the parent's primary key or a unique index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `parcel_item` (`id` TEXT NOT NULL, `type` TEXT, `status` TEXT, `name` TEXT, `barcode` TEXT, `quantity` INTEGER NOT NULL, `parcel_id` TEXT NOT NULL, `dimensions` TEXT, `metadata` TEXT, `processedQuantity` INTEGER, `group` TEXT, `labels` TEXT, `reference` TEXT, `created_by_user_id` TEXT, `confirmed` INTEGER NOT NULL, `pictures` TEXT NOT NULL, PRIMARY KEY(`id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_parcel_item_parcel_id` ON `parcel_item` (`parcel_id`)");
        // parcel_service uses the same (id, parcel_id) key shape as parcel_item and likewise
        // cascades from parcel; name and status are required while the other descriptive columns
        // and duration are nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `parcel_service` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT, `description` TEXT, `reference` TEXT, `item_reference` TEXT, `duration` INTEGER, `metadata` TEXT, `parcel_id` TEXT NOT NULL, PRIMARY KEY(`id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_parcel_service_parcel_id` ON `parcel_service` (`parcel_id`)");
        // dimension_entity is one of eight tables hanging off platform with ON DELETE CASCADE, the
        // others being metadata, item_type, failed_reason, notification, asset, rejected_reason
        // and service_type_category. Deleting one platform row with foreign keys on clears all of
        // their rows for that platform, plus whatever cascades further below them, such as
        // failed_reason_description and the notification chain.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dimension_entity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `unit` TEXT NOT NULL, `platform_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dimension_entity_platform_id` ON `dimension_entity` (`platform_id`)");
        // item_type has the same shape as dimension_entity without the unit column; all four
        // columns are NOT NULL and platform_id cascades from platform.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_type` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `platform_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_item_type_platform_id` ON `item_type` (`platform_id`)");
        // failed_reason heads a two-level chain: deleting its platform deletes the reason, and
        // that delete cascades into failed_reason_description through failed_reason_id. scopes and
        // external_id are the only nullable columns here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `failed_reason` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `scopes` TEXT, `platform_id` TEXT NOT NULL, `external_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_failed_reason_platform_id` ON `failed_reason` (`platform_id`)");
        // This table has its own `id` key, so the same language and text may repeat under
        // different failed reasons.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `failed_reason_description` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `text` TEXT NOT NULL, `failed_reason_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`failed_reason_id`) REFERENCES `failed_reason`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_failed_reason_description_failed_reason_id` ON `failed_reason_description` (`failed_reason_id`)");
        // sent_notification cascades from parcel through parcel_id. Its notification_id is a plain
        // NOT NULL TEXT column with no foreign key, so a row here may name a notification id that
        // has no row in the notification table, and deleting a notification leaves these rows in
        // place.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sent_notification` (`id` TEXT NOT NULL, `by` TEXT NOT NULL, `notification_id` TEXT NOT NULL, `sent_date` TEXT, `parcel_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sent_notification_parcel_id` ON `sent_notification` (`parcel_id`)");
        // notification is the top of a three-table chain: notification, then notification_content
        // through notification_id, then notification_message through notification_content_id. A
        // single platform delete with foreign keys on therefore reaches all three levels. name,
        // trigger and distance may be NULL; delivery_type and notification_type may not.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `name` TEXT, `delivery_type` TEXT NOT NULL, `notification_type` TEXT NOT NULL, `platform_id` TEXT NOT NULL, `trigger` TEXT, `distance` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_notification_platform_id` ON `notification` (`platform_id`)");
        // Each notification_content row names a language and an is_default INTEGER. No unique
        // index covers those columns, so the schema itself does not stop two rows of one
        // notification from sharing a language or both having is_default set; any such rule lives
        // outside these statements.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification_content` (`id` TEXT NOT NULL, `language` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `notification_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`notification_id`) REFERENCES `notification`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_notification_content_notification_id` ON `notification_content` (`notification_id`)");
        // notification_message is the leaf of the notification chain: mode is required while
        // content is nullable, and deleting the parent content row removes its messages.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `notification_message` (`id` TEXT NOT NULL, `mode` TEXT NOT NULL, `content` TEXT, `notification_content_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`notification_content_id`) REFERENCES `notification_content`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_notification_message_notification_content_id` ON `notification_message` (`notification_content_id`)");
        // asset keys on asset_id instead of id. delivery_asset and return_asset also carry an
        // asset_id column but declare no foreign key to this table, so they can hold asset ids
        // with no row here and keep their own name and price values next to them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `asset` (`asset_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `platform_id` TEXT NOT NULL, PRIMARY KEY(`asset_id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_asset_platform_id` ON `asset` (`platform_id`)");
        // product keys on (_id, parcel_id), with a leading underscore on the first key column that
        // the validation block repeats exactly. quantity and quantity_rejected are REAL here,
        // while returned_product stores quantity as INTEGER. rejected_reason is a plain TEXT
        // column, not a foreign key to the rejected_reason table, so its value is not checked
        // against that table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product` (`_id` TEXT NOT NULL, `productId` TEXT, `name` TEXT NOT NULL, `type` TEXT, `quantity` REAL NOT NULL, `description` TEXT, `barcode` TEXT, `unit_price` REAL, `is_substitution` INTEGER, `quantity_rejected` REAL, `parcel_id` TEXT NOT NULL, `rejected_reason` TEXT, PRIMARY KEY(`_id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_parcel_id` ON `product` (`parcel_id`)");
        // rejected_reason cascades from platform and in turn is the parent of
        // rejected_reason_description, which cascades from it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rejected_reason` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `platform_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_rejected_reason_platform_id` ON `rejected_reason` (`platform_id`)");
        // The key is (language, text, rejected_reason_id), so different rejected reasons may have
        // the same text in the same language, each in its own row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rejected_reason_description` (`language` TEXT NOT NULL, `text` TEXT NOT NULL, `rejected_reason_id` TEXT NOT NULL, PRIMARY KEY(`language`, `text`, `rejected_reason_id`), FOREIGN KEY(`rejected_reason_id`) REFERENCES `rejected_reason`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_rejected_reason_description_rejected_reason_id` ON `rejected_reason_description` (`rejected_reason_id`)");
        // returned_product keys on (product_id, parcel_id) and cascades from parcel. group_id is
        // nullable free text with no foreign key, so grouping values are not checked against any
        // table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `returned_product` (`product_id` TEXT NOT NULL, `name` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `barcode` TEXT, `unit_price` REAL, `type` TEXT, `description` TEXT, `parcel_id` TEXT NOT NULL, `group_id` TEXT, PRIMARY KEY(`product_id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_returned_product_parcel_id` ON `returned_product` (`parcel_id`)");
        // delivery_asset and return_asset have identical columns and keys: each parcel can list a
        // given asset_id once per table, with an amount and its own name and price beside it.
        // Because they are separate tables, the same asset_id may appear in both for the same
        // parcel without any key conflict.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `delivery_asset` (`asset_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `amount` INTEGER NOT NULL, `parcel_id` TEXT NOT NULL, PRIMARY KEY(`asset_id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_delivery_asset_parcel_id` ON `delivery_asset` (`parcel_id`)");
        // Same layout as delivery_asset. The two validation blocks are written out separately, so
        // a change to one of these two statements must be matched in its own block; editing one
        // does not carry over to the other.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `return_asset` (`asset_id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `amount` INTEGER NOT NULL, `parcel_id` TEXT NOT NULL, PRIMARY KEY(`asset_id`, `parcel_id`), FOREIGN KEY(`parcel_id`) REFERENCES `parcel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_return_asset_parcel_id` ON `return_asset` (`parcel_id`)");
        // sync_payload has no foreign key: its nullable parcel_id is not checked, so rows stay
        // when the parcel they name is deleted and may also be written with no parcel at all.
        // serialized_payload and request_type are required; timestamp is a nullable INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sync_payload` (`id` TEXT NOT NULL, `serialized_payload` TEXT NOT NULL, `request_type` TEXT NOT NULL, `parcel_id` TEXT, `timestamp` INTEGER, PRIMARY KEY(`id`))");
        // service_type_category is keyed by name alone, so two categories with the same name
        // cannot coexist even under different platforms; a second insert with an existing name
        // conflicts with the primary key. Deleting a platform removes its categories through the
        // cascade on platform_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `service_type_category` (`name` TEXT NOT NULL, `icon` TEXT, `description` TEXT, `icon_path` TEXT, `platform_id` TEXT NOT NULL, PRIMARY KEY(`name`), FOREIGN KEY(`platform_id`) REFERENCES `platform`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_service_type_category_platform_id` ON `service_type_category` (`platform_id`)");
        // round_log lists its to column before id, and its primary key is id alone. The by_
        // columns are nullable, while to, when and round_id are required. Deleting a round removes
        // its log rows through the cascade on round_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `round_log` (`to` TEXT NOT NULL, `id` TEXT NOT NULL, `when` TEXT NOT NULL, `round_id` TEXT NOT NULL, `by_id` TEXT, `by_firstName` TEXT, `by_lastName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`round_id`) REFERENCES `round`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_round_log_round_id` ON `round_log` (`round_id`)");
        // parcel_item_log's foreign key spans two columns, (parcel_item_id, parcel_id) against
        // parcel_item(id, parcel_id), matching parcel_item's composite key. Its own key is (when,
        // parcel_item_id, parcel_id), so one item gets one row per distinct when text; a second
        // row with the same when for the same item conflicts. Deleting a parcel removes its
        // parcel_item rows, which in turn removes their log rows.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `parcel_item_log` (`to` TEXT NOT NULL, `when` TEXT NOT NULL, `parcel_item_id` TEXT NOT NULL, `parcel_id` TEXT NOT NULL, PRIMARY KEY(`when`, `parcel_item_id`, `parcel_id`), FOREIGN KEY(`parcel_item_id`, `parcel_id`) REFERENCES `parcel_item`(`id`, `parcel_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index covers only parcel_item_id, the first column of the two-column foreign key.
        // SQLite can still use it to narrow the child rows during a cascade and then test
        // parcel_id on each of them, which is cheaper than scanning the whole log.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_parcel_item_log_parcel_item_id` ON `parcel_item_log` (`parcel_item_id`)");
        // pending_optimization holds a single column that is also its key, so inserting an id that
        // is already present conflicts with the key instead of adding a duplicate row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pending_optimization` (`optimizationId` TEXT NOT NULL, PRIMARY KEY(`optimizationId`))");
        // images_to_clear has no foreign keys and no indexes beyond its key; image_path and
        // synced_at are required, file_size is an optional INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `images_to_clear` (`id` TEXT NOT NULL, `image_path` TEXT NOT NULL, `synced_at` INTEGER NOT NULL, `file_size` INTEGER, PRIMARY KEY(`id`))");
        // control_parameter has a round_id column and an index on it but no foreign key, so
        // deleting a round does not delete its control parameters; those rows have to be removed
        // separately. The table is itself the parent of measurement_range, which cascades from it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `control_parameter` (`id` TEXT NOT NULL, `round_id` TEXT NOT NULL, `name` TEXT NOT NULL, `measurement_level` TEXT NOT NULL, `parameter_reading` TEXT NOT NULL, `nfc_script` TEXT, `platform` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The index on round_id exists without a foreign key behind it, so onValidateSchema()
        // expects an empty foreign key set together with this one index for the table.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_control_parameter_round_id` ON `control_parameter` (`round_id`)");
        // measurement_range keys on (control_parameter_id, type), so each control parameter has at
        // most one range per type value. min and max are REAL and required, and deleting the
        // parent control_parameter row removes its ranges.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `measurement_range` (`control_parameter_id` TEXT NOT NULL, `type` TEXT NOT NULL, `min` REAL NOT NULL, `max` REAL NOT NULL, PRIMARY KEY(`control_parameter_id`, `type`), FOREIGN KEY(`control_parameter_id`) REFERENCES `control_parameter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_measurement_range_control_parameter_id` ON `measurement_range` (`control_parameter_id`)");
        // nfc_tag_association is keyed by nfc_tag_id alone, so each tag maps to one row and
        // writing the same tag again conflicts with the key. All six columns are required, and
        // none is a foreign key, so round_id, task_id, item_id and cp_id are not checked against
        // other tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `nfc_tag_association` (`nfc_tag_id` TEXT NOT NULL, `round_id` TEXT NOT NULL, `task_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `cp_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`nfc_tag_id`))");
        // Indexed on round_id without a foreign key, the same pattern as control_parameter;
        // deleting a round leaves these rows in place.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_nfc_tag_association_round_id` ON `nfc_tag_association` (`round_id`)");
        // transport_document_version keys on (round_id, sender_id, version), so one round and
        // sender can hold several rows as long as version differs, for example versions 1 and 2
        // for the same sender. It has no foreign key to round and no index beyond its key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transport_document_version` (`round_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `reference` TEXT NOT NULL, `version` INTEGER NOT NULL, `status` TEXT NOT NULL, `display_name` TEXT, `generated_at` TEXT NOT NULL, `failure_code` TEXT, `size_bytes` INTEGER, `url` TEXT, PRIMARY KEY(`round_id`, `sender_id`, `version`))");
        // Created after every entity table. dropAllTables() does not list it, so the stored hash
        // row survives dropAllTables().
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps at most one row in room_master_table: running
        // createAllTables() again replaces the row with id 42 rather than adding a second one. The
        // hash text equals the identity hash passed to the superclass constructor, and both must
        // change together.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f01857a2ea855132a799a127b3a112b')");
    }

    // Drops every table of the schema.
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Each DROP uses IF EXISTS, so dropAllTables() also runs on a database where some tables were never
        // created. Dropping a table removes its indexes too, which is why no DROP INDEX statements
        // appear here. room_master_table is not dropped.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `metadata`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        // Tables are dropped in creation order. When foreign keys are on, SQLite empties a table
        // before dropping it, so dropping platform here can cascade deletes into its child tables
        // still listed further down, such as dimension_entity and asset; those rows would be gone
        // with their tables a few statements later anyway.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `platform`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `role`");
        // Dropping round before round_step and round_log means that, on a connection with foreign
        // keys on, their rows are first removed by cascade and their empty tables dropped
        // afterwards.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `round`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `round_step`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sfs_flow`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hub`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hub_contact`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `parcel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `parcel_item`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `parcel_service`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dimension_entity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_type`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `failed_reason`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `failed_reason_description`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sent_notification`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notification`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notification_content`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `notification_message`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `asset`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rejected_reason`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rejected_reason_description`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `returned_product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `delivery_asset`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `return_asset`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sync_payload`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `service_type_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `round_log`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `parcel_item_log`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pending_optimization`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `images_to_clear`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `control_parameter`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `measurement_range`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `nfc_tag_association`");
        // transport_document_version is the last entity table. Any table added to
        // createAllTables() needs a matching DROP in this method, since a table left out of the
        // list stays in the database after dropAllTables() runs.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transport_document_version`");
    }

    /**
     * Empty, so a new database gets nothing beyond what createAllTables() builds; no seed rows are
     * inserted here.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Runs for every connection handed to this delegate. The order inside matters: enforcement is
     * switched on before the connection reaches the invalidation tracker.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite keeps foreign key enforcement off by default and the setting is per connection,
        // not stored in the file, so it has to be switched on for each opened connection. Without
        // it none of the ON DELETE CASCADE clauses in createAllTables() fire, and child rows can
        // be written that name parents which do not exist.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Hands the connection to the owning database so its invalidation tracker is set up on a
        // connection that already enforces foreign keys.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Empty: nothing runs after migrations, and foreign key enforcement comes from onOpen(), not
     * from here.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Drops the FTS content-sync triggers that Room keeps in the database, before any
        // migration steps run on this connection.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    // Compares the expected schema of every table with the one found in the database.
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each table block follows the same pattern: build the expected columns, foreign keys and
        // indices, read the live description with TableInfo.read(), and return a failed result
        // naming the table at the first difference. The map's initial capacity equals the column
        // count, 14 here; with HashMap's 0.75 load factor that rounds to 16 buckets with a
        // threshold of 12, so the map resizes once while filling. The number is only a sizing hint
        // and has no effect on the comparison.
        HashMap hashMap = new HashMap(14);
        // The Column arguments are the name, declared type, NOT NULL flag, position in the primary
        // key (0 when not part of it), and default value text. They must stay in step with the
        // CREATE TABLE text in createAllTables(), so a column edited in only one place fails validation on a
        // freshly created database.
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // The final argument 1 on each Column marks the entry as described from the entity rather
        // than read from the database; TableInfo.read() produces the other side of the comparison
        // from the live table.
        hashMap.put("provided_on", new TableInfo.Column("provided_on", "TEXT", true, 0, null, 1));
        hashMap.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        // condition is the first nullable column of this table: false means SQLite may store NULL
        // there, and the live column must also lack NOT NULL for the comparison to pass.
        hashMap.put("condition", new TableInfo.Column("condition", "TEXT", false, 0, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        hashMap.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap.put("metadata_enum", new TableInfo.Column("metadata_enum", "TEXT", false, 0, null, 1));
        // A mismatch in the NOT NULL flag alone is enough to fail validation. For example, adding
        // NOT NULL to required in createAllTables() but not here makes a fresh database report
        // required as not-null while this entry still expects it nullable.
        hashMap.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, 1));
        hashMap.put("min", new TableInfo.Column("min", "INTEGER", false, 0, null, 1));
        hashMap.put("max", new TableInfo.Column("max", "INTEGER", false, 0, null, 1));
        hashMap.put("visible", new TableInfo.Column("visible", "TEXT", true, 0, null, 1));
        // pattern is the fourteenth column. The 1 sizing the foreign key set below, as in every
        // block whose table then gets a foreign key, contrasts with the 0 passed for tables that
        // have none.
        hashMap.put("pattern", new TableInfo.Column("pattern", "TEXT", false, 0, null, 1));
        HashSet foreignKeys = new HashSet(1);
        // ForeignKey arguments run: referenced table, ON DELETE action, ON UPDATE action, child
        // columns, parent columns. So this entry reads metadata.platform_id to platform.id, delete
        // CASCADE, update NO ACTION, in the reverse order of the SQL text, which names ON UPDATE
        // first.
        foreignKeys.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet indices = new HashSet(1);
        // Index arguments are the index name, whether it is unique (false here), its columns and
        // their sort orders. ASC is listed once per column, so a two-column index would need two
        // entries in both lists.
        indices.add(new TableInfo.Index("index_metadata_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        // The expected description is assembled from the table name, the column map and the two
        // sets; nothing is read from the database until the next call.
        TableInfo tableInfo = new TableInfo("metadata", hashMap, foreignKeys, indices);
        // TableInfo.read() queries the live schema of the named table on this connection. If the
        // table is missing, the read finds no columns, so the comparison that follows fails and
        // the result names this table.
        TableInfo existingTableInfo = TableInfo.read(connection, "metadata");
        // TableInfo.equals compares name, columns, foreign keys and indices together; a difference
        // in any one of them, such as a changed default or a missing index, sends control into the
        // failure branch.
        if (!tableInfo.equals(existingTableInfo)) {
            // The message joins the table name, the entity class name in parentheses, and both
            // descriptions after Expected: and Found: labels, each on its own line. Returning here
            // skips every later table, so one run reports at most one mismatch.
            return new RoomOpenDelegate.ValidationResult(false, "metadata(com.fenratro.storage.entities.MetadataEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
        }
        // user has 20 columns and the capacity matches that count. Its block shows the no-relation
        // case: both sets are created with capacity 0 and stay empty.
        HashMap hashMap2 = new HashMap(20);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        hashMap2.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        hashMap2.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        hashMap2.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        hashMap2.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        hashMap2.put("ratingTotal", new TableInfo.Column("ratingTotal", "REAL", true, 0, null, 1));
        hashMap2.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0, null, 1));
        hashMap2.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
        hashMap2.put("user_role_id", new TableInfo.Column("user_role_id", "TEXT", true, 0, null, 1));
        hashMap2.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        hashMap2.put("collectionPoint", new TableInfo.Column("collectionPoint", "TEXT", false, 0, null, 1));
        hashMap2.put("unavailable", new TableInfo.Column("unavailable", "INTEGER", true, 0, null, 1));
        hashMap2.put("client", new TableInfo.Column("client", "TEXT", false, 0, null, 1));
        hashMap2.put("timesheet_day_id", new TableInfo.Column("timesheet_day_id", "TEXT", false, 0, null, 1));
        hashMap2.put("timesheet_day_start_timestamp", new TableInfo.Column("timesheet_day_start_timestamp", "TEXT", false, 0, null, 1));
        hashMap2.put("timesheet_day_stop_timestamp", new TableInfo.Column("timesheet_day_stop_timestamp", "TEXT", false, 0, null, 1));
        hashMap2.put("timesheet_break_id", new TableInfo.Column("timesheet_break_id", "TEXT", false, 0, null, 1));
        hashMap2.put("timesheet_break_start_timestamp", new TableInfo.Column("timesheet_break_start_timestamp", "TEXT", false, 0, null, 1));
        hashMap2.put("timesheet_break_stop_timestamp", new TableInfo.Column("timesheet_break_stop_timestamp", "TEXT", false, 0, null, 1));
        // These two empty sets stand for no foreign keys and no indices; the live table must then
        // also have none, so adding an index to user in createAllTables() alone would make this
        // block fail.
        HashSet hashSetPutColumnAndCreateSet = new HashSet(0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("user", hashMap2, hashSetPutColumnAndCreateSet, hashSet);
        TableInfo existingTableInfo2 = TableInfo.read(connection, "user");
        if (!tableInfo2.equals(existingTableInfo2)) {
            return new RoomOpenDelegate.ValidationResult(false, "user(com.fenratro.storage.entities.UserEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existingTableInfo2);
        }
        // platform's 53 columns are compared one by one. A column added to the CREATE TABLE text
        // without a matching put here leaves the live table with one more column than expected,
        // and validation fails at this table.
        HashMap hashMap3 = new HashMap(53);
        hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap3.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, 1));
        hashMap3.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        hashMap3.put("scan_with_type", new TableInfo.Column("scan_with_type", "INTEGER", true, 0, null, 1));
        hashMap3.put("hide_round_total_time", new TableInfo.Column("hide_round_total_time", "INTEGER", true, 0, null, 1));
        hashMap3.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        hashMap3.put("display_original_eta_to_driver", new TableInfo.Column("display_original_eta_to_driver", "INTEGER", true, 0, null, 1));
        hashMap3.put("primary_color", new TableInfo.Column("primary_color", "TEXT", false, 0, null, 1));
        hashMap3.put("returned_product_catalog", new TableInfo.Column("returned_product_catalog", "INTEGER", true, 0, null, 1));
        hashMap3.put("disable_gps_security", new TableInfo.Column("disable_gps_security", "INTEGER", true, 0, null, 1));
        hashMap3.put("default_barcode_encoding", new TableInfo.Column("default_barcode_encoding", "TEXT", false, 0, null, 1));
        hashMap3.put("snake", new TableInfo.Column("snake", "TEXT", true, 0, null, 1));
        hashMap3.put("driver_round_resequence", new TableInfo.Column("driver_round_resequence", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_round_transfer", new TableInfo.Column("driver_round_transfer", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_reject_at_preparation", new TableInfo.Column("driver_can_reject_at_preparation", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_put_item_as_damaged", new TableInfo.Column("driver_can_put_item_as_damaged", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_prepare_in_advance", new TableInfo.Column("driver_can_prepare_in_advance", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_task_sequence", new TableInfo.Column("driver_task_sequence", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_round_force_confirm", new TableInfo.Column("driver_round_force_confirm", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_round_close", new TableInfo.Column("driver_round_close", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_create_item", new TableInfo.Column("driver_create_item", "INTEGER", true, 0, null, 1));
        hashMap3.put("allow_product_rejection", new TableInfo.Column("allow_product_rejection", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_round_creation", new TableInfo.Column("driver_round_creation", "INTEGER", true, 0, null, 1));
        hashMap3.put("user_timesheet_enabled", new TableInfo.Column("user_timesheet_enabled", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_select_round", new TableInfo.Column("driver_can_select_round", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_select_multiple_rounds_in_same_day", new TableInfo.Column("driver_can_select_multiple_rounds_in_same_day", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_select_future_round", new TableInfo.Column("driver_can_select_future_round", "INTEGER", true, 0, null, 1));
        hashMap3.put("can_create_pickups", new TableInfo.Column("can_create_pickups", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_return_delivery_assets", new TableInfo.Column("driver_can_return_delivery_assets", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_drop_delivery_assets", new TableInfo.Column("driver_can_drop_delivery_assets", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_warning_for_pending_items", new TableInfo.Column("driver_warning_for_pending_items", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_should_validate_forced_onsite_address", new TableInfo.Column("driver_should_validate_forced_onsite_address", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_can_search_task_by_barcode", new TableInfo.Column("driver_can_search_task_by_barcode", "INTEGER", true, 0, null, 1));
        hashMap3.put("can_return_crates", new TableInfo.Column("can_return_crates", "INTEGER", true, 0, null, 1));
        hashMap3.put("allow_saving_pictures_in_gallery", new TableInfo.Column("allow_saving_pictures_in_gallery", "INTEGER", true, 0, null, 1));
        hashMap3.put("driver_hide_custom_failure_reason", new TableInfo.Column("driver_hide_custom_failure_reason", "INTEGER", true, 0, null, 1));
        // The default text "1" must match the SQL DEFAULT 1 for this column. Columns without a
        // DEFAULT clause pass null in this position instead.
        hashMap3.put("driver_create_item_barcode_once_a_day", new TableInfo.Column("driver_create_item_barcode_once_a_day", "INTEGER", true, 0, "1", 1));
        // This and the next four columns pass "0", matching their DEFAULT 0 clauses. Each is NOT
        // NULL, so the default is what fills them when an insert leaves them out.
        hashMap3.put("driver_create_item_one_by_one", new TableInfo.Column("driver_create_item_one_by_one", "INTEGER", true, 0, "0", 1));
        hashMap3.put("hide_route_info_on_preparation", new TableInfo.Column("hide_route_info_on_preparation", "INTEGER", true, 0, "0", 1));
        hashMap3.put("digital_transport_document", new TableInfo.Column("digital_transport_document", "INTEGER", true, 0, "0", 1));
        hashMap3.put("require_digital_transport_document_on_start", new TableInfo.Column("require_digital_transport_document_on_start", "INTEGER", true, 0, "0", 1));
        hashMap3.put("delivery_quality_survey", new TableInfo.Column("delivery_quality_survey", "INTEGER", true, 0, "0", 1));
        // enabled returns to the common case in this table: required, with no default, so inserts
        // must supply it.
        hashMap3.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        hashMap3.put("desired_accuracy", new TableInfo.Column("desired_accuracy", "REAL", false, 0, null, 1));
        hashMap3.put("distance_filter", new TableInfo.Column("distance_filter", "REAL", false, 0, null, 1));
        hashMap3.put("updated_interval", new TableInfo.Column("updated_interval", "INTEGER", false, 0, null, 1));
        hashMap3.put("fastest_update_interval", new TableInfo.Column("fastest_update_interval", "INTEGER", false, 0, null, 1));
        hashMap3.put("length", new TableInfo.Column("length", "TEXT", true, 0, null, 1));
        hashMap3.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        hashMap3.put("logoURL", new TableInfo.Column("logoURL", "TEXT", false, 0, null, 1));
        hashMap3.put("headerURL", new TableInfo.Column("headerURL", "TEXT", false, 0, null, 1));
        hashMap3.put("iconURL", new TableInfo.Column("iconURL", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet2 = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("platform", hashMap3, hashSetPutColumnAndCreateSet2, hashSet2);
        TableInfo existingTableInfo3 = TableInfo.read(connection, "platform");
        if (!tableInfo3.equals(existingTableInfo3)) {
            return new RoomOpenDelegate.ValidationResult(false, "platform(com.fenratro.storage.entities.PlatformEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existingTableInfo3);
        }
        // role has three required TEXT columns and no relations, so both sets below stay empty.
        HashMap hashMap4 = new HashMap(3);
        hashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap4.put("privileges", new TableInfo.Column("privileges", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet3 = new HashSet(0);
        HashSet hashSet3 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("role", hashMap4, hashSetPutColumnAndCreateSet3, hashSet3);
        TableInfo existingTableInfo4 = TableInfo.read(connection, "role");
        if (!tableInfo4.equals(existingTableInfo4)) {
            return new RoomOpenDelegate.ValidationResult(false, "role(com.fenratro.storage.entities.RoleEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + existingTableInfo4);
        }
        // round validation expects 24 columns, no foreign keys and no indices, even though
        // round_step and round_log reference it; a foreign key is described on the child table's
        // block, not on the parent's.
        HashMap hashMap5 = new HashMap(24);
        hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap5.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap5.put("encoded_path", new TableInfo.Column("encoded_path", "TEXT", true, 0, null, 1));
        hashMap5.put("order_count", new TableInfo.Column("order_count", "INTEGER", true, 0, null, 1));
        hashMap5.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        hashMap5.put("total_distance", new TableInfo.Column("total_distance", "REAL", true, 0, null, 1));
        hashMap5.put("start_time", new TableInfo.Column("start_time", "TEXT", true, 0, null, 1));
        hashMap5.put("end_time", new TableInfo.Column("end_time", "TEXT", true, 0, null, 1));
        hashMap5.put("picture", new TableInfo.Column("picture", "TEXT", true, 0, null, 1));
        hashMap5.put("hub_id", new TableInfo.Column("hub_id", "TEXT", true, 0, null, 1));
        hashMap5.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, 1));
        hashMap5.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
        hashMap5.put("associated", new TableInfo.Column("associated", "TEXT", false, 0, null, 1));
        hashMap5.put("associated_name", new TableInfo.Column("associated_name", "TEXT", false, 0, null, 1));
        hashMap5.put("scanDeactivated", new TableInfo.Column("scanDeactivated", "INTEGER", true, 0, null, 1));
        // The default is given with its SQL quotes, as "'[]'", because the default kept for
        // comparison is the literal as written in the DEFAULT clause, quotes included.
        hashMap5.put("dimensions", new TableInfo.Column("dimensions", "TEXT", true, 0, "'[]'", 1));
        hashMap5.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, "'[]'", 1));
        hashMap5.put("senders", new TableInfo.Column("senders", "TEXT", true, 0, "'[]'", 1));
        hashMap5.put("dispatcherSignature", new TableInfo.Column("dispatcherSignature", "INTEGER", true, 0, null, 1));
        hashMap5.put("scan_start", new TableInfo.Column("scan_start", "INTEGER", true, 0, null, 1));
        hashMap5.put("scan_end", new TableInfo.Column("scan_end", "INTEGER", true, 0, null, 1));
        hashMap5.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        hashMap5.put("vehicle_name", new TableInfo.Column("vehicle_name", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet4 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("round", hashMap5, hashSetPutColumnAndCreateSet4, hashSet4);
        TableInfo existingTableInfo5 = TableInfo.read(connection, "round");
        if (!tableInfo5.equals(existingTableInfo5)) {
            return new RoomOpenDelegate.ValidationResult(false, "round(com.fenratro.storage.entities.RoundEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + existingTableInfo5);
        }
        // round_step: 46 columns, one cascading foreign key to round and the index on round_id.
        HashMap hashMap6 = new HashMap(46);
        hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap6.put("coordinates", new TableInfo.Column("coordinates", "TEXT", true, 0, null, 1));
        hashMap6.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap6.put("travel_time", new TableInfo.Column("travel_time", "REAL", true, 0, null, 1));
        hashMap6.put("service_time", new TableInfo.Column("service_time", "REAL", true, 0, null, 1));
        hashMap6.put("violation_time", new TableInfo.Column("violation_time", "REAL", true, 0, null, 1));
        hashMap6.put("stop_sequence", new TableInfo.Column("stop_sequence", "INTEGER", false, 0, null, 1));
        hashMap6.put("travel_distance", new TableInfo.Column("travel_distance", "REAL", false, 0, null, 1));
        hashMap6.put("arrive_time", new TableInfo.Column("arrive_time", "TEXT", false, 0, null, 1));
        hashMap6.put("depart_time", new TableInfo.Column("depart_time", "TEXT", false, 0, null, 1));
        hashMap6.put("task_id", new TableInfo.Column("task_id", "TEXT", false, 0, null, 1));
        hashMap6.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, 1));
        hashMap6.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 0, null, 1));
        hashMap6.put("charging_address", new TableInfo.Column("charging_address", "TEXT", false, 0, null, 1));
        hashMap6.put("charging_state", new TableInfo.Column("charging_state", "TEXT", false, 0, null, 1));
        hashMap6.put("stop_on_site", new TableInfo.Column("stop_on_site", "INTEGER", false, 0, null, 1));
        hashMap6.put("failure_photo", new TableInfo.Column("failure_photo", "INTEGER", false, 0, null, 1));
        // Nullable with a default: false for NOT NULL and "0" for the default. The default applies
        // when an insert omits the column; an explicit NULL is still stored as NULL.
        hashMap6.put("failure_delivery_quality_survey", new TableInfo.Column("failure_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap6.put("driver_prep_check_list", new TableInfo.Column("driver_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_prep_batch_scan_items", new TableInfo.Column("driver_prep_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_batch_scan_items", new TableInfo.Column("driver_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_prep_scan", new TableInfo.Column("driver_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_scan", new TableInfo.Column("driver_scan", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_signature", new TableInfo.Column("driver_signature", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_signature_and_comment", new TableInfo.Column("driver_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_signature_and_item_concerns", new TableInfo.Column("driver_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_contactless", new TableInfo.Column("driver_contactless", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_contactless_method", new TableInfo.Column("driver_contactless_method", "TEXT", false, 0, null, 1));
        hashMap6.put("driver_recipient_identification", new TableInfo.Column("driver_recipient_identification", "INTEGER", false, 0, "0", 1));
        hashMap6.put("driver_recipient_identification_method", new TableInfo.Column("driver_recipient_identification_method", "TEXT", false, 0, null, 1));
        hashMap6.put("driver_delivery_quality_survey", new TableInfo.Column("driver_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap6.put("driver_comment", new TableInfo.Column("driver_comment", "INTEGER", false, 0, null, 1));
        hashMap6.put("driver_photo", new TableInfo.Column("driver_photo", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_on_site", new TableInfo.Column("drop_off_on_site", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_prep_check_list", new TableInfo.Column("drop_off_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_prep_scan", new TableInfo.Column("drop_off_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_scan", new TableInfo.Column("drop_off_scan", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_signature", new TableInfo.Column("drop_off_signature", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_signature_and_comment", new TableInfo.Column("drop_off_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_signature_and_item_concerns", new TableInfo.Column("drop_off_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_contactless", new TableInfo.Column("drop_off_contactless", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_comment", new TableInfo.Column("drop_off_comment", "INTEGER", false, 0, null, 1));
        hashMap6.put("drop_off_photo", new TableInfo.Column("drop_off_photo", "INTEGER", false, 0, null, 1));
        hashMap6.put("dispatcher_scan", new TableInfo.Column("dispatcher_scan", "INTEGER", false, 0, null, 1));
        hashMap6.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
        hashMap6.put("stop", new TableInfo.Column("stop", "TEXT", false, 0, null, 1));
        // One foreign key on round_id, delete CASCADE and update NO ACTION, matching the
        // REFERENCES clause in the CREATE TABLE text for round_step.
        HashSet hashSetPutColumnAndCreateSet5 = new HashSet(1);
        hashSetPutColumnAndCreateSet5.add(new TableInfo.ForeignKey("round", "CASCADE", "NO ACTION", Arrays.asList("round_id"), Arrays.asList("id")));
        HashSet hashSet5 = new HashSet(1);
        // The index name must be exactly index_round_step_round_id, as created; under a different
        // name the live index would not match this entry and equality would fail.
        hashSet5.add(new TableInfo.Index("index_round_step_round_id", false, Arrays.asList("round_id"), Arrays.asList("ASC")));
        TableInfo tableInfo6 = new TableInfo("round_step", hashMap6, hashSetPutColumnAndCreateSet5, hashSet5);
        TableInfo existingTableInfo6 = TableInfo.read(connection, "round_step");
        if (!tableInfo6.equals(existingTableInfo6)) {
            return new RoomOpenDelegate.ValidationResult(false, "round_step(com.fenratro.storage.entities.RoundStepEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + existingTableInfo6);
        }
        // sfs_flow: fourteen required columns, no foreign keys and no indices.
        HashMap hashMap7 = new HashMap(14);
        hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap7.put("flux", new TableInfo.Column("flux", "TEXT", true, 0, null, 1));
        hashMap7.put("maxPlanningDays", new TableInfo.Column("maxPlanningDays", "INTEGER", true, 0, null, 1));
        hashMap7.put("planningFlow", new TableInfo.Column("planningFlow", "INTEGER", true, 0, null, 1));
        hashMap7.put("allowOverbookingCurrentTimeslot", new TableInfo.Column("allowOverbookingCurrentTimeslot", "INTEGER", true, 0, null, 1));
        hashMap7.put("enforceCutoffTime", new TableInfo.Column("enforceCutoffTime", "INTEGER", true, 0, null, 1));
        hashMap7.put("ignoreCapacityConstraint", new TableInfo.Column("ignoreCapacityConstraint", "INTEGER", true, 0, null, 1));
        hashMap7.put("allowFromTrackingPage", new TableInfo.Column("allowFromTrackingPage", "INTEGER", true, 0, null, 1));
        hashMap7.put("numberOfDays", new TableInfo.Column("numberOfDays", "INTEGER", true, 0, null, 1));
        hashMap7.put("numberOfReplanings", new TableInfo.Column("numberOfReplanings", "INTEGER", true, 0, null, 1));
        hashMap7.put("isMaximumDaysReplaningsEnabled", new TableInfo.Column("isMaximumDaysReplaningsEnabled", "INTEGER", true, 0, null, 1));
        hashMap7.put("isMaximumNumberReplaningsEnabled", new TableInfo.Column("isMaximumNumberReplaningsEnabled", "INTEGER", true, 0, null, 1));
        hashMap7.put("flexibleTimewindows", new TableInfo.Column("flexibleTimewindows", "INTEGER", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet6 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo7 = new TableInfo("sfs_flow", hashMap7, hashSetPutColumnAndCreateSet6, hashSet6);
        TableInfo existingTableInfo7 = TableInfo.read(connection, "sfs_flow");
        if (!tableInfo7.equals(existingTableInfo7)) {
            return new RoomOpenDelegate.ValidationResult(false, "sfs_flow(com.fenratro.storage.entities.sfs.SfsFlowEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + existingTableInfo7);
        }
        // hub: 11 columns and no relations declared on this table; hub_contact's block carries the
        // reference to it.
        HashMap hashMap8 = new HashMap(11);
        hashMap8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap8.put("address_lines", new TableInfo.Column("address_lines", "TEXT", true, 0, null, 1));
        hashMap8.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        hashMap8.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        hashMap8.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        hashMap8.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        hashMap8.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
        hashMap8.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        hashMap8.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, 1));
        hashMap8.put("geometry", new TableInfo.Column("geometry", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet7 = new HashSet(0);
        HashSet hashSet7 = new HashSet(0);
        TableInfo tableInfo8 = new TableInfo("hub", hashMap8, hashSetPutColumnAndCreateSet7, hashSet7);
        TableInfo existingTableInfo8 = TableInfo.read(connection, "hub");
        if (!tableInfo8.equals(existingTableInfo8)) {
            return new RoomOpenDelegate.ValidationResult(false, "hub(com.fenratro.storage.entities.HubEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + existingTableInfo8);
        }
        // hub_contact: five required columns, with hub_id as the foreign key column.
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap9.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        hashMap9.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        hashMap9.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
        hashMap9.put("hub_id", new TableInfo.Column("hub_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet8 = new HashSet(1);
        // Both actions are NO ACTION here, unlike the CASCADE delete used by every other foreign
        // key in this method; changing the SQL to CASCADE without changing this entry fails
        // validation.
        hashSetPutColumnAndCreateSet8.add(new TableInfo.ForeignKey("hub", "NO ACTION", "NO ACTION", Arrays.asList("hub_id"), Arrays.asList("id")));
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new TableInfo.Index("index_hub_contact_hub_id", false, Arrays.asList("hub_id"), Arrays.asList("ASC")));
        TableInfo tableInfo9 = new TableInfo("hub_contact", hashMap9, hashSetPutColumnAndCreateSet8, hashSet8);
        TableInfo existingTableInfo9 = TableInfo.read(connection, "hub_contact");
        if (!tableInfo9.equals(existingTableInfo9)) {
            return new RoomOpenDelegate.ValidationResult(false, "hub_contact(com.fenratro.storage.entities.HubContactEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + existingTableInfo9);
        }
        // parcel expects 156 columns. Groups of columns share a prefix (contact_, location_,
        // source_, pickup_, delivery_, service_, driver_), and the pickup_, delivery_ and service_
        // groups repeat the same 29 suffixes that round_step uses without a prefix. Each group is
        // listed separately here, so each must be edited separately.
        HashMap hashMap10 = new HashMap(156);
        hashMap10.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap10.put("round_name", new TableInfo.Column("round_name", "TEXT", false, 0, null, 1));
        hashMap10.put("delivery_status", new TableInfo.Column("delivery_status", "TEXT", true, 0, null, 1));
        hashMap10.put("service_type", new TableInfo.Column("service_type", "TEXT", true, 0, null, 1));
        hashMap10.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, null, 1));
        hashMap10.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, 1));
        // round_step_id is the only nullable foreign key column in the schema; the false flag here
        // must match the SQL, where a parcel may exist with no step.
        hashMap10.put("round_step_id", new TableInfo.Column("round_step_id", "TEXT", false, 0, null, 1));
        hashMap10.put("client", new TableInfo.Column("client", "TEXT", true, 0, null, 1));
        hashMap10.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, 1));
        hashMap10.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        hashMap10.put("dimensions", new TableInfo.Column("dimensions", "TEXT", false, 0, null, 1));
        hashMap10.put("notification_sms_enabled", new TableInfo.Column("notification_sms_enabled", "INTEGER", true, 0, null, 1));
        hashMap10.put("notification_email_enabled", new TableInfo.Column("notification_email_enabled", "INTEGER", true, 0, null, 1));
        hashMap10.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        hashMap10.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, 1));
        hashMap10.put("contactless_pin", new TableInfo.Column("contactless_pin", "TEXT", false, 0, null, 1));
        hashMap10.put("recipient_identification_pin", new TableInfo.Column("recipient_identification_pin", "TEXT", false, 0, null, 1));
        hashMap10.put("payment_type", new TableInfo.Column("payment_type", "TEXT", false, 0, null, 1));
        hashMap10.put("price", new TableInfo.Column("price", "REAL", false, 0, null, 1));
        hashMap10.put("category_names", new TableInfo.Column("category_names", "TEXT", false, 0, null, 1));
        hashMap10.put("has_dependency", new TableInfo.Column("has_dependency", "TEXT", false, 0, null, 1));
        hashMap10.put("dependency", new TableInfo.Column("dependency", "TEXT", false, 0, null, 1));
        hashMap10.put("initial_sequence", new TableInfo.Column("initial_sequence", "INTEGER", false, 0, null, 1));
        hashMap10.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
        hashMap10.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, 1));
        hashMap10.put("by", new TableInfo.Column("by", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_person", new TableInfo.Column("contact_person", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_extraPhones", new TableInfo.Column("contact_extraPhones", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_digicode1", new TableInfo.Column("contact_digicode1", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_interphoneCode", new TableInfo.Column("contact_interphoneCode", "TEXT", false, 0, null, 1));
        hashMap10.put("contact_floor", new TableInfo.Column("contact_floor", "REAL", false, 0, null, 1));
        hashMap10.put("contact_hasElevator", new TableInfo.Column("contact_hasElevator", "INTEGER", false, 0, null, 1));
        hashMap10.put("contact_hasInterphone", new TableInfo.Column("contact_hasInterphone", "INTEGER", false, 0, null, 1));
        hashMap10.put("contact_digicode2", new TableInfo.Column("contact_digicode2", "TEXT", false, 0, null, 1));
        // location_address_lines is required, while its source_address_lines counterpart further
        // down is nullable; each flag must match its own column.
        hashMap10.put("location_address_lines", new TableInfo.Column("location_address_lines", "TEXT", true, 0, null, 1));
        hashMap10.put("location_street", new TableInfo.Column("location_street", "TEXT", false, 0, null, 1));
        hashMap10.put("location_number", new TableInfo.Column("location_number", "TEXT", false, 0, null, 1));
        hashMap10.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, 1));
        hashMap10.put("location_city", new TableInfo.Column("location_city", "TEXT", false, 0, null, 1));
        hashMap10.put("location_zip", new TableInfo.Column("location_zip", "TEXT", false, 0, null, 1));
        hashMap10.put("location_country", new TableInfo.Column("location_country", "TEXT", false, 0, null, 1));
        hashMap10.put("location_building", new TableInfo.Column("location_building", "TEXT", false, 0, null, 1));
        hashMap10.put("location_geometry", new TableInfo.Column("location_geometry", "TEXT", false, 0, null, 1));
        hashMap10.put("source_address_lines", new TableInfo.Column("source_address_lines", "TEXT", false, 0, null, 1));
        hashMap10.put("source_street", new TableInfo.Column("source_street", "TEXT", false, 0, null, 1));
        hashMap10.put("source_number", new TableInfo.Column("source_number", "TEXT", false, 0, null, 1));
        hashMap10.put("source_address", new TableInfo.Column("source_address", "TEXT", false, 0, null, 1));
        hashMap10.put("source_city", new TableInfo.Column("source_city", "TEXT", false, 0, null, 1));
        hashMap10.put("source_zip", new TableInfo.Column("source_zip", "TEXT", false, 0, null, 1));
        hashMap10.put("source_country", new TableInfo.Column("source_country", "TEXT", false, 0, null, 1));
        hashMap10.put("source_building", new TableInfo.Column("source_building", "TEXT", false, 0, null, 1));
        hashMap10.put("source_geometry", new TableInfo.Column("source_geometry", "TEXT", false, 0, null, 1));
        hashMap10.put("recipient_identification_forced", new TableInfo.Column("recipient_identification_forced", "INTEGER", false, 0, null, 1));
        hashMap10.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
        hashMap10.put("time_window_start", new TableInfo.Column("time_window_start", "TEXT", false, 0, null, 1));
        hashMap10.put("time_window_stop", new TableInfo.Column("time_window_stop", "TEXT", false, 0, null, 1));
        hashMap10.put("point", new TableInfo.Column("point", "TEXT", false, 0, null, 1));
        hashMap10.put("point_name", new TableInfo.Column("point_name", "TEXT", false, 0, null, 1));
        hashMap10.put("point_id", new TableInfo.Column("point_id", "TEXT", false, 0, null, 1));
        hashMap10.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
        hashMap10.put("stop", new TableInfo.Column("stop", "TEXT", false, 0, null, 1));
        hashMap10.put("estimated_time_window_start", new TableInfo.Column("estimated_time_window_start", "TEXT", false, 0, null, 1));
        hashMap10.put("estimated_time_window_stop", new TableInfo.Column("estimated_time_window_stop", "TEXT", false, 0, null, 1));
        // The pickup_ group starts here; its three defaulted columns carry "0", as the matching
        // round_step entries do.
        hashMap10.put("pickup_stop_on_site", new TableInfo.Column("pickup_stop_on_site", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_failure_photo", new TableInfo.Column("pickup_failure_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_failure_delivery_quality_survey", new TableInfo.Column("pickup_failure_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap10.put("pickup_driver_prep_check_list", new TableInfo.Column("pickup_driver_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_prep_batch_scan_items", new TableInfo.Column("pickup_driver_prep_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_batch_scan_items", new TableInfo.Column("pickup_driver_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_prep_scan", new TableInfo.Column("pickup_driver_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_scan", new TableInfo.Column("pickup_driver_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_signature", new TableInfo.Column("pickup_driver_signature", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_signature_and_comment", new TableInfo.Column("pickup_driver_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_signature_and_item_concerns", new TableInfo.Column("pickup_driver_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_contactless", new TableInfo.Column("pickup_driver_contactless", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_contactless_method", new TableInfo.Column("pickup_driver_contactless_method", "TEXT", false, 0, null, 1));
        hashMap10.put("pickup_driver_recipient_identification", new TableInfo.Column("pickup_driver_recipient_identification", "INTEGER", false, 0, "0", 1));
        hashMap10.put("pickup_driver_recipient_identification_method", new TableInfo.Column("pickup_driver_recipient_identification_method", "TEXT", false, 0, null, 1));
        hashMap10.put("pickup_driver_delivery_quality_survey", new TableInfo.Column("pickup_driver_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap10.put("pickup_driver_comment", new TableInfo.Column("pickup_driver_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_driver_photo", new TableInfo.Column("pickup_driver_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_on_site", new TableInfo.Column("pickup_drop_off_on_site", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_prep_check_list", new TableInfo.Column("pickup_drop_off_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_prep_scan", new TableInfo.Column("pickup_drop_off_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_scan", new TableInfo.Column("pickup_drop_off_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_signature", new TableInfo.Column("pickup_drop_off_signature", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_signature_and_comment", new TableInfo.Column("pickup_drop_off_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_signature_and_item_concerns", new TableInfo.Column("pickup_drop_off_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_contactless", new TableInfo.Column("pickup_drop_off_contactless", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_comment", new TableInfo.Column("pickup_drop_off_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_drop_off_photo", new TableInfo.Column("pickup_drop_off_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("pickup_dispatcher_scan", new TableInfo.Column("pickup_dispatcher_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_stop_on_site", new TableInfo.Column("delivery_stop_on_site", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_failure_photo", new TableInfo.Column("delivery_failure_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_failure_delivery_quality_survey", new TableInfo.Column("delivery_failure_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap10.put("delivery_driver_prep_check_list", new TableInfo.Column("delivery_driver_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_prep_batch_scan_items", new TableInfo.Column("delivery_driver_prep_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_batch_scan_items", new TableInfo.Column("delivery_driver_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_prep_scan", new TableInfo.Column("delivery_driver_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_scan", new TableInfo.Column("delivery_driver_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_signature", new TableInfo.Column("delivery_driver_signature", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_signature_and_comment", new TableInfo.Column("delivery_driver_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_signature_and_item_concerns", new TableInfo.Column("delivery_driver_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_contactless", new TableInfo.Column("delivery_driver_contactless", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_contactless_method", new TableInfo.Column("delivery_driver_contactless_method", "TEXT", false, 0, null, 1));
        hashMap10.put("delivery_driver_recipient_identification", new TableInfo.Column("delivery_driver_recipient_identification", "INTEGER", false, 0, "0", 1));
        hashMap10.put("delivery_driver_recipient_identification_method", new TableInfo.Column("delivery_driver_recipient_identification_method", "TEXT", false, 0, null, 1));
        hashMap10.put("delivery_driver_delivery_quality_survey", new TableInfo.Column("delivery_driver_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap10.put("delivery_driver_comment", new TableInfo.Column("delivery_driver_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_driver_photo", new TableInfo.Column("delivery_driver_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_on_site", new TableInfo.Column("delivery_drop_off_on_site", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_prep_check_list", new TableInfo.Column("delivery_drop_off_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_prep_scan", new TableInfo.Column("delivery_drop_off_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_scan", new TableInfo.Column("delivery_drop_off_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_signature", new TableInfo.Column("delivery_drop_off_signature", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_signature_and_comment", new TableInfo.Column("delivery_drop_off_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_signature_and_item_concerns", new TableInfo.Column("delivery_drop_off_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_contactless", new TableInfo.Column("delivery_drop_off_contactless", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_comment", new TableInfo.Column("delivery_drop_off_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_drop_off_photo", new TableInfo.Column("delivery_drop_off_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("delivery_dispatcher_scan", new TableInfo.Column("delivery_dispatcher_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_stop_on_site", new TableInfo.Column("service_stop_on_site", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_failure_photo", new TableInfo.Column("service_failure_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_failure_delivery_quality_survey", new TableInfo.Column("service_failure_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap10.put("service_driver_prep_check_list", new TableInfo.Column("service_driver_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_prep_batch_scan_items", new TableInfo.Column("service_driver_prep_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_batch_scan_items", new TableInfo.Column("service_driver_batch_scan_items", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_prep_scan", new TableInfo.Column("service_driver_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_scan", new TableInfo.Column("service_driver_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_signature", new TableInfo.Column("service_driver_signature", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_signature_and_comment", new TableInfo.Column("service_driver_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_signature_and_item_concerns", new TableInfo.Column("service_driver_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_contactless", new TableInfo.Column("service_driver_contactless", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_contactless_method", new TableInfo.Column("service_driver_contactless_method", "TEXT", false, 0, null, 1));
        hashMap10.put("service_driver_recipient_identification", new TableInfo.Column("service_driver_recipient_identification", "INTEGER", false, 0, "0", 1));
        hashMap10.put("service_driver_recipient_identification_method", new TableInfo.Column("service_driver_recipient_identification_method", "TEXT", false, 0, null, 1));
        hashMap10.put("service_driver_delivery_quality_survey", new TableInfo.Column("service_driver_delivery_quality_survey", "INTEGER", false, 0, "0", 1));
        hashMap10.put("service_driver_comment", new TableInfo.Column("service_driver_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_driver_photo", new TableInfo.Column("service_driver_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_on_site", new TableInfo.Column("service_drop_off_on_site", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_prep_check_list", new TableInfo.Column("service_drop_off_prep_check_list", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_prep_scan", new TableInfo.Column("service_drop_off_prep_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_scan", new TableInfo.Column("service_drop_off_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_signature", new TableInfo.Column("service_drop_off_signature", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_signature_and_comment", new TableInfo.Column("service_drop_off_signature_and_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_signature_and_item_concerns", new TableInfo.Column("service_drop_off_signature_and_item_concerns", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_contactless", new TableInfo.Column("service_drop_off_contactless", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_comment", new TableInfo.Column("service_drop_off_comment", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_drop_off_photo", new TableInfo.Column("service_drop_off_photo", "INTEGER", false, 0, null, 1));
        hashMap10.put("service_dispatcher_scan", new TableInfo.Column("service_dispatcher_scan", "INTEGER", false, 0, null, 1));
        hashMap10.put("driver_id", new TableInfo.Column("driver_id", "TEXT", false, 0, null, 1));
        hashMap10.put("driver_lastName", new TableInfo.Column("driver_lastName", "TEXT", false, 0, null, 1));
        hashMap10.put("driver_firstName", new TableInfo.Column("driver_firstName", "TEXT", false, 0, null, 1));
        hashMap10.put("driver_picture", new TableInfo.Column("driver_picture", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet9 = new HashSet(1);
        // parcel's only foreign key points at round_step with a cascading delete, so removing a
        // step removes the parcels attached to it.
        hashSetPutColumnAndCreateSet9.add(new TableInfo.ForeignKey("round_step", "CASCADE", "NO ACTION", Arrays.asList("round_step_id"), Arrays.asList("id")));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new TableInfo.Index("index_parcel_round_step_id", false, Arrays.asList("round_step_id"), Arrays.asList("ASC")));
        TableInfo tableInfo10 = new TableInfo("parcel", hashMap10, hashSetPutColumnAndCreateSet9, hashSet9);
        TableInfo existingTableInfo10 = TableInfo.read(connection, "parcel");
        if (!tableInfo10.equals(existingTableInfo10)) {
            return new RoomOpenDelegate.ValidationResult(false, "parcel(com.fenratro.storage.entities.ParcelEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + existingTableInfo10);
        }
        // parcel_item: 16 columns, with parcel_id at key position 2 after id.
        HashMap hashMap11 = new HashMap(16);
        hashMap11.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap11.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap11.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        hashMap11.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap11.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        hashMap11.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        // Key position 2 makes parcel_id the second column of the composite key after id, matching
        // PRIMARY KEY(id, parcel_id); swapping the order in the SQL would swap these positions and
        // fail validation.
        hashMap11.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 2, null, 1));
        hashMap11.put("dimensions", new TableInfo.Column("dimensions", "TEXT", false, 0, null, 1));
        hashMap11.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        hashMap11.put("processedQuantity", new TableInfo.Column("processedQuantity", "INTEGER", false, 0, null, 1));
        hashMap11.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, 1));
        hashMap11.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, 1));
        hashMap11.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
        hashMap11.put("created_by_user_id", new TableInfo.Column("created_by_user_id", "TEXT", false, 0, null, 1));
        hashMap11.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0, null, 1));
        // pictures is NOT NULL with no default, so each insert into parcel_item must supply a
        // non-null value for it.
        hashMap11.put("pictures", new TableInfo.Column("pictures", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet10 = new HashSet(1);
        hashSetPutColumnAndCreateSet10.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new TableInfo.Index("index_parcel_item_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo11 = new TableInfo("parcel_item", hashMap11, hashSetPutColumnAndCreateSet10, hashSet10);
        TableInfo existingTableInfo11 = TableInfo.read(connection, "parcel_item");
        if (!tableInfo11.equals(existingTableInfo11)) {
            return new RoomOpenDelegate.ValidationResult(false, "parcel_item(com.fenratro.storage.entities.ParcelItemEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + existingTableInfo11);
        }
        // parcel_service: ten columns, with the same (id, parcel_id) key positions as parcel_item.
        HashMap hashMap12 = new HashMap(10);
        hashMap12.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap12.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap12.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        hashMap12.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap12.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap12.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
        hashMap12.put("item_reference", new TableInfo.Column("item_reference", "TEXT", false, 0, null, 1));
        hashMap12.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        hashMap12.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, 1));
        hashMap12.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 2, null, 1));
        HashSet hashSetPutColumnAndCreateSet11 = new HashSet(1);
        hashSetPutColumnAndCreateSet11.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet11 = new HashSet(1);
        hashSet11.add(new TableInfo.Index("index_parcel_service_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo12 = new TableInfo("parcel_service", hashMap12, hashSetPutColumnAndCreateSet11, hashSet11);
        TableInfo existingTableInfo12 = TableInfo.read(connection, "parcel_service");
        if (!tableInfo12.equals(existingTableInfo12)) {
            return new RoomOpenDelegate.ValidationResult(false, "parcel_service(com.fenratro.storage.entities.ParcelServiceEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + existingTableInfo12);
        }
        // dimension_entity: five required columns and a cascading foreign key to platform.
        HashMap hashMap13 = new HashMap(5);
        hashMap13.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap13.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap13.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap13.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
        hashMap13.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet12 = new HashSet(1);
        hashSetPutColumnAndCreateSet12.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet12 = new HashSet(1);
        hashSet12.add(new TableInfo.Index("index_dimension_entity_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo13 = new TableInfo("dimension_entity", hashMap13, hashSetPutColumnAndCreateSet12, hashSet12);
        TableInfo existingTableInfo13 = TableInfo.read(connection, "dimension_entity");
        if (!tableInfo13.equals(existingTableInfo13)) {
            return new RoomOpenDelegate.ValidationResult(false, "dimension_entity(com.fenratro.storage.entities.DimensionEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + existingTableInfo13);
        }
        // item_type: four required columns and a cascading foreign key to platform.
        HashMap hashMap14 = new HashMap(4);
        hashMap14.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap14.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap14.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap14.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet13 = new HashSet(1);
        hashSetPutColumnAndCreateSet13.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet13 = new HashSet(1);
        hashSet13.add(new TableInfo.Index("index_item_type_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo14 = new TableInfo("item_type", hashMap14, hashSetPutColumnAndCreateSet13, hashSet13);
        TableInfo existingTableInfo14 = TableInfo.read(connection, "item_type");
        if (!tableInfo14.equals(existingTableInfo14)) {
            return new RoomOpenDelegate.ValidationResult(false, "item_type(com.fenratro.storage.entities.ItemTypeEntity).\n Expected:\n" + tableInfo14 + "\n Found:\n" + existingTableInfo14);
        }
        // failed_reason: five columns, two of them nullable, and a cascading foreign key to
        // platform.
        HashMap hashMap15 = new HashMap(5);
        hashMap15.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap15.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap15.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0, null, 1));
        hashMap15.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        hashMap15.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet14 = new HashSet(1);
        hashSetPutColumnAndCreateSet14.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new TableInfo.Index("index_failed_reason_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo15 = new TableInfo("failed_reason", hashMap15, hashSetPutColumnAndCreateSet14, hashSet14);
        TableInfo existingTableInfo15 = TableInfo.read(connection, "failed_reason");
        if (!tableInfo15.equals(existingTableInfo15)) {
            return new RoomOpenDelegate.ValidationResult(false, "failed_reason(com.fenratro.storage.entities.FailedReasonEntity).\n Expected:\n" + tableInfo15 + "\n Found:\n" + existingTableInfo15);
        }
        // failed_reason_description: its own id is the key, and failed_reason_id carries the
        // cascading foreign key.
        HashMap hashMap16 = new HashMap(4);
        hashMap16.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap16.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        hashMap16.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        hashMap16.put("failed_reason_id", new TableInfo.Column("failed_reason_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet15 = new HashSet(1);
        hashSetPutColumnAndCreateSet15.add(new TableInfo.ForeignKey("failed_reason", "CASCADE", "NO ACTION", Arrays.asList("failed_reason_id"), Arrays.asList("id")));
        HashSet hashSet15 = new HashSet(1);
        hashSet15.add(new TableInfo.Index("index_failed_reason_description_failed_reason_id", false, Arrays.asList("failed_reason_id"), Arrays.asList("ASC")));
        TableInfo tableInfo16 = new TableInfo("failed_reason_description", hashMap16, hashSetPutColumnAndCreateSet15, hashSet15);
        TableInfo existingTableInfo16 = TableInfo.read(connection, "failed_reason_description");
        if (!tableInfo16.equals(existingTableInfo16)) {
            return new RoomOpenDelegate.ValidationResult(false, "failed_reason_description(com.fenratro.storage.entities.FailedReasonDescriptionEntity).\n Expected:\n" + tableInfo16 + "\n Found:\n" + existingTableInfo16);
        }
        // sent_notification: five columns; only parcel_id is a foreign key, notification_id is
        // not.
        HashMap hashMap17 = new HashMap(5);
        hashMap17.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap17.put("by", new TableInfo.Column("by", "TEXT", true, 0, null, 1));
        hashMap17.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 0, null, 1));
        hashMap17.put("sent_date", new TableInfo.Column("sent_date", "TEXT", false, 0, null, 1));
        hashMap17.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet16 = new HashSet(1);
        hashSetPutColumnAndCreateSet16.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet16 = new HashSet(1);
        hashSet16.add(new TableInfo.Index("index_sent_notification_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo17 = new TableInfo("sent_notification", hashMap17, hashSetPutColumnAndCreateSet16, hashSet16);
        TableInfo existingTableInfo17 = TableInfo.read(connection, "sent_notification");
        if (!tableInfo17.equals(existingTableInfo17)) {
            return new RoomOpenDelegate.ValidationResult(false, "sent_notification(com.fenratro.storage.entities.SentNotificationEntity).\n Expected:\n" + tableInfo17 + "\n Found:\n" + existingTableInfo17);
        }
        // notification: seven columns, with name, trigger and distance nullable.
        HashMap hashMap18 = new HashMap(7);
        hashMap18.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap18.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap18.put("delivery_type", new TableInfo.Column("delivery_type", "TEXT", true, 0, null, 1));
        hashMap18.put("notification_type", new TableInfo.Column("notification_type", "TEXT", true, 0, null, 1));
        hashMap18.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        hashMap18.put("trigger", new TableInfo.Column("trigger", "TEXT", false, 0, null, 1));
        hashMap18.put("distance", new TableInfo.Column("distance", "REAL", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet17 = new HashSet(1);
        hashSetPutColumnAndCreateSet17.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet17 = new HashSet(1);
        hashSet17.add(new TableInfo.Index("index_notification_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo18 = new TableInfo("notification", hashMap18, hashSetPutColumnAndCreateSet17, hashSet17);
        TableInfo existingTableInfo18 = TableInfo.read(connection, "notification");
        if (!tableInfo18.equals(existingTableInfo18)) {
            return new RoomOpenDelegate.ValidationResult(false, "notification(com.fenratro.storage.entities.NotificationEntity).\n Expected:\n" + tableInfo18 + "\n Found:\n" + existingTableInfo18);
        }
        // notification_content: four required columns and a cascading foreign key to notification.
        HashMap hashMap19 = new HashMap(4);
        hashMap19.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap19.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        hashMap19.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, 1));
        hashMap19.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet18 = new HashSet(1);
        hashSetPutColumnAndCreateSet18.add(new TableInfo.ForeignKey("notification", "CASCADE", "NO ACTION", Arrays.asList("notification_id"), Arrays.asList("id")));
        HashSet hashSet18 = new HashSet(1);
        hashSet18.add(new TableInfo.Index("index_notification_content_notification_id", false, Arrays.asList("notification_id"), Arrays.asList("ASC")));
        TableInfo tableInfo19 = new TableInfo("notification_content", hashMap19, hashSetPutColumnAndCreateSet18, hashSet18);
        TableInfo existingTableInfo19 = TableInfo.read(connection, "notification_content");
        if (!tableInfo19.equals(existingTableInfo19)) {
            return new RoomOpenDelegate.ValidationResult(false, "notification_content(com.fenratro.storage.entities.NotificationContentEntity).\n Expected:\n" + tableInfo19 + "\n Found:\n" + existingTableInfo19);
        }
        // notification_message: four columns, content nullable, cascading from
        // notification_content.
        HashMap hashMap20 = new HashMap(4);
        hashMap20.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap20.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
        hashMap20.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        hashMap20.put("notification_content_id", new TableInfo.Column("notification_content_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet19 = new HashSet(1);
        hashSetPutColumnAndCreateSet19.add(new TableInfo.ForeignKey("notification_content", "CASCADE", "NO ACTION", Arrays.asList("notification_content_id"), Arrays.asList("id")));
        HashSet hashSet19 = new HashSet(1);
        hashSet19.add(new TableInfo.Index("index_notification_message_notification_content_id", false, Arrays.asList("notification_content_id"), Arrays.asList("ASC")));
        TableInfo tableInfo20 = new TableInfo("notification_message", hashMap20, hashSetPutColumnAndCreateSet19, hashSet19);
        TableInfo existingTableInfo20 = TableInfo.read(connection, "notification_message");
        if (!tableInfo20.equals(existingTableInfo20)) {
            return new RoomOpenDelegate.ValidationResult(false, "notification_message(com.fenratro.storage.entities.NotificationMessageEntity).\n Expected:\n" + tableInfo20 + "\n Found:\n" + existingTableInfo20);
        }
        // asset: keyed by asset_id, with a cascading foreign key to platform.
        HashMap hashMap21 = new HashMap(4);
        hashMap21.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 1, null, 1));
        hashMap21.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap21.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        hashMap21.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet20 = new HashSet(1);
        hashSetPutColumnAndCreateSet20.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet20 = new HashSet(1);
        hashSet20.add(new TableInfo.Index("index_asset_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo21 = new TableInfo("asset", hashMap21, hashSetPutColumnAndCreateSet20, hashSet20);
        TableInfo existingTableInfo21 = TableInfo.read(connection, "asset");
        if (!tableInfo21.equals(existingTableInfo21)) {
            return new RoomOpenDelegate.ValidationResult(false, "asset(com.fenratro.storage.entities.AssetEntity).\n Expected:\n" + tableInfo21 + "\n Found:\n" + existingTableInfo21);
        }
        // _id is spelled with its leading underscore here too; the map key and the Column name
        // must both match the live column name exactly.
        HashMap hashMap22 = new HashMap(12);
        hashMap22.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        hashMap22.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
        hashMap22.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap22.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        // quantity is REAL for product; returned_product's quantity is INTEGER, and each block
        // must match its own table.
        hashMap22.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, 1));
        hashMap22.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap22.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        hashMap22.put("unit_price", new TableInfo.Column("unit_price", "REAL", false, 0, null, 1));
        hashMap22.put("is_substitution", new TableInfo.Column("is_substitution", "INTEGER", false, 0, null, 1));
        hashMap22.put("quantity_rejected", new TableInfo.Column("quantity_rejected", "REAL", false, 0, null, 1));
        hashMap22.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 2, null, 1));
        hashMap22.put("rejected_reason", new TableInfo.Column("rejected_reason", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet21 = new HashSet(1);
        hashSetPutColumnAndCreateSet21.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet21 = new HashSet(1);
        hashSet21.add(new TableInfo.Index("index_product_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo22 = new TableInfo("product", hashMap22, hashSetPutColumnAndCreateSet21, hashSet21);
        TableInfo existingTableInfo22 = TableInfo.read(connection, "product");
        if (!tableInfo22.equals(existingTableInfo22)) {
            return new RoomOpenDelegate.ValidationResult(false, "product(com.fenratro.storage.entities.ProductEntity).\n Expected:\n" + tableInfo22 + "\n Found:\n" + existingTableInfo22);
        }
        // rejected_reason: three required columns and a cascading foreign key to platform.
        HashMap hashMap23 = new HashMap(3);
        hashMap23.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap23.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap23.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet22 = new HashSet(1);
        hashSetPutColumnAndCreateSet22.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet22 = new HashSet(1);
        hashSet22.add(new TableInfo.Index("index_rejected_reason_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo23 = new TableInfo("rejected_reason", hashMap23, hashSetPutColumnAndCreateSet22, hashSet22);
        TableInfo existingTableInfo23 = TableInfo.read(connection, "rejected_reason");
        if (!tableInfo23.equals(existingTableInfo23)) {
            return new RoomOpenDelegate.ValidationResult(false, "rejected_reason(com.fenratro.storage.entities.RejectedReasonEntity).\n Expected:\n" + tableInfo23 + "\n Found:\n" + existingTableInfo23);
        }
        // All three columns of rejected_reason_description form the key, in the order language,
        // text, rejected_reason_id, so the positions are 1, 2 and 3 and no column here uses 0.
        HashMap hashMap24 = new HashMap(3);
        hashMap24.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, 1));
        hashMap24.put("text", new TableInfo.Column("text", "TEXT", true, 2, null, 1));
        hashMap24.put("rejected_reason_id", new TableInfo.Column("rejected_reason_id", "TEXT", true, 3, null, 1));
        HashSet hashSetPutColumnAndCreateSet23 = new HashSet(1);
        hashSetPutColumnAndCreateSet23.add(new TableInfo.ForeignKey("rejected_reason", "CASCADE", "NO ACTION", Arrays.asList("rejected_reason_id"), Arrays.asList("id")));
        HashSet hashSet23 = new HashSet(1);
        // The index on rejected_reason_id is needed separately because that column is third in the
        // key, and a lookup by the third key column alone cannot use the key's ordering.
        hashSet23.add(new TableInfo.Index("index_rejected_reason_description_rejected_reason_id", false, Arrays.asList("rejected_reason_id"), Arrays.asList("ASC")));
        TableInfo tableInfo24 = new TableInfo("rejected_reason_description", hashMap24, hashSetPutColumnAndCreateSet23, hashSet23);
        TableInfo existingTableInfo24 = TableInfo.read(connection, "rejected_reason_description");
        if (!tableInfo24.equals(existingTableInfo24)) {
            return new RoomOpenDelegate.ValidationResult(false, "rejected_reason_description(com.fenratro.storage.entities.RejectedReasonDescriptionEntity).\n Expected:\n" + tableInfo24 + "\n Found:\n" + existingTableInfo24);
        }
        // returned_product: product_id at key position 1 and parcel_id at 2.
        HashMap hashMap25 = new HashMap(9);
        hashMap25.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 1, null, 1));
        hashMap25.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap25.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        hashMap25.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
        hashMap25.put("unit_price", new TableInfo.Column("unit_price", "REAL", false, 0, null, 1));
        hashMap25.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap25.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap25.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 2, null, 1));
        hashMap25.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet24 = new HashSet(1);
        hashSetPutColumnAndCreateSet24.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet24 = new HashSet(1);
        hashSet24.add(new TableInfo.Index("index_returned_product_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo25 = new TableInfo("returned_product", hashMap25, hashSetPutColumnAndCreateSet24, hashSet24);
        TableInfo existingTableInfo25 = TableInfo.read(connection, "returned_product");
        if (!tableInfo25.equals(existingTableInfo25)) {
            return new RoomOpenDelegate.ValidationResult(false, "returned_product(com.fenratro.storage.entities.ReturnedProductEntity).\n Expected:\n" + tableInfo25 + "\n Found:\n" + existingTableInfo25);
        }
        // delivery_asset: asset_id at key position 1 and parcel_id at 2, cascading from parcel.
        HashMap hashMap26 = new HashMap(5);
        hashMap26.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 1, null, 1));
        hashMap26.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap26.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        hashMap26.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        hashMap26.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 2, null, 1));
        HashSet hashSetPutColumnAndCreateSet25 = new HashSet(1);
        hashSetPutColumnAndCreateSet25.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet25 = new HashSet(1);
        hashSet25.add(new TableInfo.Index("index_delivery_asset_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo26 = new TableInfo("delivery_asset", hashMap26, hashSetPutColumnAndCreateSet25, hashSet25);
        TableInfo existingTableInfo26 = TableInfo.read(connection, "delivery_asset");
        if (!tableInfo26.equals(existingTableInfo26)) {
            return new RoomOpenDelegate.ValidationResult(false, "delivery_asset(com.fenratro.storage.entities.DeliveryAssetEntity).\n Expected:\n" + tableInfo26 + "\n Found:\n" + existingTableInfo26);
        }
        // return_asset: the same five columns, positions and foreign key as delivery_asset, under
        // its own index name.
        HashMap hashMap27 = new HashMap(5);
        hashMap27.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 1, null, 1));
        hashMap27.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap27.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        hashMap27.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        hashMap27.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 2, null, 1));
        HashSet hashSetPutColumnAndCreateSet26 = new HashSet(1);
        hashSetPutColumnAndCreateSet26.add(new TableInfo.ForeignKey("parcel", "CASCADE", "NO ACTION", Arrays.asList("parcel_id"), Arrays.asList("id")));
        HashSet hashSet26 = new HashSet(1);
        hashSet26.add(new TableInfo.Index("index_return_asset_parcel_id", false, Arrays.asList("parcel_id"), Arrays.asList("ASC")));
        TableInfo tableInfo27 = new TableInfo("return_asset", hashMap27, hashSetPutColumnAndCreateSet26, hashSet26);
        TableInfo existingTableInfo27 = TableInfo.read(connection, "return_asset");
        if (!tableInfo27.equals(existingTableInfo27)) {
            return new RoomOpenDelegate.ValidationResult(false, "return_asset(com.fenratro.storage.entities.ReturnAssetEntity).\n Expected:\n" + tableInfo27 + "\n Found:\n" + existingTableInfo27);
        }
        // sync_payload: two empty sets, since its parcel_id has neither a foreign key nor an
        // index.
        HashMap hashMap28 = new HashMap(5);
        hashMap28.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap28.put("serialized_payload", new TableInfo.Column("serialized_payload", "TEXT", true, 0, null, 1));
        hashMap28.put("request_type", new TableInfo.Column("request_type", "TEXT", true, 0, null, 1));
        hashMap28.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", false, 0, null, 1));
        hashMap28.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet27 = new HashSet(0);
        HashSet hashSet27 = new HashSet(0);
        TableInfo tableInfo28 = new TableInfo("sync_payload", hashMap28, hashSetPutColumnAndCreateSet27, hashSet27);
        TableInfo existingTableInfo28 = TableInfo.read(connection, "sync_payload");
        if (!tableInfo28.equals(existingTableInfo28)) {
            return new RoomOpenDelegate.ValidationResult(false, "sync_payload(com.fenratro.storage.entities.SyncPayloadEntity).\n Expected:\n" + tableInfo28 + "\n Found:\n" + existingTableInfo28);
        }
        HashMap hashMap29 = new HashMap(5);
        // name is the whole primary key of service_type_category, at position 1.
        hashMap29.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        hashMap29.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        hashMap29.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap29.put("icon_path", new TableInfo.Column("icon_path", "TEXT", false, 0, null, 1));
        hashMap29.put("platform_id", new TableInfo.Column("platform_id", "TEXT", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet28 = new HashSet(1);
        hashSetPutColumnAndCreateSet28.add(new TableInfo.ForeignKey("platform", "CASCADE", "NO ACTION", Arrays.asList("platform_id"), Arrays.asList("id")));
        HashSet hashSet28 = new HashSet(1);
        hashSet28.add(new TableInfo.Index("index_service_type_category_platform_id", false, Arrays.asList("platform_id"), Arrays.asList("ASC")));
        TableInfo tableInfo29 = new TableInfo("service_type_category", hashMap29, hashSetPutColumnAndCreateSet28, hashSet28);
        TableInfo existingTableInfo29 = TableInfo.read(connection, "service_type_category");
        if (!tableInfo29.equals(existingTableInfo29)) {
            return new RoomOpenDelegate.ValidationResult(false, "service_type_category(com.fenratro.storage.entities.ServiceTypeCategoryEntity).\n Expected:\n" + tableInfo29 + "\n Found:\n" + existingTableInfo29);
        }
        HashMap hashMap30 = new HashMap(7);
        // to is put first to mirror the column order of the CREATE TABLE text, but the map is
        // keyed by name, so insertion order has no effect on the comparison; what matters is key
        // position 1 on id and 0 on to.
        hashMap30.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, 1));
        hashMap30.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap30.put("when", new TableInfo.Column("when", "TEXT", true, 0, null, 1));
        hashMap30.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 0, null, 1));
        hashMap30.put("by_id", new TableInfo.Column("by_id", "TEXT", false, 0, null, 1));
        hashMap30.put("by_firstName", new TableInfo.Column("by_firstName", "TEXT", false, 0, null, 1));
        hashMap30.put("by_lastName", new TableInfo.Column("by_lastName", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet29 = new HashSet(1);
        hashSetPutColumnAndCreateSet29.add(new TableInfo.ForeignKey("round", "CASCADE", "NO ACTION", Arrays.asList("round_id"), Arrays.asList("id")));
        HashSet hashSet29 = new HashSet(1);
        hashSet29.add(new TableInfo.Index("index_round_log_round_id", false, Arrays.asList("round_id"), Arrays.asList("ASC")));
        TableInfo tableInfo30 = new TableInfo("round_log", hashMap30, hashSetPutColumnAndCreateSet29, hashSet29);
        TableInfo existingTableInfo30 = TableInfo.read(connection, "round_log");
        if (!tableInfo30.equals(existingTableInfo30)) {
            return new RoomOpenDelegate.ValidationResult(false, "round_log(com.fenratro.storage.entities.RoundLogEntity).\n Expected:\n" + tableInfo30 + "\n Found:\n" + existingTableInfo30);
        }
        HashMap hashMap31 = new HashMap(4);
        hashMap31.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, 1));
        // Key positions follow PRIMARY KEY(when, parcel_item_id, parcel_id): 1, 2 and 3. The to
        // column stays at 0.
        hashMap31.put("when", new TableInfo.Column("when", "TEXT", true, 1, null, 1));
        hashMap31.put("parcel_item_id", new TableInfo.Column("parcel_item_id", "TEXT", true, 2, null, 1));
        hashMap31.put("parcel_id", new TableInfo.Column("parcel_id", "TEXT", true, 3, null, 1));
        HashSet hashSetPutColumnAndCreateSet30 = new HashSet(1);
        // A composite foreign key: the two child columns and the two parent columns pair up by
        // list position, parcel_item_id with id and parcel_id with parcel_id.
        hashSetPutColumnAndCreateSet30.add(new TableInfo.ForeignKey("parcel_item", "CASCADE", "NO ACTION", Arrays.asList("parcel_item_id", "parcel_id"), Arrays.asList("id", "parcel_id")));
        HashSet hashSet30 = new HashSet(1);
        hashSet30.add(new TableInfo.Index("index_parcel_item_log_parcel_item_id", false, Arrays.asList("parcel_item_id"), Arrays.asList("ASC")));
        TableInfo tableInfo31 = new TableInfo("parcel_item_log", hashMap31, hashSetPutColumnAndCreateSet30, hashSet30);
        TableInfo existingTableInfo31 = TableInfo.read(connection, "parcel_item_log");
        if (!tableInfo31.equals(existingTableInfo31)) {
            return new RoomOpenDelegate.ValidationResult(false, "parcel_item_log(com.fenratro.storage.entities.ParcelItemLogEntity).\n Expected:\n" + tableInfo31 + "\n Found:\n" + existingTableInfo31);
        }
        // pending_optimization: the only column is also the key, so the map holds a single entry.
        HashMap hashMap32 = new HashMap(1);
        hashMap32.put("optimizationId", new TableInfo.Column("optimizationId", "TEXT", true, 1, null, 1));
        HashSet hashSetPutColumnAndCreateSet31 = new HashSet(0);
        HashSet hashSet31 = new HashSet(0);
        TableInfo tableInfo32 = new TableInfo("pending_optimization", hashMap32, hashSetPutColumnAndCreateSet31, hashSet31);
        TableInfo existingTableInfo32 = TableInfo.read(connection, "pending_optimization");
        if (!tableInfo32.equals(existingTableInfo32)) {
            return new RoomOpenDelegate.ValidationResult(false, "pending_optimization(com.fenratro.storage.entities.PendingOptimizationEntity).\n Expected:\n" + tableInfo32 + "\n Found:\n" + existingTableInfo32);
        }
        // images_to_clear: four columns, no foreign keys and no indices.
        HashMap hashMap33 = new HashMap(4);
        hashMap33.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap33.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, 1));
        hashMap33.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", true, 0, null, 1));
        hashMap33.put("file_size", new TableInfo.Column("file_size", "INTEGER", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet32 = new HashSet(0);
        HashSet hashSet32 = new HashSet(0);
        TableInfo tableInfo33 = new TableInfo("images_to_clear", hashMap33, hashSetPutColumnAndCreateSet32, hashSet32);
        TableInfo existingTableInfo33 = TableInfo.read(connection, "images_to_clear");
        if (!tableInfo33.equals(existingTableInfo33)) {
            return new RoomOpenDelegate.ValidationResult(false, "images_to_clear(com.fenratro.storage.entities.ImagesToClearEntity).\n Expected:\n" + tableInfo33 + "\n Found:\n" + existingTableInfo33);
        }
        HashMap hashMap34 = new HashMap(7);
        hashMap34.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap34.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 0, null, 1));
        hashMap34.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap34.put("measurement_level", new TableInfo.Column("measurement_level", "TEXT", true, 0, null, 1));
        hashMap34.put("parameter_reading", new TableInfo.Column("parameter_reading", "TEXT", true, 0, null, 1));
        hashMap34.put("nfc_script", new TableInfo.Column("nfc_script", "TEXT", false, 0, null, 1));
        hashMap34.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
        // No foreign keys, yet one index follows: the round_id index exists without a REFERENCES
        // clause, and the live table must match both facts.
        HashSet hashSetPutColumnAndCreateSet33 = new HashSet(0);
        HashSet hashSet33 = new HashSet(1);
        hashSet33.add(new TableInfo.Index("index_control_parameter_round_id", false, Arrays.asList("round_id"), Arrays.asList("ASC")));
        TableInfo tableInfo34 = new TableInfo("control_parameter", hashMap34, hashSetPutColumnAndCreateSet33, hashSet33);
        TableInfo existingTableInfo34 = TableInfo.read(connection, "control_parameter");
        if (!tableInfo34.equals(existingTableInfo34)) {
            return new RoomOpenDelegate.ValidationResult(false, "control_parameter(com.fenratro.storage.entities.ControlParameterEntity).\n Expected:\n" + tableInfo34 + "\n Found:\n" + existingTableInfo34);
        }
        HashMap hashMap35 = new HashMap(4);
        hashMap35.put("control_parameter_id", new TableInfo.Column("control_parameter_id", "TEXT", true, 1, null, 1));
        // type is the second key column; control_parameter_id is the first and also the foreign
        // key column.
        hashMap35.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        hashMap35.put("min", new TableInfo.Column("min", "REAL", true, 0, null, 1));
        hashMap35.put("max", new TableInfo.Column("max", "REAL", true, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet34 = new HashSet(1);
        hashSetPutColumnAndCreateSet34.add(new TableInfo.ForeignKey("control_parameter", "CASCADE", "NO ACTION", Arrays.asList("control_parameter_id"), Arrays.asList("id")));
        HashSet hashSet34 = new HashSet(1);
        hashSet34.add(new TableInfo.Index("index_measurement_range_control_parameter_id", false, Arrays.asList("control_parameter_id"), Arrays.asList("ASC")));
        TableInfo tableInfo35 = new TableInfo("measurement_range", hashMap35, hashSetPutColumnAndCreateSet34, hashSet34);
        TableInfo existingTableInfo35 = TableInfo.read(connection, "measurement_range");
        if (!tableInfo35.equals(existingTableInfo35)) {
            return new RoomOpenDelegate.ValidationResult(false, "measurement_range(com.fenratro.storage.entities.MeasurementRangeEntity).\n Expected:\n" + tableInfo35 + "\n Found:\n" + existingTableInfo35);
        }
        HashMap hashMap36 = new HashMap(6);
        hashMap36.put("nfc_tag_id", new TableInfo.Column("nfc_tag_id", "TEXT", true, 1, null, 1));
        hashMap36.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 0, null, 1));
        hashMap36.put("task_id", new TableInfo.Column("task_id", "TEXT", true, 0, null, 1));
        hashMap36.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
        hashMap36.put("cp_id", new TableInfo.Column("cp_id", "TEXT", true, 0, null, 1));
        hashMap36.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        // An empty foreign key set with a one-index set, the same pattern as control_parameter.
        HashSet hashSetPutColumnAndCreateSet35 = new HashSet(0);
        HashSet hashSet35 = new HashSet(1);
        hashSet35.add(new TableInfo.Index("index_nfc_tag_association_round_id", false, Arrays.asList("round_id"), Arrays.asList("ASC")));
        TableInfo tableInfo36 = new TableInfo("nfc_tag_association", hashMap36, hashSetPutColumnAndCreateSet35, hashSet35);
        TableInfo existingTableInfo36 = TableInfo.read(connection, "nfc_tag_association");
        if (!tableInfo36.equals(existingTableInfo36)) {
            return new RoomOpenDelegate.ValidationResult(false, "nfc_tag_association(com.fenratro.storage.entities.NfcTagAssociationEntity).\n Expected:\n" + tableInfo36 + "\n Found:\n" + existingTableInfo36);
        }
        HashMap hashMap37 = new HashMap(10);
        hashMap37.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 1, null, 1));
        hashMap37.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 2, null, 1));
        hashMap37.put("reference", new TableInfo.Column("reference", "TEXT", true, 0, null, 1));
        // version sits at key position 3 even though it is the fourth column listed; positions
        // follow the PRIMARY KEY clause, not the column order.
        hashMap37.put("version", new TableInfo.Column("version", "INTEGER", true, 3, null, 1));
        hashMap37.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        hashMap37.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
        hashMap37.put("generated_at", new TableInfo.Column("generated_at", "TEXT", true, 0, null, 1));
        hashMap37.put("failure_code", new TableInfo.Column("failure_code", "TEXT", false, 0, null, 1));
        hashMap37.put("size_bytes", new TableInfo.Column("size_bytes", "INTEGER", false, 0, null, 1));
        hashMap37.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        HashSet hashSetPutColumnAndCreateSet36 = new HashSet(0);
        HashSet hashSet36 = new HashSet(0);
        TableInfo tableInfo37 = new TableInfo("transport_document_version", hashMap37, hashSetPutColumnAndCreateSet36, hashSet36);
        TableInfo existingTableInfo37 = TableInfo.read(connection, "transport_document_version");
        // For the last table the test is written the other way round: equality ends the method
        // with success, and reaching this point means all 36 earlier tables already matched.
        if (tableInfo37.equals(existingTableInfo37)) {
            // A passing result carries no message, so the second argument is null.
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // Same message format as every earlier table, reached only when transport_document_version
        // differs from its expected description.
        return new RoomOpenDelegate.ValidationResult(false, "transport_document_version(com.fenratro.storage.entities.TransportDocumentVersionEntity).\n Expected:\n" + tableInfo37 + "\n Found:\n" + existingTableInfo37);
    }
}
