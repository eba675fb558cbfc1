/*
 * Reads the platform row with the newest created_at and builds it, with eight lists of related
 * records, into one PlatformWithRelations, or returns null when the platform table is empty.
 * invoke runs in three steps on one prepared statement. First it steps through the result and puts
 * an empty list into each of eight maps, keyed by the platform id text. Then it rewinds the
 * statement and passes each map to the matching fetch method on the dao. Last it steps again, maps
 * the columns into nested entity objects and attaches the list from each map. The statement is
 * closed on every exit path.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.fenratro.api.models.LengthUnit;
import com.fenratro.storage.FenratroTypeConverters;
import com.fenratro.storage.entities.BrandingAssetsEntity;
import com.fenratro.storage.entities.FeaturesEntity;
import com.fenratro.storage.entities.MeasurementUnitEntity;
import com.fenratro.storage.entities.PlatformEntity;
import com.fenratro.storage.entities.PlatformTrackingConfigEntity;
import com.fenratro.storage.entities.PlatformWithRelations;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Row mapper in the form of a Kotlin Function1, so a caller can pass it a SQLiteConnection and get
 * back the result object; it holds no state between calls other than its two final fields.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlatformLatestQuery implements Function1<SQLiteConnection, PlatformWithRelations> {
    // Every variant runs the same query.
    public final int variant;
    // Receiver of the eight relationship fetch calls; invoke uses the dao only for those calls and
    // never for the main query.
    public final PlatformDao_Impl dao;

    // Takes the dao that supplies the relationship fetchers and a variant number that invoke never
    // reads.
    public PlatformLatestQuery(PlatformDao_Impl platformDaoImpl, int variant) {
        this.variant = variant;
        this.dao = platformDaoImpl;
    }

    @Override
    public PlatformWithRelations invoke(SQLiteConnection connection) {
        // Column positions used by every getter below follow this SELECT order: id is 0, snake 12,
        // the feature flags 13 to 42, tracking 43 to 47, length 48, currency 49 and the three URLs
        // 50 to 52. Adding or moving a column shifts every later index. ORDER BY created_at DESC
        // with LIMIT 1 yields at most one row, the newest.
        final String sql = "SELECT `platform`.`id` AS `id`, `platform`.`name` AS `name`, `platform`.`image_path` AS `image_path`, `platform`.`picture` AS `picture`, `platform`.`scan_with_type` AS `scan_with_type`, `platform`.`hide_round_total_time` AS `hide_round_total_time`, `platform`.`created_at` AS `created_at`, `platform`.`display_original_eta_to_driver` AS `display_original_eta_to_driver`, `platform`.`primary_color` AS `primary_color`, `platform`.`returned_product_catalog` AS `returned_product_catalog`, `platform`.`disable_gps_security` AS `disable_gps_security`, `platform`.`default_barcode_encoding` AS `default_barcode_encoding`, `platform`.`snake` AS `snake`, `platform`.`driver_round_resequence` AS `driver_round_resequence`, `platform`.`driver_round_transfer` AS `driver_round_transfer`, `platform`.`driver_can_reject_at_preparation` AS `driver_can_reject_at_preparation`, `platform`.`driver_can_put_item_as_damaged` AS `driver_can_put_item_as_damaged`, `platform`.`driver_can_prepare_in_advance` AS `driver_can_prepare_in_advance`, `platform`.`driver_task_sequence` AS `driver_task_sequence`, `platform`.`driver_round_force_confirm` AS `driver_round_force_confirm`, `platform`.`driver_round_close` AS `driver_round_close`, `platform`.`driver_create_item` AS `driver_create_item`, `platform`.`allow_product_rejection` AS `allow_product_rejection`, `platform`.`driver_round_creation` AS `driver_round_creation`, `platform`.`user_timesheet_enabled` AS `user_timesheet_enabled`, `platform`.`driver_can_select_round` AS `driver_can_select_round`, `platform`.`driver_can_select_multiple_rounds_in_same_day` AS `driver_can_select_multiple_rounds_in_same_day`, `platform`.`driver_can_select_future_round` AS `driver_can_select_future_round`, `platform`.`can_create_pickups` AS `can_create_pickups`, `platform`.`driver_can_return_delivery_assets` AS `driver_can_return_delivery_assets`, `platform`.`driver_can_drop_delivery_assets` AS `driver_can_drop_delivery_assets`, `platform`.`driver_warning_for_pending_items` AS `driver_warning_for_pending_items`, `platform`.`driver_should_validate_forced_onsite_address` AS `driver_should_validate_forced_onsite_address`, `platform`.`driver_can_search_task_by_barcode` AS `driver_can_search_task_by_barcode`, `platform`.`can_return_crates` AS `can_return_crates`, `platform`.`allow_saving_pictures_in_gallery` AS `allow_saving_pictures_in_gallery`, `platform`.`driver_hide_custom_failure_reason` AS `driver_hide_custom_failure_reason`, `platform`.`driver_create_item_barcode_once_a_day` AS `driver_create_item_barcode_once_a_day`, `platform`.`driver_create_item_one_by_one` AS `driver_create_item_one_by_one`, `platform`.`hide_route_info_on_preparation` AS `hide_route_info_on_preparation`, `platform`.`digital_transport_document` AS `digital_transport_document`, `platform`.`require_digital_transport_document_on_start` AS `require_digital_transport_document_on_start`, `platform`.`delivery_quality_survey` AS `delivery_quality_survey`, `platform`.`enabled` AS `enabled`, `platform`.`desired_accuracy` AS `desired_accuracy`, `platform`.`distance_filter` AS `distance_filter`, `platform`.`updated_interval` AS `updated_interval`, `platform`.`fastest_update_interval` AS `fastest_update_interval`, `platform`.`length` AS `length`, `platform`.`currency` AS `currency`, `platform`.`logoURL` AS `logoURL`, `platform`.`headerURL` AS `headerURL`, `platform`.`iconURL` AS `iconURL` FROM platform ORDER BY created_at DESC LIMIT 1";
        SQLiteStatement statement = connection.prepare(sql);
        // The try ensures the finally block closes the statement even if a fetch call or a
        // converter throws.
        try {
            PlatformWithRelations platformWithRelations = null;
            // One map per relationship, each keyed by platform id and holding a list. The map
            // order here must match both the fetch calls and the constructor arguments further
            // down.
            final ArrayMap scatterMap = new ArrayMap<>(0);
            final ArrayMap scatterMap2 = new ArrayMap<>(0);
            final ArrayMap scatterMap3 = new ArrayMap<>(0);
            final ArrayMap scatterMap4 = new ArrayMap<>(0);
            final ArrayMap scatterMap5 = new ArrayMap<>(0);
            final ArrayMap scatterMap6 = new ArrayMap<>(0);
            final ArrayMap scatterMap7 = new ArrayMap<>(0);
            final ArrayMap scatterMap8 = new ArrayMap<>(0);
            // First pass: collect platform ids so the related rows can be loaded in bulk.
            while (statement.step()) {
                // The id is read again for each map rather than reused; with LIMIT 1 the loop body
                // runs at most once, so each map ends up with zero or one key.
                final String key = statement.getText(0);
                // The containsKey guard keeps an existing list from being replaced if the same id
                // were seen twice, so anything already added to the list stays.
                if (!scatterMap.containsKey(key)) {
                    scatterMap.put(key, new ArrayList<>());
                }
                final String key2 = statement.getText(0);

                if (!scatterMap2.containsKey(key2)) {
                    scatterMap2.put(key2, new ArrayList<>());
                }

                final String key3 = statement.getText(0);

                if (!scatterMap3.containsKey(key3)) {
                    scatterMap3.put(key3, new ArrayList<>());
                }
                final String key4 = statement.getText(0);

                if (!scatterMap4.containsKey(key4)) {
                    scatterMap4.put(key4, new ArrayList<>());
                }
                final String key5 = statement.getText(0);

                if (!scatterMap5.containsKey(key5)) {
                    scatterMap5.put(key5, new ArrayList<>());
                }
                final String key6 = statement.getText(0);

                if (!scatterMap6.containsKey(key6)) {
                    scatterMap6.put(key6, new ArrayList<>());
                }
                final String key7 = statement.getText(0);

                if (!scatterMap7.containsKey(key7)) {
                    scatterMap7.put(key7, new ArrayList<>());
                }
                final String key8 = statement.getText(0);

                if (!scatterMap8.containsKey(key8)) {
                    scatterMap8.put(key8, new ArrayList<>());
                }
            }

            // Rewinds the statement so the later step() returns the first row again. Without this
            // reset the result set would already be exhausted, and the method would always return
            // null.
            statement.reset();
            // The eight fetch calls run after the ids are gathered and before the row is mapped.
            // Each one receives the map whose lists are later attached to the result, so whatever
            // a fetcher places in a map's list becomes that relation's list. On an empty table
            // each fetcher gets an empty map.
            dao.__fetchRelationshipmetadataAscomFenratroStorageEntitiesMetadataEntity(connection, scatterMap);
            dao.__fetchRelationshipdimensionAscomFenratroStorageEntitiesDimensionEntity(connection, scatterMap2);
            dao.__fetchRelationshipitem_typeAscomFenratroStorageEntitiesItemTypeEntity(connection, scatterMap3);
            dao.__fetchRelationshipfailed_reasonAscomFenratroStorageEntitiesFailedReasonWithDescription(connection, scatterMap4);
            dao.__fetchRelationshipnotificationAscomFenratroStorageEntitiesNotificationWithContent(connection, scatterMap5);
            dao.__fetchRelationshipassetAscomFenratroStorageEntitiesAssetEntity(connection, scatterMap6);
            dao.__fetchRelationshiprejected_reasonAscomFenratroStorageEntitiesRejectedReasonWithDescription(connection, scatterMap7);
            dao.__fetchRelationshipservice_type_categoryAscomFenratroStorageEntitiesServiceTypeCategoryEntity(connection, scatterMap8);

            // An if rather than a loop, because only the first row is mapped; if step() returns
            // false, platformWithRelations stays null.
            if (statement.step()) {
                final String id = statement.getText(0);
                final String name = statement.getText(1);
                // Nullable text columns are checked with isNull first and stored as Java null;
                // name and snake are read directly with no null check.
                final String imagePath;
                if (statement.isNull(2)) {
                    imagePath = null;
                } else {
                    imagePath = statement.getText(2);
                }

                final String picture;
                if (statement.isNull(3)) {
                    picture = null;
                } else {
                    picture = statement.getText(3);
                }

                // SQLite stores booleans as integers. Any value whose int cast is nonzero reads as
                // true, so 1 gives true and 0 gives false. The same rule applies to every flag
                // below.
                final boolean scanWithType = ((int) statement.getLong(4)) != 0;
                final boolean hideRoundTotalTime = ((int) statement.getLong(5)) != 0;
                // created_at is read as a raw long with no conversion; it is the same column the
                // query sorts on.
                final long createdAt = statement.getLong(6);
                final boolean displayOriginalEtaToDriver = ((int) statement.getLong(7)) != 0;
                final String primaryColor;
                if (statement.isNull(8)) {
                    primaryColor = null;
                } else {
                    primaryColor = statement.getText(8);
                }

                final boolean returnedProductCatalog = ((int) statement.getLong(9)) != 0;
                final boolean disableGpsSecurity = ((int) statement.getLong(10)) != 0;
                final String defaultBarcodeEncoding;
                if (statement.isNull(11)) {
                    defaultBarcodeEncoding = null;
                } else {
                    defaultBarcodeEncoding = statement.getText(11);
                }

                // snake is read without an isNull check, unlike imagePath or primaryColor, and is
                // passed as the last PlatformEntity argument.
                final String snake = statement.getText(12);
                final boolean driverRoundResequence = ((int) statement.getLong(13)) != 0;
                final boolean driverRoundTransfer = ((int) statement.getLong(14)) != 0;
                final boolean driverCanRejectAtPreparation = ((int) statement.getLong(15)) != 0;
                final boolean driverCanPutItemAsDamaged = ((int) statement.getLong(16)) != 0;
                final boolean driverCanPrepareInAdvance = ((int) statement.getLong(17)) != 0;
                final boolean driverTaskSequence = ((int) statement.getLong(18)) != 0;
                final boolean driverRoundForceConfirm = ((int) statement.getLong(19)) != 0;
                final boolean driverRoundClose = ((int) statement.getLong(20)) != 0;
                final boolean driverCreateItem = ((int) statement.getLong(21)) != 0;
                final boolean allowProductRejection = ((int) statement.getLong(22)) != 0;
                final boolean driverRoundCreation = ((int) statement.getLong(23)) != 0;
                final boolean userTimesheetEnabled = ((int) statement.getLong(24)) != 0;
                final boolean driverCanSelectRound = ((int) statement.getLong(25)) != 0;
                final boolean driverCanSelectMultipleRoundsInSameDay = ((int) statement.getLong(26)) != 0;
                final boolean driverCanSelectFutureRound = ((int) statement.getLong(27)) != 0;
                final boolean canCreatePickups = ((int) statement.getLong(28)) != 0;
                final boolean driverCanReturnDeliveryAssets = ((int) statement.getLong(29)) != 0;
                final boolean driverCanDropDeliveryAssets = ((int) statement.getLong(30)) != 0;
                final boolean driverWarningForPendingItems = ((int) statement.getLong(31)) != 0;
                final boolean driverShouldValidateForcedOnsiteAddress = ((int) statement.getLong(32)) != 0;
                final boolean driverCanSearchTaskByBarcode = ((int) statement.getLong(33)) != 0;
                final boolean canReturnCrates = ((int) statement.getLong(34)) != 0;
                final boolean allowSavingPicturesInGallery = ((int) statement.getLong(35)) != 0;
                final boolean driverHideCustomFailureReason = ((int) statement.getLong(36)) != 0;
                final boolean driverCreateItemBarcodeOnceADay = ((int) statement.getLong(37)) != 0;
                final boolean driverCreateItemOneByOne = ((int) statement.getLong(38)) != 0;
                final boolean hideRouteInfoOnPreparation = ((int) statement.getLong(39)) != 0;
                final boolean digitalTransportDocument = ((int) statement.getLong(40)) != 0;
                final boolean requireDigitalTransportDocumentOnStart = ((int) statement.getLong(41)) != 0;
                final boolean deliveryQualitySurvey = ((int) statement.getLong(42)) != 0;
                // Columns 13 to 42 are grouped into one FeaturesEntity. The constructor arguments
                // follow the same order as the columns, so reordering either side silently swaps
                // flags.
                final FeaturesEntity entity = new FeaturesEntity(driverRoundResequence, driverRoundTransfer, driverCanRejectAtPreparation, driverCanPutItemAsDamaged, driverCanPrepareInAdvance, driverTaskSequence, driverRoundForceConfirm, driverRoundClose, driverCreateItem, allowProductRejection, driverRoundCreation, userTimesheetEnabled, driverCanSelectRound, driverCanSelectMultipleRoundsInSameDay, driverCanSelectFutureRound, canCreatePickups, driverCanReturnDeliveryAssets, driverCanDropDeliveryAssets, driverWarningForPendingItems, driverShouldValidateForcedOnsiteAddress, driverCanSearchTaskByBarcode, canReturnCrates, allowSavingPicturesInGallery, driverHideCustomFailureReason, driverCreateItemBarcodeOnceADay, driverCreateItemOneByOne, hideRouteInfoOnPreparation, digitalTransportDocument, requireDigitalTransportDocumentOnStart, deliveryQualitySurvey);
                // Column 43, the enabled flag, is the first field of the tracking config.
                final boolean trackingEnabled = ((int) statement.getLong(43)) != 0;
                // The nullable numeric columns use boxed Double and Integer so that a SQL NULL
                // stays null instead of becoming 0.
                final Double desiredAccuracy;
                if (statement.isNull(44)) {
                    desiredAccuracy = null;
                } else {
                    desiredAccuracy = statement.getDouble(44);
                }
                final Double distanceFilter;
                if (statement.isNull(45)) {
                    distanceFilter = null;
                } else {
                    distanceFilter = statement.getDouble(45);
                }
                final Integer updatedInterval;
                if (statement.isNull(46)) {
                    updatedInterval = null;
                } else {
                    updatedInterval = ((int) statement.getLong(46));
                }
                final Integer fastestUpdateInterval;
                if (statement.isNull(47)) {
                    fastestUpdateInterval = null;
                } else {
                    fastestUpdateInterval = ((int) statement.getLong(47));
                }
                // The tracking config is always built, even when every nullable part is null; only
                // the enabled flag is required.
                final PlatformTrackingConfigEntity entity2 = new PlatformTrackingConfigEntity(trackingEnabled, desiredAccuracy, distanceFilter, updatedInterval, fastestUpdateInterval);
                // The length unit is stored as text and converted by the shared type converter;
                // currency stays a plain string. Both go into MeasurementUnitEntity.
                final LengthUnit lengthUnit = FenratroTypeConverters.parseLengthUnit(statement.getText(48));
                final String currency = statement.getText(49);
                final MeasurementUnitEntity entity3 = new MeasurementUnitEntity(lengthUnit, currency);
                final BrandingAssetsEntity brandingAssetsEntity;
                // The branding object is null only when all three URL columns are NULL. If any one
                // is set, an object is built and the missing ones stay null. For example, a
                // logoURL with no header or icon gives BrandingAssetsEntity(logo, null, null).
                if (statement.isNull(50) && statement.isNull(51) && statement.isNull(52)) {
                    brandingAssetsEntity = null;
                } else {
                    final String logoUrl;
                    if (statement.isNull(50)) {
                        logoUrl = null;
                    } else {
                        logoUrl = statement.getText(50);
                    }
                    final String headerUrl;
                    if (statement.isNull(51)) {
                        headerUrl = null;
                    } else {
                        headerUrl = statement.getText(51);
                    }

                    final String iconUrl;
                    if (statement.isNull(52)) {
                        iconUrl = null;
                    } else {
                        iconUrl = statement.getText(52);
                    }
                    brandingAssetsEntity = new BrandingAssetsEntity(logoUrl, headerUrl, iconUrl);
                }
                // The PlatformEntity argument order differs from the column order: the features,
                // tracking and measurement objects come between hideRoundTotalTime and createdAt,
                // and branding comes just before snake.
                final PlatformEntity entity4 = new PlatformEntity(id, name, imagePath, picture, scanWithType, hideRoundTotalTime, entity, entity2, entity3, createdAt, displayOriginalEtaToDriver, primaryColor, returnedProductCatalog, disableGpsSecurity, defaultBarcodeEncoding, brandingAssetsEntity, snake);
                // Each lookup uses the same id text that keyed the map in the first pass, so it
                // returns the list instance that was given to the matching fetcher.
                final ArrayList list = (ArrayList) scatterMap.get(statement.getText(0));

                final ArrayList list2 = (ArrayList) scatterMap2.get(statement.getText(0));

                final ArrayList list3 = (ArrayList) scatterMap3.get(statement.getText(0));

                final ArrayList list4 = (ArrayList) scatterMap4.get(statement.getText(0));

                final ArrayList list5 = (ArrayList) scatterMap5.get(statement.getText(0));

                final ArrayList list6 = (ArrayList) scatterMap6.get(statement.getText(0));

                final ArrayList list7 = (ArrayList) scatterMap7.get(statement.getText(0));

                final ArrayList list8 = (ArrayList) scatterMap8.get(statement.getText(0));
                // The eight lists are passed in map order: metadata, dimension, item type, failed
                // reason, notification, asset, rejected reason, then service type category.
                platformWithRelations = new PlatformWithRelations(entity4, list, list2, list3, list4, list5, list6, list7, list8);
            }

            // Reached with null when the table is empty, or with the built object once the single
            // row has been mapped.
            return platformWithRelations;
        } finally {
            // The statement is closed here after both passes, since the same statement served the
            // id collection and the row mapping.
            statement.close();
        }
    }
}
