/*
 * Stores platform configuration in the platform table and loads it back with its child rows from
 * the related tables. Writes go through the two adapters built in init, which flatten a
 * PlatformEntity and its nested features, tracking, measurement and branding objects into one
 * 53-column row. Reads hand query objects to performSuspending or createFlow, and the fetch
 * helpers below fill caller-owned maps that key lists by parent id. The failed_reason,
 * rejected_reason, notification and notification_content helpers read their rows twice. Between
 * the two passes they fetch the next level of children, so the nested lists are complete before
 * being attached.
 */
package com.fenratro.storage.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import com.fenratro.api.models.LengthUnit
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.NotificationTrigger
import com.fenratro.api.models.NotificationType
import com.fenratro.storage.FenratroDatabase_Impl
import com.fenratro.storage.FenratroTypeConverters
import com.fenratro.storage.entities.AssetEntity
import com.fenratro.storage.entities.BrandingAssetsEntity
import com.fenratro.storage.entities.DimensionEntity
import com.fenratro.storage.entities.FailedReasonDescriptionEntity
import com.fenratro.storage.entities.FailedReasonEntity
import com.fenratro.storage.entities.FailedReasonWithDescription
import com.fenratro.storage.entities.FeaturesEntity
import com.fenratro.storage.entities.ItemTypeEntity
import com.fenratro.storage.entities.MeasurementUnitEntity
import com.fenratro.storage.entities.MetadataEntity
import com.fenratro.storage.entities.NotificationContentEntity
import com.fenratro.storage.entities.NotificationContentWithMessage
import com.fenratro.storage.entities.NotificationDataEntity
import com.fenratro.storage.entities.NotificationEntity
import com.fenratro.storage.entities.NotificationMessageEntity
import com.fenratro.storage.entities.NotificationWithContent
import com.fenratro.storage.entities.PlatformEntity
import com.fenratro.storage.entities.PlatformWithRelations
import com.fenratro.storage.entities.PlatformTrackingConfigEntity
import com.fenratro.storage.entities.RejectedReasonDescriptionEntity
import com.fenratro.storage.entities.RejectedReasonEntity
import com.fenratro.storage.entities.RejectedReasonWithDescription
import com.fenratro.storage.entities.ServiceTypeCategoryEntity

/**
 * Implements PlatformDao on the database passed to the constructor, and every method reaches the
 * database through that object. The suppressions cover the `as` casts applied to query results in
 * getPlatform, getPlatformFlowById and fetchById.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class PlatformDao_Impl(
        database: FenratroDatabase_Impl
) : PlatformDao() {
    /**
     * Passed to performSuspending and createFlow, which supply the connection each adapter and
     * fetch helper works on.
     */
    @JvmField
    val database: FenratroDatabase_Impl
    
    /**
     * Writes a whole PlatformEntity as one row and is used by insert. Its statement text and its
     * bind order must stay in step with each other.
     */
    @JvmField
    val insertAdapter: EntityInsertAdapter<PlatformEntity>
    
    /**
     * Rewrites every column of the row whose id equals the entity's id. It is used by update,
     * which returns the changed-row count this adapter yields.
     */
    @JvmField
    val updateAdapter: EntityDeleteOrUpdateAdapter<PlatformEntity>
    
    /**
     * Assigns the three fields. The adapters hold only their SQL and bind logic, so they can be
     * built before any connection exists.
     */
    init {
        this.database = database
        // With OR REPLACE, a new row that conflicts with an existing row on a uniqueness
        // constraint replaces that row instead of failing. So insert also acts as an upsert for a
        // platform that is already stored.
        this.insertAdapter = object : EntityInsertAdapter<PlatformEntity>() {
            // The 53 columns listed here map one-to-one, in order, onto the 53 placeholders and
            // onto bind indices 1 to 53 below. Adding or moving a column means changing this list,
            // the placeholder count and every later bind index, and then the same three things in
            // the update adapter.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `platform` (`id`,`name`,`image_path`,`picture`,`scan_with_type`,`hide_round_total_time`,`created_at`,`display_original_eta_to_driver`,`primary_color`,`returned_product_catalog`,`disable_gps_security`,`default_barcode_encoding`,`snake`,`driver_round_resequence`,`driver_round_transfer`,`driver_can_reject_at_preparation`,`driver_can_put_item_as_damaged`,`driver_can_prepare_in_advance`,`driver_task_sequence`,`driver_round_force_confirm`,`driver_round_close`,`driver_create_item`,`allow_product_rejection`,`driver_round_creation`,`user_timesheet_enabled`,`driver_can_select_round`,`driver_can_select_multiple_rounds_in_same_day`,`driver_can_select_future_round`,`can_create_pickups`,`driver_can_return_delivery_assets`,`driver_can_drop_delivery_assets`,`driver_warning_for_pending_items`,`driver_should_validate_forced_onsite_address`,`driver_can_search_task_by_barcode`,`can_return_crates`,`allow_saving_pictures_in_gallery`,`driver_hide_custom_failure_reason`,`driver_create_item_barcode_once_a_day`,`driver_create_item_one_by_one`,`hide_route_info_on_preparation`,`digital_transport_document`,`require_digital_transport_document_on_start`,`delivery_quality_survey`,`enabled`,`desired_accuracy`,`distance_filter`,`updated_interval`,`fastest_update_interval`,`length`,`currency`,`logoURL`,`headerURL`,`iconURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            
            // Binds by position, starting at 1 as SQLite requires. Non-null fields are bound
            // directly. Each nullable field is checked and bound as NULL when absent, so every
            // placeholder receives an explicit value.
            protected override fun bind(statement: SQLiteStatement, entity: PlatformEntity) {
                // id and name are non-null strings and are bound without a check.
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                // Nullable text columns follow one pattern: null binds SQL NULL, and any other
                // value binds the text unchanged.
                val _tmpImagePath: String? = entity.imagePath
                if (_tmpImagePath == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpImagePath)
                }
                val _tmpPicture: String? = entity.picture
                if (_tmpPicture == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPicture)
                }
                // Booleans are stored as integers: true binds 1 and false binds 0, so scanWithType
                // = true puts 1 in scan_with_type. The fetch helpers below read such columns back
                // with a nonzero test.
                val _tmp: Int = if (entity.scanWithType) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmp_1: Int = if (entity.hideRoundTotalTime) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                // createdAt is already a Long and is bound unchanged, with no unit conversion
                // here.
                statement.bindLong(7, entity.createdAt)
                val _tmp_2: Int = if (entity.displayOriginalEtaToDriver) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmpPrimaryColor: String? = entity.primaryColor
                if (_tmpPrimaryColor == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpPrimaryColor)
                }
                val _tmp_3: Int = if (entity.returnedProductCatalog) 1 else 0
                statement.bindLong(10, _tmp_3.toLong())
                // The property disabledGpsSecurity is written to the column named
                // disable_gps_security, so a search by one name will not find the other.
                val _tmp_4: Int = if (entity.disabledGpsSecurity) 1 else 0
                statement.bindLong(11, _tmp_4.toLong())
                val _tmpDefaultBarcodeEncoding: String? = entity.defaultBarcodeEncoding
                if (_tmpDefaultBarcodeEncoding == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpDefaultBarcodeEncoding)
                }
                // snake is non-null and is bound as text without a null check.
                statement.bindText(13, entity.snake)
                // The embedded features object is flattened into columns 14 to 43, with one
                // integer flag per property and 30 flags in all. It is read once into a local, so
                // every flag comes from the same instance.
                val _tmpFeatures: FeaturesEntity = entity.features
                val _tmp_5: Int = if (_tmpFeatures.driverRoundResequence) 1 else 0
                statement.bindLong(14, _tmp_5.toLong())
                val _tmp_6: Int = if (_tmpFeatures.driverRoundTransfer) 1 else 0
                statement.bindLong(15, _tmp_6.toLong())
                val _tmp_7: Int = if (_tmpFeatures.driverCanRejectAtPreparation) 1 else 0
                statement.bindLong(16, _tmp_7.toLong())
                val _tmp_8: Int = if (_tmpFeatures.driverCanPutItemAsDamaged) 1 else 0
                statement.bindLong(17, _tmp_8.toLong())
                val _tmp_9: Int = if (_tmpFeatures.driverCanPrepareInAdvance) 1 else 0
                statement.bindLong(18, _tmp_9.toLong())
                val _tmp_10: Int = if (_tmpFeatures.driverTaskSequence) 1 else 0
                statement.bindLong(19, _tmp_10.toLong())
                val _tmp_11: Int = if (_tmpFeatures.driverRoundForceConfirm) 1 else 0
                statement.bindLong(20, _tmp_11.toLong())
                val _tmp_12: Int = if (_tmpFeatures.driverRoundClose) 1 else 0
                statement.bindLong(21, _tmp_12.toLong())
                val _tmp_13: Int = if (_tmpFeatures.driverCreateItem) 1 else 0
                statement.bindLong(22, _tmp_13.toLong())
                val _tmp_14: Int = if (_tmpFeatures.allowProductRejection) 1 else 0
                statement.bindLong(23, _tmp_14.toLong())
                val _tmp_15: Int = if (_tmpFeatures.driverRoundCreation) 1 else 0
                statement.bindLong(24, _tmp_15.toLong())
                val _tmp_16: Int = if (_tmpFeatures.userTimesheetEnabled) 1 else 0
                statement.bindLong(25, _tmp_16.toLong())
                val _tmp_17: Int = if (_tmpFeatures.driverCanSelectRound) 1 else 0
                statement.bindLong(26, _tmp_17.toLong())
                val _tmp_18: Int = if (_tmpFeatures.driverCanSelectMultipleRoundsInSameDay) 1 else 0
                statement.bindLong(27, _tmp_18.toLong())
                val _tmp_19: Int = if (_tmpFeatures.driverCanSelectFutureRound) 1 else 0
                statement.bindLong(28, _tmp_19.toLong())
                val _tmp_20: Int = if (_tmpFeatures.canCreatePickups) 1 else 0
                statement.bindLong(29, _tmp_20.toLong())
                val _tmp_21: Int = if (_tmpFeatures.driverCanReturnDeliveryAssets) 1 else 0
                statement.bindLong(30, _tmp_21.toLong())
                val _tmp_22: Int = if (_tmpFeatures.driverCanDropDeliveryAssets) 1 else 0
                statement.bindLong(31, _tmp_22.toLong())
                val _tmp_23: Int = if (_tmpFeatures.driverWarningForPendingItems) 1 else 0
                statement.bindLong(32, _tmp_23.toLong())
                val _tmp_24: Int = if (_tmpFeatures.driverShouldValidateForcedOnsiteAddress) 1 else 0
                statement.bindLong(33, _tmp_24.toLong())
                val _tmp_25: Int = if (_tmpFeatures.driverCanSearchTaskByBarcode) 1 else 0
                statement.bindLong(34, _tmp_25.toLong())
                val _tmp_26: Int = if (_tmpFeatures.canReturnCrates) 1 else 0
                statement.bindLong(35, _tmp_26.toLong())
                val _tmp_27: Int = if (_tmpFeatures.allowSavingPicturesInGallery) 1 else 0
                statement.bindLong(36, _tmp_27.toLong())
                val _tmp_28: Int = if (_tmpFeatures.driverHideCustomFailureReason) 1 else 0
                statement.bindLong(37, _tmp_28.toLong())
                val _tmp_29: Int = if (_tmpFeatures.driverCreateItemBarcodeOnceADay) 1 else 0
                statement.bindLong(38, _tmp_29.toLong())
                val _tmp_30: Int = if (_tmpFeatures.driverCreateItemOneByOne) 1 else 0
                statement.bindLong(39, _tmp_30.toLong())
                val _tmp_31: Int = if (_tmpFeatures.hideRouteInfoOnPreparation) 1 else 0
                statement.bindLong(40, _tmp_31.toLong())
                val _tmp_32: Int = if (_tmpFeatures.digitalTransportDocument) 1 else 0
                statement.bindLong(41, _tmp_32.toLong())
                val _tmp_33: Int = if (_tmpFeatures.requireDigitalTransportDocumentOnStart) 1 else 0
                statement.bindLong(42, _tmp_33.toLong())
                val _tmp_34: Int = if (_tmpFeatures.deliveryQualitySurvey) 1 else 0
                statement.bindLong(43, _tmp_34.toLong())
                // The tracking object fills columns 44 to 48: the enabled flag, two nullable
                // doubles and two nullable intervals.
                val _tmpTracking: PlatformTrackingConfigEntity = entity.tracking
                val _tmp_35: Int = if (_tmpTracking.enabled) 1 else 0
                statement.bindLong(44, _tmp_35.toLong())
                // desiredAccuracy and distanceFilter are nullable doubles. Null binds NULL rather
                // than 0.0, so an unset value stays distinct from zero.
                val _tmpDesiredAccuracy: Double? = _tmpTracking.desiredAccuracy
                if (_tmpDesiredAccuracy == null) {
                    statement.bindNull(45)
                } else {
                    statement.bindDouble(45, _tmpDesiredAccuracy)
                }
                val _tmpDistanceFilter: Double? = _tmpTracking.distanceFilter
                if (_tmpDistanceFilter == null) {
                    statement.bindNull(46)
                } else {
                    statement.bindDouble(46, _tmpDistanceFilter)
                }
                // Nullable Int intervals are widened to Long for bindLong, so an interval of 5000
                // is stored as the integer 5000. The columns are named updated_interval and
                // fastest_update_interval, which differ from the property names.
                val _tmpLocationUpdateInterval: Int? = _tmpTracking.locationUpdateInterval
                if (_tmpLocationUpdateInterval == null) {
                    statement.bindNull(47)
                } else {
                    statement.bindLong(47, _tmpLocationUpdateInterval.toLong())
                }
                val _tmpFastestLocationUpdateInterval: Int? = _tmpTracking.fastestLocationUpdateInterval
                if (_tmpFastestLocationUpdateInterval == null) {
                    statement.bindNull(48)
                } else {
                    statement.bindLong(48, _tmpFastestLocationUpdateInterval.toLong())
                }
                // measurementUnit fills columns 49 and 50. The length enum is stored as its value
                // string, not its name or ordinal, so reading it back needs a lookup by value.
                val _tmpMeasurementUnit: MeasurementUnitEntity = entity.measurementUnit
                val _tmp_36: LengthUnit = _tmpMeasurementUnit.length
                val _tmp_37: String = _tmp_36.value
                statement.bindText(49, _tmp_37)
                // currency is non-null text and is bound unchanged.
                val _tmpCurrency: String = _tmpMeasurementUnit.currency
                statement.bindText(50, _tmpCurrency)
                // brandingAssets is optional as a whole. When it is null, columns 51 to 53 are all
                // bound NULL. The stored row is then identical to one whose branding object exists
                // but has all three URLs null.
                val _tmpBrandingAssets: BrandingAssetsEntity? = entity.brandingAssets
                if (_tmpBrandingAssets != null) {
                    val _tmpLogoUrl: String? = _tmpBrandingAssets.logoURL
                    if (_tmpLogoUrl == null) {
                        statement.bindNull(51)
                    } else {
                        statement.bindText(51, _tmpLogoUrl)
                    }
                    val _tmpHeaderUrl: String? = _tmpBrandingAssets.headerURL
                    if (_tmpHeaderUrl == null) {
                        statement.bindNull(52)
                    } else {
                        statement.bindText(52, _tmpHeaderUrl)
                    }
                    val _tmpIconUrl: String? = _tmpBrandingAssets.iconURL
                    if (_tmpIconUrl == null) {
                        statement.bindNull(53)
                    } else {
                        statement.bindText(53, _tmpIconUrl)
                    }
                } else {
                    // The null branch binds each of the three columns, so the statement is fully
                    // bound on both paths.
                    statement.bindNull(51)
                    statement.bindNull(52)
                    statement.bindNull(53)
                }
            }
        }
        // On a constraint violation, OR ABORT undoes this statement's changes and raises an error,
        // which then propagates out of update.
        this.updateAdapter = object : EntityDeleteOrUpdateAdapter<PlatformEntity>() {
            // The SET list holds the same 53 columns, in the same order as the insert, followed by
            // a 54th placeholder for the WHERE clause.
            protected override fun createQuery(): String = "UPDATE OR ABORT `platform` SET `id` = ?,`name` = ?,`image_path` = ?,`picture` = ?,`scan_with_type` = ?,`hide_round_total_time` = ?,`created_at` = ?,`display_original_eta_to_driver` = ?,`primary_color` = ?,`returned_product_catalog` = ?,`disable_gps_security` = ?,`default_barcode_encoding` = ?,`snake` = ?,`driver_round_resequence` = ?,`driver_round_transfer` = ?,`driver_can_reject_at_preparation` = ?,`driver_can_put_item_as_damaged` = ?,`driver_can_prepare_in_advance` = ?,`driver_task_sequence` = ?,`driver_round_force_confirm` = ?,`driver_round_close` = ?,`driver_create_item` = ?,`allow_product_rejection` = ?,`driver_round_creation` = ?,`user_timesheet_enabled` = ?,`driver_can_select_round` = ?,`driver_can_select_multiple_rounds_in_same_day` = ?,`driver_can_select_future_round` = ?,`can_create_pickups` = ?,`driver_can_return_delivery_assets` = ?,`driver_can_drop_delivery_assets` = ?,`driver_warning_for_pending_items` = ?,`driver_should_validate_forced_onsite_address` = ?,`driver_can_search_task_by_barcode` = ?,`can_return_crates` = ?,`allow_saving_pictures_in_gallery` = ?,`driver_hide_custom_failure_reason` = ?,`driver_create_item_barcode_once_a_day` = ?,`driver_create_item_one_by_one` = ?,`hide_route_info_on_preparation` = ?,`digital_transport_document` = ?,`require_digital_transport_document_on_start` = ?,`delivery_quality_survey` = ?,`enabled` = ?,`desired_accuracy` = ?,`distance_filter` = ?,`updated_interval` = ?,`fastest_update_interval` = ?,`length` = ?,`currency` = ?,`logoURL` = ?,`headerURL` = ?,`iconURL` = ? WHERE `id` = ?"
            
            // Indices 1 to 53 are bound exactly as in the insert adapter, and only index 54 is
            // extra. Any change to one bind method must be repeated in the other.
            protected override fun bind(statement: SQLiteStatement, entity: PlatformEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.name)
                val _tmpImagePath: String? = entity.imagePath
                if (_tmpImagePath == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpImagePath)
                }
                val _tmpPicture: String? = entity.picture
                if (_tmpPicture == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpPicture)
                }
                val _tmp: Int = if (entity.scanWithType) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                val _tmp_1: Int = if (entity.hideRoundTotalTime) 1 else 0
                statement.bindLong(6, _tmp_1.toLong())
                statement.bindLong(7, entity.createdAt)
                val _tmp_2: Int = if (entity.displayOriginalEtaToDriver) 1 else 0
                statement.bindLong(8, _tmp_2.toLong())
                val _tmpPrimaryColor: String? = entity.primaryColor
                if (_tmpPrimaryColor == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpPrimaryColor)
                }
                val _tmp_3: Int = if (entity.returnedProductCatalog) 1 else 0
                statement.bindLong(10, _tmp_3.toLong())
                val _tmp_4: Int = if (entity.disabledGpsSecurity) 1 else 0
                statement.bindLong(11, _tmp_4.toLong())
                val _tmpDefaultBarcodeEncoding: String? = entity.defaultBarcodeEncoding
                if (_tmpDefaultBarcodeEncoding == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpDefaultBarcodeEncoding)
                }
                statement.bindText(13, entity.snake)
                val _tmpFeatures: FeaturesEntity = entity.features
                val _tmp_5: Int = if (_tmpFeatures.driverRoundResequence) 1 else 0
                statement.bindLong(14, _tmp_5.toLong())
                val _tmp_6: Int = if (_tmpFeatures.driverRoundTransfer) 1 else 0
                statement.bindLong(15, _tmp_6.toLong())
                val _tmp_7: Int = if (_tmpFeatures.driverCanRejectAtPreparation) 1 else 0
                statement.bindLong(16, _tmp_7.toLong())
                val _tmp_8: Int = if (_tmpFeatures.driverCanPutItemAsDamaged) 1 else 0
                statement.bindLong(17, _tmp_8.toLong())
                val _tmp_9: Int = if (_tmpFeatures.driverCanPrepareInAdvance) 1 else 0
                statement.bindLong(18, _tmp_9.toLong())
                val _tmp_10: Int = if (_tmpFeatures.driverTaskSequence) 1 else 0
                statement.bindLong(19, _tmp_10.toLong())
                val _tmp_11: Int = if (_tmpFeatures.driverRoundForceConfirm) 1 else 0
                statement.bindLong(20, _tmp_11.toLong())
                val _tmp_12: Int = if (_tmpFeatures.driverRoundClose) 1 else 0
                statement.bindLong(21, _tmp_12.toLong())
                val _tmp_13: Int = if (_tmpFeatures.driverCreateItem) 1 else 0
                statement.bindLong(22, _tmp_13.toLong())
                val _tmp_14: Int = if (_tmpFeatures.allowProductRejection) 1 else 0
                statement.bindLong(23, _tmp_14.toLong())
                val _tmp_15: Int = if (_tmpFeatures.driverRoundCreation) 1 else 0
                statement.bindLong(24, _tmp_15.toLong())
                val _tmp_16: Int = if (_tmpFeatures.userTimesheetEnabled) 1 else 0
                statement.bindLong(25, _tmp_16.toLong())
                val _tmp_17: Int = if (_tmpFeatures.driverCanSelectRound) 1 else 0
                statement.bindLong(26, _tmp_17.toLong())
                val _tmp_18: Int = if (_tmpFeatures.driverCanSelectMultipleRoundsInSameDay) 1 else 0
                statement.bindLong(27, _tmp_18.toLong())
                val _tmp_19: Int = if (_tmpFeatures.driverCanSelectFutureRound) 1 else 0
                statement.bindLong(28, _tmp_19.toLong())
                val _tmp_20: Int = if (_tmpFeatures.canCreatePickups) 1 else 0
                statement.bindLong(29, _tmp_20.toLong())
                val _tmp_21: Int = if (_tmpFeatures.driverCanReturnDeliveryAssets) 1 else 0
                statement.bindLong(30, _tmp_21.toLong())
                val _tmp_22: Int = if (_tmpFeatures.driverCanDropDeliveryAssets) 1 else 0
                statement.bindLong(31, _tmp_22.toLong())
                val _tmp_23: Int = if (_tmpFeatures.driverWarningForPendingItems) 1 else 0
                statement.bindLong(32, _tmp_23.toLong())
                val _tmp_24: Int = if (_tmpFeatures.driverShouldValidateForcedOnsiteAddress) 1 else 0
                statement.bindLong(33, _tmp_24.toLong())
                val _tmp_25: Int = if (_tmpFeatures.driverCanSearchTaskByBarcode) 1 else 0
                statement.bindLong(34, _tmp_25.toLong())
                val _tmp_26: Int = if (_tmpFeatures.canReturnCrates) 1 else 0
                statement.bindLong(35, _tmp_26.toLong())
                val _tmp_27: Int = if (_tmpFeatures.allowSavingPicturesInGallery) 1 else 0
                statement.bindLong(36, _tmp_27.toLong())
                val _tmp_28: Int = if (_tmpFeatures.driverHideCustomFailureReason) 1 else 0
                statement.bindLong(37, _tmp_28.toLong())
                val _tmp_29: Int = if (_tmpFeatures.driverCreateItemBarcodeOnceADay) 1 else 0
                statement.bindLong(38, _tmp_29.toLong())
                val _tmp_30: Int = if (_tmpFeatures.driverCreateItemOneByOne) 1 else 0
                statement.bindLong(39, _tmp_30.toLong())
                val _tmp_31: Int = if (_tmpFeatures.hideRouteInfoOnPreparation) 1 else 0
                statement.bindLong(40, _tmp_31.toLong())
                val _tmp_32: Int = if (_tmpFeatures.digitalTransportDocument) 1 else 0
                statement.bindLong(41, _tmp_32.toLong())
                val _tmp_33: Int = if (_tmpFeatures.requireDigitalTransportDocumentOnStart) 1 else 0
                statement.bindLong(42, _tmp_33.toLong())
                val _tmp_34: Int = if (_tmpFeatures.deliveryQualitySurvey) 1 else 0
                statement.bindLong(43, _tmp_34.toLong())
                val _tmpTracking: PlatformTrackingConfigEntity = entity.tracking
                val _tmp_35: Int = if (_tmpTracking.enabled) 1 else 0
                statement.bindLong(44, _tmp_35.toLong())
                val _tmpDesiredAccuracy: Double? = _tmpTracking.desiredAccuracy
                if (_tmpDesiredAccuracy == null) {
                    statement.bindNull(45)
                } else {
                    statement.bindDouble(45, _tmpDesiredAccuracy)
                }
                val _tmpDistanceFilter: Double? = _tmpTracking.distanceFilter
                if (_tmpDistanceFilter == null) {
                    statement.bindNull(46)
                } else {
                    statement.bindDouble(46, _tmpDistanceFilter)
                }
                val _tmpLocationUpdateInterval: Int? = _tmpTracking.locationUpdateInterval
                if (_tmpLocationUpdateInterval == null) {
                    statement.bindNull(47)
                } else {
                    statement.bindLong(47, _tmpLocationUpdateInterval.toLong())
                }
                val _tmpFastestLocationUpdateInterval: Int? = _tmpTracking.fastestLocationUpdateInterval
                if (_tmpFastestLocationUpdateInterval == null) {
                    statement.bindNull(48)
                } else {
                    statement.bindLong(48, _tmpFastestLocationUpdateInterval.toLong())
                }
                val _tmpMeasurementUnit: MeasurementUnitEntity = entity.measurementUnit
                val _tmp_36: LengthUnit = _tmpMeasurementUnit.length
                val _tmp_37: String = _tmp_36.value
                statement.bindText(49, _tmp_37)
                val _tmpCurrency: String = _tmpMeasurementUnit.currency
                statement.bindText(50, _tmpCurrency)
                val _tmpBrandingAssets: BrandingAssetsEntity? = entity.brandingAssets
                if (_tmpBrandingAssets != null) {
                    val _tmpLogoUrl: String? = _tmpBrandingAssets.logoURL
                    if (_tmpLogoUrl == null) {
                        statement.bindNull(51)
                    } else {
                        statement.bindText(51, _tmpLogoUrl)
                    }
                    val _tmpHeaderUrl: String? = _tmpBrandingAssets.headerURL
                    if (_tmpHeaderUrl == null) {
                        statement.bindNull(52)
                    } else {
                        statement.bindText(52, _tmpHeaderUrl)
                    }
                    val _tmpIconUrl: String? = _tmpBrandingAssets.iconURL
                    if (_tmpIconUrl == null) {
                        statement.bindNull(53)
                    } else {
                        statement.bindText(53, _tmpIconUrl)
                    }
                } else {
                    statement.bindNull(51)
                    statement.bindNull(52)
                    statement.bindNull(53)
                }
                // The WHERE key is the entity's own id, and index 1 sets id to that same value. So
                // update can never move a row to a new id; it only matches a row already stored
                // under entity.id.
                statement.bindText(54, entity.id)
            }
        }
    }
    
    /**
     * Runs the insert adapter on a writable connection inside a transaction (read-only false,
     * transaction true) and suspends until it finishes. Nothing is returned, so the caller gets no
     * row id.
     */
    public override suspend fun insert(platform: PlatformEntity) {
        return performSuspending(database, false, true, { _connection: SQLiteConnection ->
            insertAdapter.insert(_connection, platform)
        })
    }
    
    /**
     * Returns the number of rows the UPDATE changed: 1 when a row with platform.id exists, and 0
     * when none does. In the 0 case nothing is inserted.
     */
    public override suspend fun update(platform: PlatformEntity): Int {
        return performSuspending(database, false, true, { _connection: SQLiteConnection ->
            updateAdapter.handle(_connection, platform)
        })
    }
    
    /**
     * Runs a PlatformLatestQuery built with this DAO and 0 in a read-only transaction, so all of
     * its reads see one state of the database. The result is cast to the nullable relation type,
     * so a null result passes through.
     */
    public override suspend fun getPlatform(): PlatformWithRelations? {
        return performSuspending(database, true, true, PlatformLatestQuery(this, 0)) as PlatformWithRelations?
    }

    /**
     * createFlow runs the query again whenever any of the 13 listed tables changes, so an edit to
     * a child table such as notification_message also produces a new emission. A table added to
     * the relations must also be added to this list, or its changes will not trigger new
     * emissions.
     */
    public override fun getPlatformFlow(): Flow<PlatformWithRelations?> {
        return createFlow(database, true, arrayOf("asset", "dimension_entity", "failed_reason_description", "failed_reason", "item_type", "metadata", "notification_message", "notification_content", "notification", "rejected_reason_description", "rejected_reason", "service_type_category", "platform"), PlatformLatestQuery(this, 1))
    }

    /**
     * Watches the same 13 tables as getPlatformFlow and differs only in the query object, which
     * here receives the id. The resulting flow is cast to the nullable element type.
     */
    public override fun getPlatformFlowById(id: String): Flow<PlatformWithRelations?> {
        return createFlow(database, true, arrayOf("asset", "dimension_entity", "failed_reason_description", "failed_reason", "item_type", "metadata", "notification_message", "notification_content", "notification", "rejected_reason_description", "rejected_reason", "service_type_category", "platform"), PlatformByIdLikeQuery(this, id, 1)) as Flow<PlatformWithRelations?>
    }

    /**
     * Deletes the platform row with the given id inside a write transaction. An id with no
     * matching row is not an error and changes nothing, and this statement touches only the
     * platform table.
     */
    public override suspend fun deleteById(id: String) {
        return performSuspending(database, false, true, { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM platform WHERE id = ?")
            try {
                _stmt.bindText(1, id)
                // A DELETE returns no rows, so a single step executes it completely.
                _stmt.step()
                Unit
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        })
    }

    /**
     * Removes every row of the platform table in one statement, inside a write transaction. The
     * tables holding child rows are not named in this statement.
     */
    public override suspend fun deleteAll() {
        return performSuspending(database, false, true, { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM platform")
            try {
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * One-shot counterpart of getPlatformFlowById: the same query type with the id, run once in a
     * read-only transaction. It returns null when the query yields null.
     */
    public override suspend fun fetchById(id: String): PlatformWithRelations? {
        return performSuspending(database, true, true, PlatformByIdLikeQuery(this, id, 0)) as PlatformWithRelations?
    }

    /**
     * Fills the asset lists of a map keyed by platform id. It expects a list to be stored under
     * each key already, because it only appends and never creates keys. A key with no matching
     * rows keeps whatever list it had.
     */
    fun __fetchRelationshipassetAscomFenratroStorageEntitiesAssetEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<AssetEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        // An empty map returns before any SQL is built, which also avoids preparing an IN ()
        // clause with no placeholders.
        if (_tmpIterator.isEmpty()) {
            return
        }
        // SQLite's default limit on bound parameters per statement is 999, so larger key sets go
        // through recursiveFetchArrayMap. It calls this method again on batches of at most 999 keys.
        // For example, 2,500 platform ids become three queries of 999, 999 and 502 keys, and all
        // of them fill the same lists.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipassetAscomFenratroStorageEntitiesAssetEntity(_connection, it)
                Unit
            })
            return
        }
        // The SQL is built on each call because the number of placeholders equals the number of
        // keys in this batch.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `asset_id`,`name`,`price`,`platform_id` FROM `asset` WHERE `platform_id` IN (")
        // appendPlaceholders writes one ? per key, separated by commas, so three platform ids give
        // IN (?,?,?).
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        // Keys are bound in the map's iteration order starting at index 1. The order only has to
        // pair placeholders with values, because rows are grouped by key afterwards.
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Looks up platform_id by name in the result. If the column can't be found, the method
            // returns with the lists untouched, and the finally block still closes the statement.
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            // Each row is routed by its own platform_id, so rows from several platforms can arrive
            // in any order and still land in the right list.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<AssetEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Columns are read by position in the SELECT order: asset_id, name, price as a
                    // double, and platform_id. All four are read without null checks.
                    val _item_1: AssetEntity = AssetEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getDouble(2), _stmt.getText(3))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Follows the same pattern as the asset helper, for dimension_entity rows keyed by
     * platform_id.
     */
    fun __fetchRelationshipdimensionAscomFenratroStorageEntitiesDimensionEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<DimensionEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipdimensionAscomFenratroStorageEntitiesDimensionEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`description`,`unit`,`platform_id` FROM `dimension_entity` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<DimensionEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // All five columns, including description and unit, are read with getText and
                    // no null check, in the order id, name, description, unit, platform_id.
                    val _item_1: DimensionEntity = DimensionEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3), _stmt.getText(4))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Builds FailedReasonWithDescription items for each platform id. Each failed reason carries
     * its own description list, so the method first gathers failed reason ids, then loads their
     * descriptions, and only then creates the items.
     */
    fun __fetchRelationshipfailed_reasonAscomFenratroStorageEntitiesFailedReasonWithDescription(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<FailedReasonWithDescription>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        // This batching splits only the platform ids. The description fetch triggered below
        // batches its own failed reason ids separately, so a large set of reasons is split again
        // at that level.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipfailed_reasonAscomFenratroStorageEntitiesFailedReasonWithDescription(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`scopes`,`platform_id`,`external_id` FROM `failed_reason` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            // Keyed by failed_reason id (column 0), this map collects the child ids during the
            // first pass and later receives the descriptions from the nested helper.
            val _collectionfailed_reason_description: ArrayMap<String, ArrayList<FailedReasonDescriptionEntity>> = ArrayMap<String, ArrayList<FailedReasonDescriptionEntity>>()
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(0)
                // A failed reason id seen twice keeps its first list, so both items would share
                // one description list rather than one list being dropped.
                if (!_collectionfailed_reason_description.containsKey(_tmpKey_1)) {
                    _collectionfailed_reason_description.put(_tmpKey_1, ArrayList<FailedReasonDescriptionEntity>())
                }
            }
            // reset rewinds the statement to before its first row while keeping the bound platform
            // ids. The second pass therefore reads the same rows without preparing or binding
            // again.
            _stmt.reset()
            // This call must run before the second pass. It fills the description lists, and the
            // items built below take these list objects as they are.
            __fetchRelationshipfailed_reason_descriptionAscomFenratroStorageEntitiesFailedReasonDescriptionEntity(_connection, _collectionfailed_reason_description)
            // The second pass goes over the same rows, this time grouping them by platform_id.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<FailedReasonWithDescription>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Scopes are stored as a single text joined with ",, "
                    val _tmpScopes = if (_stmt.isNull(2)) null else _stmt.getText(2).split(",, ").map { FenratroTypeConverters.parseServiceType(it) }
                    // The constructor takes id, name, scopes, platform_id and then external_id,
                    // the order of the select list.
                    val _tmpRelation_1: FailedReasonEntity = FailedReasonEntity(_stmt.getText(0), _stmt.getText(1), _tmpScopes, _stmt.getText(3), if (_stmt.isNull(4)) null else _stmt.getText(4))
                    // Each id read here was added in the first pass over these same rows, so the
                    // lookup finds a list. That list is empty when a reason has no descriptions.
                    val _collectionfailed_reason_description_1: ArrayList<FailedReasonDescriptionEntity>? = _collectionfailed_reason_description.get(_stmt.getText(0))
                    val _item_1: FailedReasonWithDescription = FailedReasonWithDescription(_tmpRelation_1, _collectionfailed_reason_description_1!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Leaf helper for failed_reason_description. It fills lists keyed by failed_reason_id, which
     * is the map built by the failed_reason helper.
     */
    fun 
            __fetchRelationshipfailed_reason_descriptionAscomFenratroStorageEntitiesFailedReasonDescriptionEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<FailedReasonDescriptionEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipfailed_reason_descriptionAscomFenratroStorageEntitiesFailedReasonDescriptionEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`language`,`text`,`failed_reason_id` FROM `failed_reason_description` WHERE `failed_reason_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "failed_reason_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<FailedReasonDescriptionEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // The language column is text converted by
                    // FenratroTypeConverters.parseLanguage. id, text and failed_reason_id are read
                    // as plain non-null text.
                    val _item_1: FailedReasonDescriptionEntity = FailedReasonDescriptionEntity(_stmt.getText(0), FenratroTypeConverters.parseLanguage(_stmt.getText(1)), _stmt.getText(2), _stmt.getText(3))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Loads item_type rows into lists keyed by platform_id, with the same batching and flow as the
     * other single-level helpers.
     */
    fun __fetchRelationshipitem_typeAscomFenratroStorageEntitiesItemTypeEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<ItemTypeEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipitem_typeAscomFenratroStorageEntitiesItemTypeEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`description`,`platform_id` FROM `item_type` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<ItemTypeEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Reads id, name, description and platform_id by position, all as non-null
                    // text.
                    val _item_1: ItemTypeEntity = ItemTypeEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), _stmt.getText(3))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Loads metadata rows for each platform id. Each row needs several conversions: three enum
     * lookups, a JSON list, two lists built by splitToList, a boolean and two integers.
     */
    fun __fetchRelationshipmetadataAscomFenratroStorageEntitiesMetadataEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<MetadataEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipmetadataAscomFenratroStorageEntitiesMetadataEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // Fourteen columns are selected, and the constructor below reads them by index 0 to 13 in
        // this order. A reordered SELECT would feed the wrong values into the constructor.
        _stringBuilder.append("SELECT `id`,`provided_on`,`scope`,`condition`,`type`,`name`,`platform_id`,`description`,`metadata_enum`,`required`,`min`,`max`,`visible`,`pattern` FROM `metadata` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<MetadataEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Unknown enum values fall back to a default instead of failing
                    val _tmpProvidedOnValue: String = _stmt.getText(1)
                    val _tmpProvidedOn: MetadataProvidedOn = MetadataProvidedOn.values().firstOrNull { it.value == _tmpProvidedOnValue } ?: MetadataProvidedOn.UNKNOWN
                    val _tmpScopeValue: String = _stmt.getText(2)
                    val _tmpScope: MetadataScope = MetadataScope.values().firstOrNull { it.value == _tmpScopeValue } ?: MetadataScope.UNKNOWN
                    val _tmpTypeValue: String = _stmt.getText(4)
                    val _tmpType: MetadataType = MetadataType.values().firstOrNull { it.value == _tmpTypeValue } ?: MetadataType.TEXT
                    // description is parsed from JSON by an adapter on FenratroTypeConverters.
                    // When the adapter yields null, an IllegalStateException ends the whole load
                    // rather than storing an empty list.
                    val _tmpDescription = FenratroTypeConverters.metadataDescriptionListAdapter.fromJson(_stmt.getText(7))
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.List<com.fenratro.core.model.MetadataDescription>', but it was NULL.")
                    // Nullable columns are checked first: condition, metadata_enum, required, min,
                    // max and pattern become null when NULL. required maps 0 to false and any
                    // other integer to true. min and max narrow to Int, so a stored 10 becomes 10.
                    // visible is passed to splitToList directly.
                    val _item_1: MetadataEntity = MetadataEntity(_stmt.getText(0), _tmpProvidedOn, _tmpScope, if (_stmt.isNull(3)) null else _stmt.getText(3), _tmpType, _stmt.getText(5), _stmt.getText(6), _tmpDescription, if (_stmt.isNull(8)) null else FenratroTypeConverters.splitToList(_stmt.getText(8)), if (_stmt.isNull(9)) null else _stmt.getLong(9).toInt() != 0, if (_stmt.isNull(10)) null else _stmt.getLong(10).toInt(), if (_stmt.isNull(11)) null else _stmt.getLong(11).toInt(), FenratroTypeConverters.splitToList(_stmt.getText(12)), if (_stmt.isNull(13)) null else _stmt.getText(13))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Builds NotificationWithContent items per platform id. This is the top of a three-level
     * chain: notification, then notification_content, then notification_message. At each level the
     * helper gathers its ids, fetches the level below, and then attaches the results.
     */
    fun __fetchRelationshipnotificationAscomFenratroStorageEntitiesNotificationWithContent(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<NotificationWithContent>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipnotificationAscomFenratroStorageEntitiesNotificationWithContent(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`delivery_type`,`notification_type`,`platform_id`,`trigger`,`distance` FROM `notification` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            // Keyed by notification id, this map is filled with content lists by the nested
            // helper.
            val _collectionnotification_content: ArrayMap<String, ArrayList<NotificationContentWithMessage>> = ArrayMap<String, ArrayList<NotificationContentWithMessage>>()
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(0)
                if (!_collectionnotification_content.containsKey(_tmpKey_1)) {
                    _collectionnotification_content.put(_tmpKey_1, ArrayList<NotificationContentWithMessage>())
                }
            }
            _stmt.reset()
            // The content helper fetches messages itself before returning. After this call, each
            // content list is therefore complete down to its messages.
            __fetchRelationshipnotification_contentAscomFenratroStorageEntitiesNotificationContentWithMessage(_connection, _collectionnotification_content)
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<NotificationWithContent>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _tmpNotificationTypeValue: String = _stmt.getText(3)
                    // An unrecognised notification_type text falls back to AUTOMATIC instead of
                    // failing.
                    val _tmpNotificationType: NotificationType = NotificationType.values().firstOrNull { it.value == _tmpNotificationTypeValue } ?: NotificationType.AUTOMATIC
                    // trigger is stricter. NULL gives null, and the two listed texts map to their
                    // constants. Any other text throws IllegalArgumentException, which aborts the
                    // whole read.
                    val _tmpTrigger: NotificationTrigger? = if (_stmt.isNull(5)) null else when (val _tmpTriggerValue: String = _stmt.getText(5)) {
                        "IRRELEVANT" -> NotificationTrigger.IRRELEVANT
                        "DRIVER_APPROACHING" -> NotificationTrigger.DRIVER_APPROACHING
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmpTriggerValue)
                    }
                    // distance decides the data object: a NULL distance gives no
                    // NotificationDataEntity at all, while 150.0 gives one holding 150.0. name may
                    // be NULL, and delivery_type is parsed by FenratroTypeConverters.
                    val _tmpRelation_1: NotificationEntity = NotificationEntity(_stmt.getText(0), if (_stmt.isNull(1)) null else _stmt.getText(1), FenratroTypeConverters.parseNotificationDeliveryType(_stmt.getText(2)), _tmpNotificationType, _stmt.getText(4), _tmpTrigger, if (_stmt.isNull(6)) null else NotificationDataEntity(if (_stmt.isNull(6)) null else _stmt.getDouble(6)))
                    val _collectionnotification_content_1: ArrayList<NotificationContentWithMessage>? = _collectionnotification_content.get(_stmt.getText(0))
                    // The content list was created in the first pass for this id, so the non-null
                    // assertion holds while both passes read the same rows.
                    val _item_1: NotificationWithContent = NotificationWithContent(_tmpRelation_1, _collectionnotification_content_1!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Middle level of the notification chain. It fills content lists keyed by notification_id and
     * attaches each content's messages, which are fetched first through the message helper.
     */
    fun 
            __fetchRelationshipnotification_contentAscomFenratroStorageEntitiesNotificationContentWithMessage(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<NotificationContentWithMessage>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipnotification_contentAscomFenratroStorageEntitiesNotificationContentWithMessage(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`language`,`is_default`,`notification_id` FROM `notification_content` WHERE `notification_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "notification_id")
            if (_stmtIndex == -1) {
                return
            }
            // Keyed by content id (column 0), this map receives message lists from the leaf helper
            // before the second pass.
            val _collectionnotification_message: ArrayMap<String, ArrayList<NotificationMessageEntity>> = ArrayMap<String, ArrayList<NotificationMessageEntity>>()
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(0)
                if (!_collectionnotification_message.containsKey(_tmpKey_1)) {
                    _collectionnotification_message.put(_tmpKey_1, ArrayList<NotificationMessageEntity>())
                }
            }
            // Rewinds with the notification ids still bound, so the second pass sees the same
            // content rows.
            _stmt.reset()
            __fetchRelationshipnotification_messageAscomFenratroStorageEntitiesNotificationMessageEntity(_connection, _collectionnotification_message)
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<NotificationContentWithMessage>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // is_default is stored as an integer, so 0 reads as false and any other value
                    // as true. language is parsed from text.
                    val _tmpRelation_1: NotificationContentEntity = NotificationContentEntity(_stmt.getText(0), FenratroTypeConverters.parseLanguage(_stmt.getText(1)), _stmt.getLong(2).toInt() != 0, _stmt.getText(3))
                    val _collectionnotification_message_1: ArrayList<NotificationMessageEntity>? = _collectionnotification_message.get(_stmt.getText(0))
                    val _item_1: NotificationContentWithMessage = NotificationContentWithMessage(_tmpRelation_1, _collectionnotification_message_1!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Leaf of the notification chain. It loads notification_message rows into lists keyed by
     * notification_content_id, with no further nesting.
     */
    fun 
            __fetchRelationshipnotification_messageAscomFenratroStorageEntitiesNotificationMessageEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<NotificationMessageEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipnotification_messageAscomFenratroStorageEntitiesNotificationMessageEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`mode`,`content`,`notification_content_id` FROM `notification_message` WHERE `notification_content_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "notification_content_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<NotificationMessageEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // mode is converted with the same parser as a notification's delivery_type.
                    // content may be NULL and is then passed as null.
                    val _item_1: NotificationMessageEntity = NotificationMessageEntity(_stmt.getText(0), FenratroTypeConverters.parseNotificationDeliveryType(_stmt.getText(1)), if (_stmt.isNull(2)) null else _stmt.getText(2), _stmt.getText(3))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Builds RejectedReasonWithDescription items per platform id. It follows the same sequence as
     * the failed_reason helper: collect ids, fetch descriptions, then attach.
     */
    fun __fetchRelationshiprejected_reasonAscomFenratroStorageEntitiesRejectedReasonWithDescription(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<RejectedReasonWithDescription>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshiprejected_reasonAscomFenratroStorageEntitiesRejectedReasonWithDescription(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`name`,`platform_id` FROM `rejected_reason` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            // Keyed by rejected_reason id (column 0), this map receives description lists before
            // the second pass.
            val _collectionrejected_reason_description: ArrayMap<String, ArrayList<RejectedReasonDescriptionEntity>> = ArrayMap<String, ArrayList<RejectedReasonDescriptionEntity>>()
            while (_stmt.step()) {
                val _tmpKey_1: String = _stmt.getText(0)
                if (!_collectionrejected_reason_description.containsKey(_tmpKey_1)) {
                    _collectionrejected_reason_description.put(_tmpKey_1, ArrayList<RejectedReasonDescriptionEntity>())
                }
            }
            _stmt.reset()
            __fetchRelationshiprejected_reason_descriptionAscomFenratroStorageEntitiesRejectedReasonDescriptionEntity(_connection, _collectionrejected_reason_description)
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<RejectedReasonWithDescription>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Three columns are read for a rejected reason: id, name and platform_id, all
                    // as text.
                    val _tmpRelation_1: RejectedReasonEntity = RejectedReasonEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2))
                    // The first pass stored a list under every id of these rows, so the non-null
                    // assertion below finds one.
                    val _collectionrejected_reason_description_1: ArrayList<RejectedReasonDescriptionEntity>? = _collectionrejected_reason_description.get(_stmt.getText(0))
                    val _item_1: RejectedReasonWithDescription = RejectedReasonWithDescription(_tmpRelation_1, _collectionrejected_reason_description_1!!)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Fills description lists keyed by rejected_reason_id for the rejected_reason helper.
     */
    fun 
            __fetchRelationshiprejected_reason_descriptionAscomFenratroStorageEntitiesRejectedReasonDescriptionEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<RejectedReasonDescriptionEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshiprejected_reason_descriptionAscomFenratroStorageEntitiesRejectedReasonDescriptionEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        // No id column is selected, so only language, text and the parent id are read for each
        // description.
        _stringBuilder.append("SELECT `language`,`text`,`rejected_reason_id` FROM `rejected_reason_description` WHERE `rejected_reason_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "rejected_reason_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<RejectedReasonDescriptionEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Arguments are passed in the order text, parsed language, rejected_reason_id.
                    // This differs from the SELECT order (language, text, rejected_reason_id):
                    // index 1 holds the text and index 0 the language.
                    val _item_1: RejectedReasonDescriptionEntity = RejectedReasonDescriptionEntity(_stmt.getText(1), FenratroTypeConverters.parseLanguage(_stmt.getText(0)), _stmt.getText(2))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
    
    /**
     * Loads service_type_category rows into lists keyed by platform_id. The SELECT has no id
     * column, and name comes first.
     */
    fun __fetchRelationshipservice_type_categoryAscomFenratroStorageEntitiesServiceTypeCategoryEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<ServiceTypeCategoryEntity>>) {
        val _tmpIterator: Set<String> = _map.keys
        if (_tmpIterator.isEmpty()) {
            return
        }
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, true, {
                __fetchRelationshipservice_type_categoryAscomFenratroStorageEntitiesServiceTypeCategoryEntity(_connection, it)
                Unit
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `name`,`icon`,`description`,`icon_path`,`platform_id` FROM `service_type_category` WHERE `platform_id` IN (")
        appendPlaceholders(_stringBuilder, _tmpIterator.size)
        _stringBuilder.append(")")
        val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
        val _iterator: Iterator<String> = _tmpIterator.iterator()
        var _argIndex: Int = 1
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _stmtIndex: Int = getColumnIndex(_stmt, "platform_id")
            if (_stmtIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_stmtIndex)
                val _tmpRelation: ArrayList<ServiceTypeCategoryEntity>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // icon, description and icon_path are nullable and become null when NULL. name
                    // and platform_id are read as non-null text.
                    val _item_1: ServiceTypeCategoryEntity = ServiceTypeCategoryEntity(_stmt.getText(0), if (_stmt.isNull(1)) null else _stmt.getText(1), if (_stmt.isNull(2)) null else _stmt.getText(2), if (_stmt.isNull(3)) null else _stmt.getText(3), _stmt.getText(4))
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
