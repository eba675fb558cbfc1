/*
 * Converts platform data between the stored form and the domain Platform. toPlatform takes one
 * PlatformWithRelations and turns it into a single Platform. Its platform row holds embedded
 * features, tracking, measurement unit and branding values. Its child lists hold metadata,
 * dimensions, item types, failed and rejected reasons, notifications, assets and service type
 * categories. The map overloads run the other way only for the platform row and its embedded
 * values: the caller builds FeaturesEntity, PlatformTrackingConfigEntity, MeasurementUnitEntity
 * and BrandingAssetsEntity with them and passes them to the long map. No child rows are built by
 * these functions.
 */
package com.fenratro.storage.mappers

import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.Scope
import com.fenratro.core.model.Asset
import com.fenratro.core.model.BrandingAssets
import com.fenratro.core.model.Dimension
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.FailedReasonDescription
import com.fenratro.core.model.Features
import com.fenratro.core.model.ItemType
import com.fenratro.core.model.MeasurementUnit
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Notification
import com.fenratro.core.model.NotificationContent
import com.fenratro.core.model.NotificationData
import com.fenratro.core.model.NotificationMessage
import com.fenratro.core.model.Platform
import com.fenratro.core.model.PlatformTrackingConfig
import com.fenratro.core.model.RejectedReason
import com.fenratro.core.model.RejectedReasonDescription
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.storage.entities.BrandingAssetsEntity
import com.fenratro.storage.entities.FeaturesEntity
import com.fenratro.storage.entities.MeasurementUnitEntity
import com.fenratro.storage.entities.PlatformEntity
import com.fenratro.storage.entities.PlatformTrackingConfigEntity
import com.fenratro.storage.entities.PlatformWithRelations

/**
 * Builds the domain Platform from a stored platform row and its related child rows, and the
 * platform row and its embedded parts from the domain Platform for savePlatform.
 */
object PlatformMapper {

    /**
     * Child lists are copied in the order the relation holds them, and an empty list gives an
     * empty list. Some values do not come back as they went in: metadata rows with scope UNKNOWN
     * are dropped, unmatched visible values are dropped, and the fourth Asset argument is always
     * null.
     */
    fun toPlatform(relations: PlatformWithRelations): Platform {
        // Inside this block bare names such as id, name, features and tracking read the platform
        // row, while the child lists are reached through relations.
        return with(relations.platformEntity) {
            // Platform is built by position, so each argument must stay in the same place as its
            // constructor parameter. Many of them are Booleans, so swapping two would still
            // compile but flip settings. The Features arguments below are positional too, while
            // map(features) uses named arguments, so a new flag has to be added in both places.
            Platform(
                id,
                name,
                imagePath,
                picture,
                scanWithType,
                hideRoundTotalTime,
                Features(
                    features.driverRoundResequence,
                    features.driverRoundTransfer,
                    features.driverCanRejectAtPreparation,
                    features.driverCanPutItemAsDamaged,
                    features.driverCanPrepareInAdvance,
                    features.driverTaskSequence,
                    features.driverRoundForceConfirm,
                    features.driverRoundClose,
                    features.driverCreateItem,
                    features.driverCreateItemOneByOne,
                    features.allowProductRejection,
                    features.driverRoundCreation,
                    features.userTimesheetEnabled,
                    features.allowSavingPicturesInGallery,
                    features.driverCanSelectRound,
                    features.driverCanSelectMultipleRoundsInSameDay,
                    features.driverCanSelectFutureRound,
                    features.canCreatePickups,
                    features.driverCanReturnDeliveryAssets,
                    features.driverCanDropDeliveryAssets,
                    features.driverWarningForPendingItems,
                    features.driverShouldValidateForcedOnsiteAddress,
                    features.driverCanSearchTaskByBarcode,
                    features.canReturnCrates,
                    features.driverHideCustomFailureReason,
                    features.driverCreateItemBarcodeOnceADay,
                    features.hideRouteInfoOnPreparation,
                    features.digitalTransportDocument,
                    features.requireDigitalTransportDocumentOnStart,
                    features.deliveryQualitySurvey,
                ),
                PlatformTrackingConfig(
                    tracking.enabled,
                    tracking.desiredAccuracy,
                    tracking.distanceFilter,
                    null,
                    tracking.locationUpdateInterval,
                    tracking.fastestLocationUpdateInterval,
                ),
                relations.metadataEntities.filter { it.scope != MetadataScope.UNKNOWN }
                    .map {
                        // Only rows whose scope is not UNKNOWN reach here. For visible, each
                        // stored value is looked up among the Scope entries by its value, and
                        // values with no match are left out instead of failing. A stored list of
                        // three values where one matches no entry yields two scopes.
                        Metadata(
                            id = it.id,
                            scope = it.scope,
                            condition = it.condition,
                            providedOn = it.providedOn,
                            description = it.description,
                            type = it.type,
                            metadataEnum = it.metadataEnum,
                            visible = it.visible.mapNotNull { value -> Scope.entries.firstOrNull { scope -> scope.value == value } },
                            name = it.name,
                            required = it.required,
                            min = it.min,
                            max = it.max,
                            pattern = it.pattern
                        )
                    },
                MeasurementUnit(measurementUnit.length, measurementUnit.currency),
                relations.dimensionEntities.map {
                    // Each dimension keeps id, name, description and unit in that order.
                    Dimension(it.id, it.name, it.description, it.unit)
                },
                displayOriginalEtaToDriver,
                relations.itemTypeEntities.map {
                    // Each item type keeps id, name and description.
                    ItemType(it.id, it.name, it.description)
                },
                relations.failedReasonEntities.map {
                    // The reason's id, name, externalId and scopes come from the reason row. Its
                    // descriptions come from the description rows loaded with it, and each keeps
                    // id, language and text.
                    FailedReason(
                        it.failedReasonEntity.id,
                        it.failedReasonDescriptionEntities.map { entity -> FailedReasonDescription(entity.id, entity.language, entity.text) },
                        it.failedReasonEntity.name,
                        it.failedReasonEntity.externalId,
                        it.failedReasonEntity.scopes
                    )
                },
                primaryColor,
                relations.notificationEntities.map { notificationWithContent ->
                    Notification(
                        id = notificationWithContent.notificationEntity.id,
                        name = notificationWithContent.notificationEntity.name,
                        deliveryType = notificationWithContent.notificationEntity.deliveryType,
                        notificationType = notificationWithContent.notificationEntity.notificationType,
                        contents = notificationWithContent.notificationContentEntities.map { notificationContentWithMessage ->
                            NotificationContent(
                                id = notificationContentWithMessage.notificationContentEntity.contentId,
                                language = notificationContentWithMessage.notificationContentEntity.language,
                                isDefault = notificationContentWithMessage.notificationContentEntity.isDefault,
                                messages = notificationContentWithMessage.notificationMessageEntities.map { messageEntity ->
                                    NotificationMessage(
                                        id = messageEntity.messageId,
                                        mode = messageEntity.deliveryMode,
                                        content = messageEntity.content
                                    )
                                }
                            )
                        },
                        data = notificationWithContent.notificationEntity.data?.let {
                            // Only the distance is carried into NotificationData, and a null data
                            // column gives null data. In the contents above, contentId becomes the
                            // content id, messageId becomes the message id and deliveryMode
                            // becomes the message mode, all read from the nested rows of the
                            // relation.
                            NotificationData(it.distance)
                        },
                        trigger = notificationWithContent.notificationEntity.trigger
                    )
                },
                relations.assetEntities.map {
                    // Each asset takes assetId, name and price from the row; the fourth argument
                    // is always null here.
                    Asset(it.assetId, it.name, it.price, null)
                },
                returnedProductCatalog,
                relations.rejectedReasonEntities.map {
                    // Rejected reason descriptions carry only language and text, unlike failed
                    // reason descriptions, which also keep an id.
                    RejectedReason(
                        it.rejectedReasonEntity.id,
                        it.rejectedReasonDescriptionEntities.map { description -> RejectedReasonDescription(description.language, description.text) },
                        it.rejectedReasonEntity.name
                    )
                },
                relations.serviceTypeCategoryEntities.map {
                    // Categories are built by position from name, icon, description and iconPath;
                    // no id is read from the row.
                    ServiceTypeCategory(
                        it.name, it.icon, it.description, it.iconPath
                    )
                },
                disabledGpsSecurity,
                defaultBarcodeEncoding,
                brandingAssets?.let {
                    // A null branding value on the row gives null branding on the Platform;
                    // otherwise the three URLs are copied in order.
                    BrandingAssets(
                        it.logoURL,
                        it.headerURL,
                        it.iconURL
                    )
                },
                snake
            )
        }
    }

    // Rows written by savePlatform. The save time is stored as createdAt.
    fun map(
        id: String,
        name: String,
        imagePath: String?,
        picture: String?,
        scanWithType: Boolean,
        hideRoundTotalTime: Boolean,
        features: FeaturesEntity,
        tracking: PlatformTrackingConfigEntity,
        measurementUnit: MeasurementUnitEntity,
        timestamp: Long,
        displayOriginalEtaToDriver: Boolean,
        primaryColor: String?,
        returnedProductCatalog: Boolean,
        disabledGpsSecurity: Boolean,
        defaultBarcodeEncoding: String?,
        brandingAssets: BrandingAssetsEntity?,
        snake: String
    ): PlatformEntity = PlatformEntity(
        id = id,
        name = name,
        imagePath = imagePath,
        picture = picture,
        scanWithType = scanWithType,
        hideRoundTotalTime = hideRoundTotalTime,
        features = features,
        tracking = tracking,
        measurementUnit = measurementUnit,
        createdAt = timestamp,
        displayOriginalEtaToDriver = displayOriginalEtaToDriver,
        primaryColor = primaryColor,
        returnedProductCatalog = returnedProductCatalog,
        disabledGpsSecurity = disabledGpsSecurity,
        defaultBarcodeEncoding = defaultBarcodeEncoding,
        brandingAssets = brandingAssets,
        snake = snake
    )

    /**
     * Copies each flag from the domain Features into the embedded value that toPlatform reads
     * back. Leaving a flag out here would fail to compile unless FeaturesEntity gives it a
     * default.
     */
    fun map(features: Features): FeaturesEntity = with(features) {
        // Named arguments keep each flag paired with the field of the same name, whatever order
        // the constructor declares.
        FeaturesEntity(
            driverRoundResequence = driverRoundResequence,
            driverRoundTransfer = driverRoundTransfer,
            driverCanRejectAtPreparation = driverCanRejectAtPreparation,
            driverCanPutItemAsDamaged = driverCanPutItemAsDamaged,
            driverCanPrepareInAdvance = driverCanPrepareInAdvance,
            driverTaskSequence = driverTaskSequence,
            driverRoundForceConfirm = driverRoundForceConfirm,
            driverRoundClose = driverRoundClose,
            driverCreateItem = driverCreateItem,
            allowProductRejection = allowProductRejection,
            driverRoundCreation = driverRoundCreation,
            userTimesheetEnabled = userTimesheetEnabled,
            driverCanSelectRound = driverCanSelectRound,
            driverCanSelectMultipleRoundsInSameDay = driverCanSelectMultipleRoundsInSameDay,
            driverCanSelectFutureRound = driverCanSelectFutureRound,
            canCreatePickups = canCreatePickups,
            driverCanReturnDeliveryAssets = driverCanReturnDeliveryAssets,
            driverCanDropDeliveryAssets = driverCanDropDeliveryAssets,
            driverWarningForPendingItems = driverWarningForPendingItems,
            driverShouldValidateForcedOnsiteAddress = driverShouldValidateForcedOnsiteAddress,
            driverCanSearchTaskByBarcode = driverCanSearchTaskByBarcode,
            canReturnCrates = canReturnCrates,
            allowSavingPicturesInGallery = allowSavingPicturesInGallery,
            driverHideCustomFailureReason = driverHideCustomFailureReason,
            driverCreateItemBarcodeOnceADay = driverCreateItemBarcodeOnceADay,
            driverCreateItemOneByOne = driverCreateItemOneByOne,
            hideRouteInfoOnPreparation = hideRouteInfoOnPreparation,
            digitalTransportDocument = digitalTransportDocument,
            requireDigitalTransportDocumentOnStart = requireDigitalTransportDocumentOnStart,
            deliveryQualitySurvey = deliveryQualitySurvey
        )
    }

    // The geofence radius is not stored; toPlatform reads it back as null.
    fun map(tracking: PlatformTrackingConfig): PlatformTrackingConfigEntity = PlatformTrackingConfigEntity(
        tracking.enabled,
        tracking.desiredAccuracy,
        tracking.distanceFilter,
        tracking.locationUpdateInterval,
        tracking.fastestLocationUpdateInterval
    )

    /**
     * Length and currency are copied as they are, matching the MeasurementUnit built in
     * toPlatform.
     */
    fun map(measurementUnit: MeasurementUnit): MeasurementUnitEntity =
        MeasurementUnitEntity(measurementUnit.length, measurementUnit.currency)

    /**
     * Takes a non-null value, so the caller deals with missing branding before passing a nullable
     * BrandingAssetsEntity to the long map. logoUrl, headerUrl and iconUrl go to the row in that
     * order.
     */
    fun map(brandingAssets: BrandingAssets): BrandingAssetsEntity =
        BrandingAssetsEntity(brandingAssets.logoUrl, brandingAssets.headerUrl, brandingAssets.iconUrl)
}
