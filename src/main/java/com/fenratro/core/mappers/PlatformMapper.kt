/*
 * Turns a platform configuration DTO from the API layer into the core Platform model in a single
 * pass. The one method reads each DTO section in turn and builds the matching core object, such as
 * feature flags, tracking settings, metadata, units, reasons and branding. It holds each result in
 * a local and passes them all to the Platform constructor at the end. Nested lists are mapped
 * element by element, and notifications and delivery assets are handed to their own mappers. No
 * state is kept between calls.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.PlatformDto
import com.fenratro.core.model.BrandingAssets
import com.fenratro.core.model.Dimension
import com.fenratro.core.model.FailedReason
import com.fenratro.core.model.FailedReasonDescription
import com.fenratro.core.model.Features
import com.fenratro.core.model.ItemType
import com.fenratro.core.model.MeasurementUnit
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.MetadataDescription
import com.fenratro.core.model.Platform
import com.fenratro.core.model.PlatformTrackingConfig
import com.fenratro.core.model.RejectedReason
import com.fenratro.core.model.RejectedReasonDescription
import com.fenratro.core.model.ServiceTypeCategory

object PlatformMapper {

    /**
     * Builds the result from the DTO alone. Every mapped list keeps the DTO order, since each is
     * produced with map, or with filter followed by map.
     */
    fun toPlatform(dto: PlatformDto): Platform {
        val id = dto.id
        val name = dto.name
        val imagePath = dto.imagePath
        val picture = dto.picture
        val scanWithType = dto.scanWithType
        val hideRoundTotalTime = dto.hideRoundTotalTime
        // Flags that are nullable in the DTO get a default here. A missing value becomes false,
        // except driverCreateItemBarcodeOnceADay, which becomes true.
        // requireDigitalTransportDocumentOnStart is filled from the DTO field
        // preventDigitalTransportDocumentStart, so renaming either side means keeping this pair in
        // step.
        val f = dto.features
        val features = Features(
            driverRoundResequence = f.driverRoundResequence,
            driverRoundTransfer = f.driverRoundTransfer,
            driverCanRejectAtPreparation = f.driverCanRejectAtPreparation,
            driverCanPutItemAsDamaged = f.driverCanPutItemAsDamaged,
            driverCanPrepareInAdvance = f.driverCanPrepareInAdvance,
            driverTaskSequence = f.driverTaskSequence,
            driverRoundForceConfirm = f.driverRoundForceConfirm,
            driverRoundClose = f.driverRoundClose,
            driverCreateItem = f.driverCreateItem,
            driverCreateItemOneByOne = f.driverCreateItemOneByOne ?: false,
            allowProductRejection = f.allowProductRejection,
            driverRoundCreation = f.driverRoundCreation,
            userTimesheetEnabled = f.userTimesheetEnabled,
            allowSavingPicturesInGallery = f.allowSavingPicturesInGallery,
            driverCanSelectRound = f.driverCanSelectRound,
            driverCanSelectMultipleRoundsInSameDay = f.driverCanSelectMultipleRoundsInSameDay,
            driverCanSelectFutureRound = f.driverCanSelectFutureRound,
            canCreatePickups = f.canCreatePickups,
            driverCanReturnDeliveryAssets = f.driverCanReturnDeliveryAssets,
            driverCanDropDeliveryAssets = f.driverCanDropDeliveryAssets,
            driverWarningForPendingItems = f.driverWarningForPendingItems,
            driverShouldValidateForcedOnsiteAddress = f.driverShouldValidateForcedOnsiteAddress
                ?: false,
            driverCanSearchTaskByBarcode = f.driverCanSearchTaskByBarcode ?: false,
            canReturnCrates = f.canReturnCrates,
            driverHideCustomFailureReason = f.driverHideCustomFailureReason ?: false,
            driverCreateItemBarcodeOnceADay = f.driverCreateItemBarcodeOnceADay ?: true,
            hideRouteInfoOnPreparation = f.hideRouteInfoOnPreparation ?: false,
            digitalTransportDocument = f.digitalTransportDocument ?: false,
            requireDigitalTransportDocumentOnStart = f.preventDigitalTransportDocumentStart ?: false,
            deliveryQualitySurvey = f.deliveryQualitySurvey ?: false,
        )
        // Tracking values are copied as they are, with no unit conversion and no defaults.
        val t = dto.tracking
        val tracking = PlatformTrackingConfig(
            enabled = t.enabled,
            desiredAccuracy = t.desiredAccuracy,
            distanceFilter = t.distanceFilter,
            geofenceProximityRadius = t.geofenceProximityRadius,
            locationUpdateInterval = t.locationUpdateInterval,
            fastestLocationUpdateInterval = t.fastestLocationUpdateInterval,
        )
        // Metadata entries whose scope is UNKNOWN are dropped before mapping, so the result can be
        // shorter than the DTO list. For example, three entries with one UNKNOWN give two Metadata
        // objects. The DTO field enum is stored as metadataEnum.
        val metadata = dto.metadata.filter { it.scope != MetadataScope.UNKNOWN }.map { m ->
            Metadata(
                id = m.id,
                scope = m.scope,
                condition = m.condition,
                providedOn = m.providedOn,
                description = m.description.map { d ->
                    MetadataDescription(d.text, d.lang)
                },
                type = m.type,
                metadataEnum = m.`enum`,
                visible = m.visible,
                name = m.name,
                required = m.required,
                min = m.min,
                max = m.max,
                pattern = m.pattern,
            )
        }
        // A missing currency is replaced by an empty string, so MeasurementUnit always receives a
        // non-null currency. The length is passed through unchanged.
        val units = MeasurementUnit(dto.units.length, dto.units.currency ?: "")
        val dimensions = dto.dimensions.map { d ->
            Dimension(
                id = d.id,
                name = d.name,
                description = d.description,
                unit = d.unit,
            )
        }
        val displayOriginalEta = dto.displayOriginalEtaToDriver
        val itemTypes = dto.itemTypes.map { i ->
            ItemType(name = i.name, id = i.id, description = i.description)
        }
        // These end up on Platform as parcelFailedReasons, and each description's lang field is
        // renamed to language.
        val failedReasons = dto.failedReasons.map { fr ->
            FailedReason(
                id = fr.id,
                description = fr.description.map { d ->
                    FailedReasonDescription(
                        id = d.id,
                        language = d.lang,
                        text = d.text,
                    )
                },
                name = fr.name,
                externalId = fr.externalId,
                scopes = fr.scopes,
            )
        }
        // Only the primary colour of the theme is kept. With no theme, primaryColor is null.
        val theme = dto.theme?.primary
        // Each notification goes through NotificationMapper, giving one result per DTO entry in
        // the same order.
        val notifications = dto.notifications.map { n ->
            NotificationMapper.toNotification(dto = n)
        }
        val deliveryAssets = dto.deliveryAssets.map { asset -> AssetMapper.toAsset(dto = asset) }
        val returnedProductCatalog = dto.returnedProductCatalog
        // The DTO id becomes the id, as for failed reasons. RejectedReasonDescription takes
        // (lang, text) positionally, which is the reverse of MetadataDescription.
        val rejectedReasons = dto.rejectedReasons.map { r ->
            RejectedReason(
                id = r.id,
                description = r.description.map { RejectedReasonDescription(it.lang, it.text) },
                name = r.name,
            )
        }
        // Unlike the other lists, a null categoriesDetails stays null instead of becoming an empty
        // list.
        val categoriesDetails = dto.categoriesDetails?.map { cat ->
            ServiceTypeCategory(cat.name, cat.icon, cat.description, cat.iconPath)
        }
        val disabledGpsSecurity = dto.disabledGpsSecurity
        // Branding assets are optional. Each field name ending in the uppercase URL suffix is
        // renamed to end in Url.
        val brandingAssets = dto.brandingAssets?.let {
            BrandingAssets(logoUrl = it.logoURL, headerUrl = it.headerURL, iconUrl = it.iconURL)
        }
        val barcodeEncoding = dto.defaultBarcodeEncoding
        val isSnake = dto.snake
        // Every local built above is passed by name. Fields copied straight from the DTO, such as
        // snake and disabledGpsSecurity, get no check in this mapper.
        return Platform(
            id = id,
            name = name,
            imagePath = imagePath,
            picture = picture,
            scanWithType = scanWithType,
            hideRoundTotalTime = hideRoundTotalTime,
            features = features,
            tracking = tracking,
            metadata = metadata,
            measurementUnit = units,
            dimensions = dimensions,
            displayOriginalEtaToDriver = displayOriginalEta,
            itemTypes = itemTypes,
            parcelFailedReasons = failedReasons,
            primaryColor = theme,
            notifications = notifications,
            deliveryAssets = deliveryAssets,
            returnedProductCatalog = returnedProductCatalog,
            rejectedReasons = rejectedReasons,
            categories = categoriesDetails,
            disabledGpsSecurity = disabledGpsSecurity,
            defaultBarcodeEncoding = barcodeEncoding,
            brandingAssets = brandingAssets,
            snake = isSnake,
        )
    }
}
