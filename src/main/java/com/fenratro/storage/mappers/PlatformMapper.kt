package com.fenratro.storage.mappers

import com.fenratro.api.models.MetadataScope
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
import com.fenratro.storage.entities.PlatformWithRelations

/**
 * Builds the domain Platform from a stored platform row and its related child rows. It only reads;
 * nothing here maps a Platform back to entities.
 */
object PlatformMapper {

    /**
     * Arguments are passed by position, so their order must follow the Platform constructor
     * exactly. Features holds a long run of booleans, where a swap still compiles but silently
     * flips behaviour. Child lists come straight from the relations, so a platform with no rows of
     * a kind gets an empty list, not null. The fourth PlatformTrackingConfig argument is always
     * null on this path.
     */
    fun toPlatform(relations: PlatformWithRelations): Platform {
        return with(relations.platformEntity) {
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
                        // Reached only for entries whose scope is not UNKNOWN. Those are dropped,
                        // so the Platform can hold fewer metadata entries than are stored.
                        Metadata(
                            it.id,
                            it.scope,
                            it.condition,
                            it.providedOn,
                            it.description,
                            it.type,
                            it.metadataEnum,
                            it.visible,
                            it.name,
                            it.required,
                            it.min,
                            it.max,
                            it.pattern
                        )
                    },
                MeasurementUnit(measurementUnit.length, measurementUnit.currency),
                relations.dimensionEntities.map {
                    Dimension(it.id, it.name, it.description, it.unit)
                },
                displayOriginalEtaToDriver,
                relations.itemTypeEntities.map {
                    ItemType(it.id, it.name, it.description)
                },
                relations.failedReasonEntities.map {
                    // Descriptions keep the order the child rows were loaded in, along with each
                    // row's id. Rejected reasons below build their descriptions without an id.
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
                        notificationId = notificationWithContent.notificationEntity.id,
                        name = notificationWithContent.notificationEntity.name,
                        deliveryType = notificationWithContent.notificationEntity.deliveryType,
                        notificationType = notificationWithContent.notificationEntity.notificationType,
                        contents = notificationWithContent.notificationContentEntities.map { notificationContentWithMessage ->
                            NotificationContent(
                                contentId = notificationContentWithMessage.notificationContentEntity.contentId,
                                language = notificationContentWithMessage.notificationContentEntity.language,
                                isDefault = notificationContentWithMessage.notificationContentEntity.isDefault,
                                messages = notificationContentWithMessage.notificationMessageEntities.map { messageEntity ->
                                    NotificationMessage(
                                        messageId = messageEntity.messageId,
                                        deliveryMode = messageEntity.deliveryMode,
                                        content = messageEntity.content
                                    )
                                }
                            )
                        },
                        data = notificationWithContent.notificationEntity.data?.let {
                            // Notification data is wrapped only when present; a stored null stays
                            // null. Contents and their messages nest two levels deep, and each
                            // becomes an empty list when it has no rows.
                            NotificationData(it.distance)
                        },
                        trigger = notificationWithContent.notificationEntity.trigger
                    )
                },
                relations.assetEntities.map {
                    // The fourth Asset argument is always null on this path.
                    Asset(it.assetId, it.name, it.price, null)
                },
                returnedProductCatalog,
                relations.rejectedReasonEntities.map {
                    RejectedReason(
                        it.rejectedReasonEntity.id,
                        it.rejectedReasonDescriptionEntities.map { description -> RejectedReasonDescription(description.language, description.text) },
                        it.rejectedReasonEntity.name
                    )
                },
                relations.serviceTypeCategoryEntities.map {
                    ServiceTypeCategory(
                        it.name, it.icon, it.description, it.iconPath
                    )
                },
                disabledGpsSecurity,
                defaultBarcodeEncoding,
                brandingAssets?.let {
                    // Missing branding assets stay null rather than becoming an object with empty
                    // URLs.
                    BrandingAssets(
                        it.logoUrl,
                        it.headerUrl,
                        it.iconUrl
                    )
                },
                snake
            )
        }
    }
}
