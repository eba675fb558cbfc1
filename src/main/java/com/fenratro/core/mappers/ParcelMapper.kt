/*
 * Translates parcels in both directions between the API DTO layer and the core domain model, field
 * by field. fromDto builds the core Parcel, turning nested DTOs into core types either inline or
 * through sibling mappers such as ContactMapper, LocationMapper, AssetMapper, TimeWindowMapper,
 * RoundStepRequiresMapper and DriverMapper. toDto walks the same fields back, building most nested
 * DTOs inline and handing items to ParcelItemMapper. The object keeps no state of its own, so the
 * two functions need no particular call order. A fromDto then toDto round trip is not an exact
 * identity, because some absent values come back as defaults or in a different shape.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.AssetDto
import com.fenratro.api.models.BuildingInfoDto
import com.fenratro.api.models.CollectDto
import com.fenratro.api.models.CollectDtoTimeWindow
import com.fenratro.api.models.ContactDto
import com.fenratro.api.models.DriverDto
import com.fenratro.api.models.ParcelDto
import com.fenratro.api.models.ParcelDtoAssets
import com.fenratro.api.models.ParcelDtoContactless
import com.fenratro.api.models.ParcelDtoNotificationSettings
import com.fenratro.api.models.ParcelDtoRequires
import com.fenratro.api.models.ProductDto
import com.fenratro.api.models.RecipientIdentificationResultDto
import com.fenratro.api.models.ReturnedProductDto
import com.fenratro.api.models.SentNotificationDto
import com.fenratro.api.models.ServiceDto
import com.fenratro.api.models.ServiceTypeCategoryDto
import com.fenratro.core.model.Collect
import com.fenratro.core.model.CollectTimeWindow
import com.fenratro.core.model.DamageInfo
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.ParcelItemLog
import com.fenratro.core.model.ParcelNotificationSettings
import com.fenratro.core.model.ParcelRequires
import com.fenratro.core.model.Product
import com.fenratro.core.model.RecipientIdentificationResult
import com.fenratro.core.model.SentNotification
import com.fenratro.core.model.Service
import com.fenratro.core.model.ServiceTypeCategory

/**
 * Converts parcels between the API models and the core models.
 */
object ParcelMapper {
    /**
     * Builds the core parcel from an API parcel. This throws a NullPointerException when
     * ContactMapper.toContact or LocationMapper.toLocation returns null for the contact or
     * location. Every item is marked canRemoveItem = false. A missing collect becomes an inactive
     * Collect with no window or point, so the result always has a Collect.
     */
    fun fromDto(dto: ParcelDto): Parcel {
        // Every field of the result is read straight from dto. The items and products lists are
        // mapped element by element, and nullable nested DTOs go through ?.let or ?.map so that a
        // null source stays null, except for contact, location and collect as described above.
        // Fields present in both models are copied unchanged, and only the name changes where the
        // two models disagree: status becomes deliveryStatus, type becomes serviceType,
        // categoriesDetails becomes categories and contactless.pin becomes contactlessPin.
        return Parcel(
            id = dto.id,
            roundName = dto.roundName,
            deliveryStatus = dto.status,
            serviceType = dto.type,
            progress = dto.progress,
            items = dto.items.map { item ->
                ParcelItem(
                    id = item.id,
                    type = item.type,
                    status = item.status,
                    name = item.name,
                    barcode = item.barcode,
                    quantity = item.quantity,
                    damageInfo = DamageInfo(
                        item.damaged.confirmed,
                        item.damaged.pictures.map { it.path }
                    ),
                    dimensions = item.dimensions,
                    log = item.log?.map { ParcelItemLog(it.to, it.`when`) },
                    metadata = item.metadata,
                    processedQuantity = item.processedQuantity,
                    group = item.group,
                    labels = item.labels,
                    reference = item.reference,
                    // Only items created by a user carry the creator's id
                    createdByUserId = item.createdBy?.let { if (it.type == "User") it.userId else null },
                    canRemoveItem = false
                )
            },
            taskId = dto.taskId,
            contact = ContactMapper.toContact(dto.contact)!!,
            client = dto.client,
            location = LocationMapper.toLocation(dto.location)!!,
            source = LocationMapper.toLocation(dto.source),
            instructions = dto.instructions,
            category = dto.category,
            dimensions = dto.dimensions,
            notificationSettings = ParcelNotificationSettings(
                email = dto.notificationSettings.email,
                sms = dto.notificationSettings.sms
            ),
            notifications = dto.notifications?.map {
                // Notifications are copied one to one. A null list stays null rather than becoming
                // empty, so absent and empty remain distinct in the core parcel.
                SentNotification(
                    id = it.id,
                    by = it.by,
                    notificationId = it.notificationId,
                    sentDate = it.sentDate
                )
            },

            metadata = dto.metadata,
            services = dto.services?.map { service ->
                Service(
                    id = service.id,
                    name = service.name,
                    status = service.status,
                    type = service.type,
                    description = service.description,
                    reference = service.reference,
                    itemReference = service.itemReference,
                    duration = service.duration,
                    metadata = service.metadata
                )
            },
            endpoint = dto.endpoint,
            contactlessPin = dto.contactless?.pin,
            recipientIdentificationPin = dto.recipientIdentificationPin,
            recipientIdentification = dto.recipientIdentification?.let {
                // Only an explicit true counts as forced. forced = null and forced = false both
                // yield false, so the value handed to the core constructor is never null, even
                // when the API omits it.
                RecipientIdentificationResult(it.forced == true)
            },
            products = dto.products.map { product ->
                Product(
                    id = product.id,
                    productId = product.productId,
                    description = product.description,
                    name = product.name,
                    type = product.type,
                    quantity = product.quantity,
                    barcode = product.barcode,
                    unitPrice = product.unitPrice,
                    isSubstitution = product.isSubstitution,
                    quantityRejected = product.quantityRejected,
                    rejectedReason = product.rejectedReason
                )
            },
            paymentType = dto.paymentType,
            price = dto.price,
            deliveryAssets = dto.assets?.deliver?.map { AssetMapper.toAsset(it) },
            returnAssets = dto.assets?.`return`?.map { AssetMapper.toAsset(it) },
            returnedProducts = dto.returnedProducts?.map { ReturnedProductMapper.toReturnedProduct(it) },
            collect = dto.collect?.let {
                // An existing collect keeps its activated flag and its point fields as given. Its
                // time window is copied only when present, so a collect with activated = true can
                // still end up with timeWindow = null.
                Collect(
                    activated = it.activated,
                    timeWindow = it.timeWindow?.let { it1 ->
                        CollectTimeWindow(
                            start = it1.start,
                            stop = it1.stop
                        )
                    },
                    point = it.point,
                    pointName = it.pointName,
                    pointId = it.pointId
                )
            } ?: Collect(false, null, null, null, null),
            timeWindow = dto.timeWindow?.let { TimeWindowMapper.toTimeWindow(it) },
            estimatedTimeWindow = dto.estimatedTimeWindow?.let { TimeWindowMapper.toTimeWindow(it) },
            categories = dto.categoriesDetails?.map { category ->
                ServiceTypeCategory(
                    name = category.name,
                    icon = category.icon,
                    description = category.description,
                    iconPath = category.iconPath
                )
            },
            hasDependency = dto.hasDependency,
            dependency = dto.dependency,
            initialSequence = dto.initialSequence,
            requires = dto.requires?.let { requires ->
                ParcelRequires(
                    pickup = RoundStepRequiresMapper.toRoundStepRequires(requires.pickup),
                    delivery = RoundStepRequiresMapper.toRoundStepRequires(requires.delivery),
                    service = RoundStepRequiresMapper.toRoundStepRequires(requires.service),
                )
            },
            platform = dto.platform,
            driver = dto.driver?.let { DriverMapper.toDriver(it) },
            sequence = dto.sequence,
            by = dto.by
        )
    }

    /**
     * Builds the API parcel from a core parcel, the reverse of fromDto. Unlike fromDto, it does
     * not go through ContactMapper, AssetMapper, ReturnedProductMapper or DriverMapper; those DTOs
     * are assembled here from the core fields. A field added to one of those types therefore has
     * to be added here as well as in its mapper. Items, by contrast, are delegated to
     * ParcelItemMapper instead of being built inline as in fromDto.
     */
    fun toDto(parcel: Parcel): ParcelDto {
        // location is passed to toLocationDto directly, while source is guarded with ?.let, so a
        // parcel without a source sends source = null. Time windows are handed to
        // TimeWindowMapper.toTimeWindowDto without a null guard, so what a missing window becomes
        // is left to that mapper. contactless is sent only when contactlessPin is non-null, which
        // means a DTO whose contactless object had a null pin comes back with contactless = null.
        return ParcelDto(
            id = parcel.id,
            status = parcel.deliveryStatus,
            type = parcel.serviceType,
            progress = parcel.progress,
            items = parcel.items.map { item -> ParcelItemMapper.toParcelItemDto(item) },
            taskId = parcel.taskId,
            contact = ContactDto(
                name = parcel.contact.name,
                person = parcel.contact.person,
                phone = parcel.contact.phone,
                buildingInfo = parcel.contact.buildingInfo?.let {
                    // Building info is optional. A contact without it sends buildingInfo = null;
                    // when it exists, all six fields, including both digicodes and the interphone
                    // code, are copied unchanged.
                    BuildingInfoDto(
                        floor = it.floor,
                        hasElevator = it.hasElevator,
                        hasInterphone = it.hasInterphone,
                        digicode1 = it.digicode1,
                        digicode2 = it.digicode2,
                        interphoneCode = it.interphoneCode
                    )
                },
                extraPhones = parcel.contact.extraPhones,
            ),
            client = parcel.client,
            location = LocationMapper.toLocationDto(parcel.location),
            notificationSettings = ParcelDtoNotificationSettings(
                email = parcel.notificationSettings.email,
                sms = parcel.notificationSettings.sms
            ),
            products = parcel.products.map {
                // Each id goes back to the DTO field it came from in fromDto, so a fromDto/toDto
                // round trip keeps both ids.
                ProductDto(
                    productId = it.productId,
                    name = it.name,
                    quantity = it.quantity,
                    id = it.id,
                    description = it.description,
                    type = it.type,
                    barcode = it.barcode,
                    unitPrice = it.unitPrice,
                    isSubstitution = it.isSubstitution,
                    quantityRejected = it.quantityRejected,
                    rejectedReason = it.rejectedReason
                )
            },
            platform = parcel.platform,
            roundName = parcel.roundName,
            paymentType = parcel.paymentType,
            price = parcel.price,

            source = parcel.source?.let { LocationMapper.toLocationDto(it) },
            instructions = parcel.instructions,
            category = parcel.category,
            dimensions = parcel.dimensions,
            notifications = parcel.notifications?.map {
                // Mirrors the notification mapping in fromDto with the same four fields, so a null
                // notifications list stays null here too.
                SentNotificationDto(
                    id = it.id,
                    by = it.by,
                    notificationId = it.notificationId,
                    sentDate = it.sentDate
                )
            },
            metadata = parcel.metadata as Map<String, Any>?,
            services = parcel.services?.map {
                // Service fields, including each service's own metadata, are copied one to one as
                // in fromDto. A null services list stays null.
                ServiceDto(
                    id = it.id,
                    name = it.name,
                    status = it.status,
                    type = it.type,
                    description = it.description,
                    reference = it.reference,
                    itemReference = it.itemReference,
                    duration = it.duration,
                    metadata = it.metadata
                )
            },
            endpoint = parcel.endpoint,
            contactless = parcel.contactlessPin?.let { ParcelDtoContactless(pin = it) },
            recipientIdentificationPin = parcel.recipientIdentificationPin,
            recipientIdentification = parcel.recipientIdentification?.let {
                // The core flag is passed through as it is. A DTO whose forced was null therefore
                // comes back after a round trip with forced = false.
                RecipientIdentificationResultDto(it.forced)
            },
            collect = CollectDto(
                activated = parcel.collect.activated,
                timeWindow = parcel.collect.timeWindow?.let {
                    // The collect DTO is always sent, because the core parcel always has a
                    // Collect. A parcel that fromDto built from a DTO with no collect comes back
                    // with activated = false and null window and point fields, instead of with no
                    // collect at all.
                    CollectDtoTimeWindow(
                        start = it.start,
                        stop = it.stop
                    )
                },
                point = parcel.collect.point,
                pointName = parcel.collect.pointName,
                pointId = parcel.collect.pointId,
            ),
            // Assets are only sent when delivery assets exist
            assets = parcel.deliveryAssets?.let { deliveryAssets ->
                ParcelDtoAssets(
                    deliver = deliveryAssets.map {
                        // Delivery assets are built inline from four fields (assetId, name, price
                        // and amount) rather than through AssetMapper as in fromDto.
                        AssetDto(
                            assetId = it.assetId,
                            name = it.name,
                            price = it.price,
                            amount = it.amount
                        )
                    },
                    `return` = parcel.returnAssets?.map {
                        // Return assets sit inside the same ParcelDtoAssets, so they are sent only
                        // when deliveryAssets is non-null. With deliveryAssets = null, any
                        // returnAssets are left out of the DTO.
                        AssetDto(
                            assetId = it.assetId,
                            name = it.name,
                            price = it.price,
                            amount = it.amount
                        )
                    }
                )
            },
            returnedProducts = parcel.returnedProducts?.map {
                // Returned products are copied field by field, including groupId, rather than
                // through ReturnedProductMapper. A null list stays null.
                ReturnedProductDto(
                    productId = it.productId,
                    name = it.name,
                    barcode = it.barcode,
                    description = it.description,
                    unitPrice = it.unitPrice,
                    type = it.type,
                    groupId = it.groupId,
                    quantity = it.quantity
                )
            },
            categoriesDetails = parcel.categories?.map {
                // Categories go back into categoriesDetails, the DTO field that fromDto read them
                // from, with the same four fields.
                ServiceTypeCategoryDto(
                    name = it.name,
                    icon = it.icon,
                    description = it.description,
                    iconPath = it.iconPath
                )
            },
            timeWindow = TimeWindowMapper.toTimeWindowDto(parcel.timeWindow),
            estimatedTimeWindow = TimeWindowMapper.toTimeWindowDto(parcel.estimatedTimeWindow),
            hasDependency = parcel.hasDependency,
            dependency = parcel.dependency,
            initialSequence = parcel.initialSequence,
            requires = parcel.requires?.let { requires ->
                ParcelDtoRequires(
                    pickup = requires.pickup?.let { RoundStepRequiresMapper.toRoundStepRequiresDto(it) },
                    delivery = requires.delivery?.let { RoundStepRequiresMapper.toRoundStepRequiresDto(it) },
                    service = requires.service?.let { RoundStepRequiresMapper.toRoundStepRequiresDto(it) },
                )
            },
            driver = parcel.driver?.let {
                // The driver DTO carries only id, last name, first name and picture. It is built
                // here instead of through DriverMapper, and a parcel without a driver sends driver
                // = null.
                DriverDto(
                    id = it.id,
                    lastName = it.lastName,
                    firstName = it.firstName,
                    picture = it.picture
                )
            },
            sequence = parcel.sequence,
            by = parcel.by
        )
    }
}
