/*
 * Looks up platform rows whose id matches a LIKE pattern and returns the first one as a
 * PlatformWithRelations, or null if none match. invoke is the entry point; it passes the
 * connection to loadPlatformWithRelations, which runs one query twice over the same statement. The
 * first pass collects every matching id into eight maps. Those maps go to eight relationship
 * fetchers on the shared PlatformDao_Impl, and the second pass builds the entity from the first
 * row and pairs it with the lists now held under its id. The dao, the pattern and the connection
 * are the only state it shares with other code.
 */
package com.fenratro.storage.dao;

import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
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
 * A Function1 so that a caller holding a SQLiteConnection can run the lookup as one value; the
 * instance holds no mutable state, so invoking it again re-runs the query from scratch.
 */
public final class PlatformByIdLikeQuery implements Function1 {
    /**
     * Chooses a branch in invoke, but both branches call the same loader, so every value gives the
     * same result.
     */
    public final int variant;
    /**
     * Supplies the relationship fetchers that fill the per-id lists; it is only used in the middle
     * of loadPlatformWithRelations, after the first pass and before the row is read.
     */
    public final PlatformDao_Impl dao;
    /**
     * Bound as the LIKE operand, so % and _ in it act as wildcards and more than one platform id
     * can match.
     */
    public final String pattern;

    /**
     * The arguments come in a different order (dao, pattern, variant) from the fields they set, so
     * callers must pass them by this order.
     */
    public PlatformByIdLikeQuery(PlatformDao_Impl platformDao_Impl, String str, int i) {
        this.variant = i;
        this.dao = platformDao_Impl;
        this.pattern = str;
    }

    /**
     * Works in two passes over one prepared statement and returns null when no row matches; the
     * statement is closed on every exit, including when a column lookup or a fetcher throws.
     */
    private PlatformWithRelations loadPlatformWithRelations(SQLiteConnection _connection) {
        // SELECT * is why every column index below is looked up by name, not assumed by position.
        final String _sql = "SELECT * FROM platform WHERE id LIKE ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        PlatformWithRelations result;
        try {
            // Parameter indices start at 1, and this query has only one placeholder. In SQLite,
            // LIKE ignores case for ASCII letters by default, so the pattern "ab" also matches an
            // id of "AB".
            _stmt.bindText(1, this.pattern);
            // Every index is resolved before any row is stepped, so a column that is missing from
            // the platform table makes the method throw here and return nothing.
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            int _cursorIndexOfImagePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_path");
            int _cursorIndexOfPicture = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "picture");
            int _cursorIndexOfScanWithType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scan_with_type");
            int _cursorIndexOfHideRoundTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hide_round_total_time");
            int _cursorIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            int _cursorIndexOfDisplayOriginalEtaToDriver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_original_eta_to_driver");
            int _cursorIndexOfPrimaryColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "primary_color");
            int _cursorIndexOfReturnedProductCatalog = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "returned_product_catalog");
            int _cursorIndexOfDisableGpsSecurity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "disable_gps_security");
            int _cursorIndexOfDefaultBarcodeEncoding = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "default_barcode_encoding");
            int _cursorIndexOfSnake = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "snake");
            int _cursorIndexOfDriverRoundResequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_round_resequence");
            int _cursorIndexOfDriverRoundTransfer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_round_transfer");
            int _cursorIndexOfDriverCanRejectAtPreparation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_reject_at_preparation");
            int _cursorIndexOfDriverCanPutItemAsDamaged = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_put_item_as_damaged");
            int _cursorIndexOfDriverCanPrepareInAdvance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_prepare_in_advance");
            int _cursorIndexOfDriverTaskSequence = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_task_sequence");
            int _cursorIndexOfDriverRoundForceConfirm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_round_force_confirm");
            int _cursorIndexOfDriverRoundClose = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_round_close");
            int _cursorIndexOfDriverCreateItem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_create_item");
            int _cursorIndexOfAllowProductRejection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allow_product_rejection");
            int _cursorIndexOfDriverRoundCreation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_round_creation");
            int _cursorIndexOfUserTimesheetEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_timesheet_enabled");
            int _cursorIndexOfDriverCanSelectRound = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_select_round");
            int _cursorIndexOfDriverCanSelectMultipleRoundsInSameDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_select_multiple_rounds_in_same_day");
            int _cursorIndexOfDriverCanSelectFutureRound = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_select_future_round");
            int _cursorIndexOfCanCreatePickups = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "can_create_pickups");
            int _cursorIndexOfDriverCanReturnDeliveryAssets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_return_delivery_assets");
            int _cursorIndexOfDriverCanDropDeliveryAssets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_drop_delivery_assets");
            int _cursorIndexOfDriverWarningForPendingItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_warning_for_pending_items");
            int _cursorIndexOfDriverShouldValidateForcedOnsiteAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_should_validate_forced_onsite_address");
            int _cursorIndexOfDriverCanSearchTaskByBarcode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_can_search_task_by_barcode");
            int _cursorIndexOfCanReturnCrates = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "can_return_crates");
            int _cursorIndexOfAllowSavingPicturesInGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "allow_saving_pictures_in_gallery");
            int _cursorIndexOfDriverHideCustomFailureReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_hide_custom_failure_reason");
            int _cursorIndexOfDriverCreateItemBarcodeOnceADay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_create_item_barcode_once_a_day");
            int _cursorIndexOfDriverCreateItemOneByOne = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driver_create_item_one_by_one");
            int _cursorIndexOfHideRouteInfoOnPreparation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hide_route_info_on_preparation");
            int _cursorIndexOfDigitalTransportDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "digital_transport_document");
            int _cursorIndexOfRequireDigitalTransportDocument = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "require_digital_transport_document_on_start");
            int _cursorIndexOfDeliveryQualitySurvey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delivery_quality_survey");
            int _cursorIndexOfEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enabled");
            int _cursorIndexOfDesiredAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "desired_accuracy");
            int _cursorIndexOfDistanceFilter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "distance_filter");
            int _cursorIndexOfUpdatedInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated_interval");
            int _cursorIndexOfFastestUpdateInterval = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastest_update_interval");
            int _cursorIndexOfLength = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "length");
            int _cursorIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
            int _cursorIndexOfLogoURL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logoURL");
            int _cursorIndexOfHeaderURL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headerURL");
            int _cursorIndexOfIconURL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconURL");
            // Each map will hold one list per matching id. The fetcher that receives a map is
            // fixed by the call order after reset, not by the variable's name: platformMap goes to
            // the metadata fetch, featuresMap to dimension, positioningMap to item_type, and so on
            // down the list.
            ArrayMap platformMap = new ArrayMap(0);
            ArrayMap featuresMap = new ArrayMap(0);
            ArrayMap positioningMap = new ArrayMap(0);
            ArrayMap measurementUnitsMap = new ArrayMap(0);
            ArrayMap brandingMap = new ArrayMap(0);
            ArrayMap timestampsMap = new ArrayMap(0);
            ArrayMap tagsMap = new ArrayMap(0);
            ArrayMap headcountsMap = new ArrayMap(0);
            // Register every matching platform id as a key so the related rows can be fetched in bulk.
            while (_stmt.step()) {
                String platformKey = _stmt.getText(_cursorIndexOfId);
                // The containsKey check means a repeated id keeps its first list and does not get
                // a new one, so each id has exactly one list in each map.
                if (!platformMap.containsKey(platformKey)) {
                    platformMap.put(platformKey, new ArrayList());
                }
                // The same id column is read again for each map, so all eight maps end up with the
                // same key set.
                String featuresKey = _stmt.getText(_cursorIndexOfId);
                if (!featuresMap.containsKey(featuresKey)) {
                    featuresMap.put(featuresKey, new ArrayList());
                }
                String positioningKey = _stmt.getText(_cursorIndexOfId);
                if (!positioningMap.containsKey(positioningKey)) {
                    positioningMap.put(positioningKey, new ArrayList());
                }
                String measurementUnitsKey = _stmt.getText(_cursorIndexOfId);
                if (!measurementUnitsMap.containsKey(measurementUnitsKey)) {
                    measurementUnitsMap.put(measurementUnitsKey, new ArrayList());
                }
                String brandingKey = _stmt.getText(_cursorIndexOfId);
                if (!brandingMap.containsKey(brandingKey)) {
                    brandingMap.put(brandingKey, new ArrayList());
                }
                String timestampsKey = _stmt.getText(_cursorIndexOfId);
                if (!timestampsMap.containsKey(timestampsKey)) {
                    timestampsMap.put(timestampsKey, new ArrayList());
                }
                String tagsKey = _stmt.getText(_cursorIndexOfId);
                if (!tagsMap.containsKey(tagsKey)) {
                    tagsMap.put(tagsKey, new ArrayList());
                }
                String headcountsKey = _stmt.getText(_cursorIndexOfId);
                if (!headcountsMap.containsKey(headcountsKey)) {
                    headcountsMap.put(headcountsKey, new ArrayList());
                }
            }
            // Rewinds the statement so the second step below runs the query again from its first
            // row. Without this, the next step would continue after the exhausted first pass and
            // find no row.
            _stmt.reset();
            // The lists are read back from these same maps after the second step, so whatever each
            // fetcher puts under an id is what appears in the result. These calls must run before
            // the lists are read.
            this.dao.__fetchRelationshipmetadataAscomFenratroStorageEntitiesMetadataEntity(_connection, platformMap);
            this.dao.__fetchRelationshipdimensionAscomFenratroStorageEntitiesDimensionEntity(_connection, featuresMap);
            this.dao.__fetchRelationshipitem_typeAscomFenratroStorageEntitiesItemTypeEntity(_connection, positioningMap);
            this.dao.__fetchRelationshipfailed_reasonAscomFenratroStorageEntitiesFailedReasonWithDescription(_connection, measurementUnitsMap);
            this.dao.__fetchRelationshipnotificationAscomFenratroStorageEntitiesNotificationWithContent(_connection, brandingMap);
            this.dao.__fetchRelationshipassetAscomFenratroStorageEntitiesAssetEntity(_connection, timestampsMap);
            this.dao.__fetchRelationshiprejected_reasonAscomFenratroStorageEntitiesRejectedReasonWithDescription(_connection, tagsMap);
            this.dao.__fetchRelationshipservice_type_categoryAscomFenratroStorageEntitiesServiceTypeCategoryEntity(_connection, headcountsMap);
            // Starts as null so that an empty result from the second pass returns null instead of
            // an unassigned value.
            result = null;
            // An if and not a loop: only the first matching row becomes the result. Other matching
            // ids were used as keys in the first pass, but no entity is built for them.
            if (_stmt.step()) {
                String id = _stmt.getText(_cursorIndexOfId);
                String name = _stmt.getText(_cursorIndexOfName);
                // Nullable text columns are checked with isNull before getText. Columns read
                // without a check, such as id, name, snake and currency, are assumed never to be
                // NULL.
                String imagePath = _stmt.isNull(_cursorIndexOfImagePath) ? null : _stmt.getText(_cursorIndexOfImagePath);
                String picture = _stmt.isNull(_cursorIndexOfPicture) ? null : _stmt.getText(_cursorIndexOfPicture);
                // Booleans are stored as integers. The value is narrowed to an int and compared
                // with zero, so 1 gives true and 0 gives false, and any nonzero value whose low 32
                // bits are not all zero also reads as true.
                boolean scanWithType = ((int) _stmt.getLong(_cursorIndexOfScanWithType)) != 0;
                boolean hideRoundTotalTime = ((int) _stmt.getLong(_cursorIndexOfHideRoundTotalTime)) != 0;
                // Read as a raw long, with no conversion or null check; what the number counts is
                // left to the PlatformEntity that stores it.
                long createdAt = _stmt.getLong(_cursorIndexOfCreatedAt);
                boolean displayOriginalEtaToDriver = ((int) _stmt.getLong(_cursorIndexOfDisplayOriginalEtaToDriver)) != 0;
                String primaryColor = _stmt.isNull(_cursorIndexOfPrimaryColor) ? null : _stmt.getText(_cursorIndexOfPrimaryColor);
                boolean returnedProductCatalog = ((int) _stmt.getLong(_cursorIndexOfReturnedProductCatalog)) != 0;
                boolean disableGpsSecurity = ((int) _stmt.getLong(_cursorIndexOfDisableGpsSecurity)) != 0;
                String defaultBarcodeEncoding = _stmt.isNull(_cursorIndexOfDefaultBarcodeEncoding) ? null : _stmt.getText(_cursorIndexOfDefaultBarcodeEncoding);
                // Read without a null check, like id and name, and passed as the last argument to
                // the PlatformEntity constructor.
                String snake = _stmt.getText(_cursorIndexOfSnake);
                boolean driverRoundResequence = ((int) _stmt.getLong(_cursorIndexOfDriverRoundResequence)) != 0;
                boolean driverRoundTransfer = ((int) _stmt.getLong(_cursorIndexOfDriverRoundTransfer)) != 0;
                boolean driverCanRejectAtPreparation = ((int) _stmt.getLong(_cursorIndexOfDriverCanRejectAtPreparation)) != 0;
                boolean driverCanPutItemAsDamaged = ((int) _stmt.getLong(_cursorIndexOfDriverCanPutItemAsDamaged)) != 0;
                boolean driverCanPrepareInAdvance = ((int) _stmt.getLong(_cursorIndexOfDriverCanPrepareInAdvance)) != 0;
                boolean driverTaskSequence = ((int) _stmt.getLong(_cursorIndexOfDriverTaskSequence)) != 0;
                boolean driverRoundForceConfirm = ((int) _stmt.getLong(_cursorIndexOfDriverRoundForceConfirm)) != 0;
                boolean driverRoundClose = ((int) _stmt.getLong(_cursorIndexOfDriverRoundClose)) != 0;
                boolean driverCreateItem = ((int) _stmt.getLong(_cursorIndexOfDriverCreateItem)) != 0;
                boolean allowProductRejection = ((int) _stmt.getLong(_cursorIndexOfAllowProductRejection)) != 0;
                boolean driverRoundCreation = ((int) _stmt.getLong(_cursorIndexOfDriverRoundCreation)) != 0;
                boolean userTimesheetEnabled = ((int) _stmt.getLong(_cursorIndexOfUserTimesheetEnabled)) != 0;
                boolean driverCanSelectRound = ((int) _stmt.getLong(_cursorIndexOfDriverCanSelectRound)) != 0;
                boolean driverCanSelectMultipleRoundsInSameDay = ((int) _stmt.getLong(_cursorIndexOfDriverCanSelectMultipleRoundsInSameDay)) != 0;
                boolean driverCanSelectFutureRound = ((int) _stmt.getLong(_cursorIndexOfDriverCanSelectFutureRound)) != 0;
                boolean canCreatePickups = ((int) _stmt.getLong(_cursorIndexOfCanCreatePickups)) != 0;
                boolean driverCanReturnDeliveryAssets = ((int) _stmt.getLong(_cursorIndexOfDriverCanReturnDeliveryAssets)) != 0;
                boolean driverCanDropDeliveryAssets = ((int) _stmt.getLong(_cursorIndexOfDriverCanDropDeliveryAssets)) != 0;
                boolean driverWarningForPendingItems = ((int) _stmt.getLong(_cursorIndexOfDriverWarningForPendingItems)) != 0;
                boolean driverShouldValidateForcedOnsiteAddress = ((int) _stmt.getLong(_cursorIndexOfDriverShouldValidateForcedOnsiteAddress)) != 0;
                boolean driverCanSearchTaskByBarcode = ((int) _stmt.getLong(_cursorIndexOfDriverCanSearchTaskByBarcode)) != 0;
                boolean canReturnCrates = ((int) _stmt.getLong(_cursorIndexOfCanReturnCrates)) != 0;
                boolean allowSavingPicturesInGallery = ((int) _stmt.getLong(_cursorIndexOfAllowSavingPicturesInGallery)) != 0;
                boolean driverHideCustomFailureReason = ((int) _stmt.getLong(_cursorIndexOfDriverHideCustomFailureReason)) != 0;
                boolean driverCreateItemBarcodeOnceADay = ((int) _stmt.getLong(_cursorIndexOfDriverCreateItemBarcodeOnceADay)) != 0;
                boolean driverCreateItemOneByOne = ((int) _stmt.getLong(_cursorIndexOfDriverCreateItemOneByOne)) != 0;
                boolean hideRouteInfoOnPreparation = ((int) _stmt.getLong(_cursorIndexOfHideRouteInfoOnPreparation)) != 0;
                boolean digitalTransportDocument = ((int) _stmt.getLong(_cursorIndexOfDigitalTransportDocument)) != 0;
                boolean requireDigitalTransportDocument = ((int) _stmt.getLong(_cursorIndexOfRequireDigitalTransportDocument)) != 0;
                boolean deliveryQualitySurvey = ((int) _stmt.getLong(_cursorIndexOfDeliveryQualitySurvey)) != 0;
                // The thirty flags read just above form one embedded value. The constructor is
                // positional, so the argument order must match FeaturesEntity's parameter order
                // exactly, or the flags will land in the wrong fields without any error.
                FeaturesEntity featuresEntity = new FeaturesEntity(driverRoundResequence, driverRoundTransfer,
                        driverCanRejectAtPreparation, driverCanPutItemAsDamaged, driverCanPrepareInAdvance,
                        driverTaskSequence, driverRoundForceConfirm, driverRoundClose, driverCreateItem,
                        allowProductRejection, driverRoundCreation, userTimesheetEnabled, driverCanSelectRound,
                        driverCanSelectMultipleRoundsInSameDay, driverCanSelectFutureRound, canCreatePickups,
                        driverCanReturnDeliveryAssets, driverCanDropDeliveryAssets, driverWarningForPendingItems,
                        driverShouldValidateForcedOnsiteAddress, driverCanSearchTaskByBarcode, canReturnCrates,
                        allowSavingPicturesInGallery, driverHideCustomFailureReason, driverCreateItemBarcodeOnceADay,
                        driverCreateItemOneByOne, hideRouteInfoOnPreparation, digitalTransportDocument,
                        requireDigitalTransportDocument, deliveryQualitySurvey);
                // Unlike the flags above, this boolean goes into the tracking config group, not
                // into FeaturesEntity.
                boolean enabled = ((int) _stmt.getLong(_cursorIndexOfEnabled)) != 0;
                // Both doubles stay null when their columns are NULL instead of falling back to
                // 0.0. This lets the tracking config tell "not set" apart from a real value of
                // zero.
                Double desiredAccuracy = _stmt.isNull(_cursorIndexOfDesiredAccuracy) ? null : Double.valueOf(_stmt.getDouble(_cursorIndexOfDesiredAccuracy));
                Double distanceFilter = _stmt.isNull(_cursorIndexOfDistanceFilter) ? null : Double.valueOf(_stmt.getDouble(_cursorIndexOfDistanceFilter));
                // The intervals are read as longs and narrowed to int inside a nullable Integer,
                // so a NULL column gives null and a stored 1500 gives 1500.
                Integer updatedInterval = _stmt.isNull(_cursorIndexOfUpdatedInterval) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfUpdatedInterval));
                Integer fastestUpdateInterval = _stmt.isNull(_cursorIndexOfFastestUpdateInterval) ? null : Integer.valueOf((int) _stmt.getLong(_cursorIndexOfFastestUpdateInterval));
                // Always built, even when every nullable tracking column is NULL, because enabled
                // is non-null and is always read.
                PlatformTrackingConfigEntity platformTrackingConfigEntity = new PlatformTrackingConfigEntity(enabled, desiredAccuracy, distanceFilter, updatedInterval, fastestUpdateInterval);
                // The length text goes through the shared type converter, so the stored form must
                // be one that FenratroTypeConverters.parseLengthUnit accepts.
                LengthUnit length = FenratroTypeConverters.parseLengthUnit(_stmt.getText(_cursorIndexOfLength));
                // The currency text is stored as-is next to the converted length to form the
                // measurement unit group. That group is always non-null.
                String currency = _stmt.getText(_cursorIndexOfCurrency);
                MeasurementUnitEntity measurementUnitEntity = new MeasurementUnitEntity(length, currency);
                BrandingAssetsEntity brandingAssetsEntity;
                // The branding group is null only when all three URL columns are NULL. If just
                // logoURL is set, the entity is still built, as BrandingAssetsEntity(logo, null,
                // null).
                if (_stmt.isNull(_cursorIndexOfLogoURL) && _stmt.isNull(_cursorIndexOfHeaderURL) && _stmt.isNull(_cursorIndexOfIconURL)) {
                    brandingAssetsEntity = null;
                } else {
                    // Each URL is checked on its own, because being inside this branch means only
                    // that at least one of the three is non-null.
                    String logoURL = _stmt.isNull(_cursorIndexOfLogoURL) ? null : _stmt.getText(_cursorIndexOfLogoURL);
                    String headerURL = _stmt.isNull(_cursorIndexOfHeaderURL) ? null : _stmt.getText(_cursorIndexOfHeaderURL);
                    String iconURL = _stmt.isNull(_cursorIndexOfIconURL) ? null : _stmt.getText(_cursorIndexOfIconURL);
                    brandingAssetsEntity = new BrandingAssetsEntity(logoURL, headerURL, iconURL);
                }
                // Brings the scalar columns and the four embedded groups together. The features,
                // tracking and measurement groups are never null here, and branding may be.
                PlatformEntity platformEntity = new PlatformEntity(id, name, imagePath, picture, scanWithType,
                        hideRoundTotalTime, featuresEntity, platformTrackingConfigEntity, measurementUnitEntity,
                        createdAt, displayOriginalEtaToDriver, primaryColor, returnedProductCatalog,
                        disableGpsSecurity, defaultBarcodeEncoding, brandingAssetsEntity, snake);
                // Each map is looked up with this row's id. The first pass put a list under every
                // matching id, and this row is one of those matches, so each lookup finds the list
                // for this platform.
                ArrayList platformList = (ArrayList) platformMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList featuresList = (ArrayList) featuresMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList positioningList = (ArrayList) positioningMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList measurementUnitsList = (ArrayList) measurementUnitsMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList brandingList = (ArrayList) brandingMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList timestampsList = (ArrayList) timestampsMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList tagsList = (ArrayList) tagsMap.get(_stmt.getText(_cursorIndexOfId));
                ArrayList headcountsList = (ArrayList) headcountsMap.get(_stmt.getText(_cursorIndexOfId));
                // The eight lists are passed in the same order as the maps were handed to the
                // fetchers, so each position in PlatformWithRelations lines up with one
                // relationship fetch.
                result = new PlatformWithRelations(platformEntity, platformList, featuresList, positioningList,
                        measurementUnitsList, brandingList, timestampsList, tagsList, headcountsList);
            }
        } finally {
            // Closing in finally releases the statement even when result construction throws. The
            // statement cannot be used again after this, which is why both passes happen inside
            // the try.
            _stmt.close();
        }
        // Returns null when the second step found no row, and otherwise returns the platform built
        // from the first match.
        return result;
    }

    @Override
    public final Object invoke(Object _connection) {
        // The argument is cast to SQLiteConnection in both branches, so passing anything else
        // throws ClassCastException before any query runs.
        switch (this.variant) {
            case 0:
                return loadPlatformWithRelations((SQLiteConnection) _connection);
            default:
                // Same call as case 0, so any variant value, including ones outside 0, loads the
                // platform the same way.
                return loadPlatformWithRelations((SQLiteConnection) _connection);
        }
    }
}
