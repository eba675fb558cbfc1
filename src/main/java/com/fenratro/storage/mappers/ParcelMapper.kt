/*
 * Rebuilds a full core Parcel from a parcel row loaded together with its related rows: items, sent
 * notifications, services, products, delivery and return assets, and returned products. Scalar
 * columns are copied as they are. Nested parts are built inline or through ParcelItemMapper,
 * LocationMapper, ProductMapper and RoundStepRequiresMapper. The two notification flag columns are
 * joined into one ParcelNotificationSettings, and the flat collect columns are regrouped into a
 * Collect with a nested CollectTimeWindow. Nothing is cached between calls, so each call reads
 * only the ParcelWithRelations it is given.
 */
package com.fenratro.storage.mappers

import com.fenratro.core.model.Asset
import com.fenratro.core.model.Collect
import com.fenratro.core.model.CollectTimeWindow
import com.fenratro.core.model.Contact
import com.fenratro.core.model.Driver
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelNotificationSettings
import com.fenratro.core.model.ParcelRequires
import com.fenratro.core.model.RecipientIdentificationResult
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.SentNotification
import com.fenratro.core.model.Service
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.storage.entities.ParcelWithRelations

object ParcelMapper {

    /**
     * Returns null only when the argument is null, and otherwise always returns a Parcel, so
     * callers can pass a nullable query result straight through.
     */
    fun toParcel(parcelWithRelations: ParcelWithRelations?): Parcel? {
        if (parcelWithRelations == null) {
            return null
        } else {
            // Inside this block, parcelEntity and the entity lists are read from
            // parcelWithRelations. For example, categoryNames ["A", "B"] yields two
            // ServiceTypeCategory values named A and B, with icon, description and iconPath all
            // null.
            with(parcelWithRelations) {
                // Every nested list (items, notifications, services, products, assets, returned
                // products) keeps the order of its relation, and an empty relation gives an empty
                // list. collect and its timeWindow are always built from the flat collect columns,
                // so they are never null even when those columns are. A null categoryNames stays
                // null for categories instead of becoming an empty list.
                return Parcel(
                    id = parcelEntity.parcelId,
                    roundName = parcelEntity.roundName,
                    deliveryStatus = parcelEntity.deliveryStatus,
                    serviceType = parcelEntity.serviceType,
                    progress = parcelEntity.progress,
                    items = parcelItemEntities.map { ParcelItemMapper.toParcelItem(it) },
                    taskId = parcelEntity.taskId,
                    contact = parcelEntity.contact?.let {
                        // A null contact column still produces a Contact, with every field set to
                        // null, so the parcel's contact is never null. A stored contact is copied
                        // field by field, extraPhones included.
                        Contact(
                            name = it.name,
                            person = it.person,
                            buildingInfo = it.buildingInfo,
                            phone = it.phone,
                            extraPhones = it.extraPhones,
                        )
                    } ?: Contact(
                        name = null,
                        person = null,
                        buildingInfo = null,
                        phone = null,
                        extraPhones = null,
                    ),
                    client = parcelEntity.client,
                    location = LocationMapper.toLocation(parcelEntity.location),
                    source = parcelEntity.source?.let { LocationMapper.toLocation(it) },
                    instructions = parcelEntity.instructions,
                    category = parcelEntity.category,
                    dimensions = parcelEntity.dimensions,
                    notificationSettings = ParcelNotificationSettings(
                        email = parcelEntity.notificationEmailEnabled,
                        sms = parcelEntity.notificationSmsEnabled,
                    ),
                    notifications = sentNotificationEntities.map {
                        // Each sent notification keeps only id, by, notificationId and sentDate
                        // from its row.
                        SentNotification(
                            id = it.id,
                            by = it.by,
                            notificationId = it.notificationId,
                            sentDate = it.sentDate,
                        )
                    },
                    metadata = parcelEntity.metadata,
                    services = parcelServiceEntities.map {
                        // Every service column is copied unchanged. metadata is cast to
                        // Map<String, Any>?, so a null map stays null instead of becoming empty.
                        Service(
                            id = it.id,
                            name = it.name,
                            status = it.status,
                            type = it.type,
                            description = it.description,
                            reference = it.reference,
                            itemReference = it.itemReference,
                            duration = it.duration,
                            metadata = it.metadata as Map<String, Any>?,
                        )
                    },
                    endpoint = parcelEntity.endpoint,
                    contactlessPin = parcelEntity.contactlessPin,
                    recipientIdentificationPin = parcelEntity.recipientIdentificationPin,
                    recipientIdentification = parcelEntity.recipientIdentification?.let {
                        // Only forced is carried over from the stored identification result. A
                        // null result stays null rather than becoming a default object.
                        RecipientIdentificationResult(forced = it.forced)
                    },
                    products = productEntities.map { ProductMapper.toProduct(it) },
                    paymentType = parcelEntity.paymentType,
                    price = parcelEntity.price,
                    deliveryAssets = deliveryAssetEntities.map {
                        // Delivery and return assets come from two separate relations, so the two
                        // lists never mix. Both copy assetId, name, price and amount, and an asset
                        // missing from one relation does not appear in the other list.
                        Asset(
                            assetId = it.assetId,
                            name = it.name,
                            price = it.price,
                            amount = it.amount,
                        )
                    },
                    returnAssets = returnAssetEntities.map {
                        // Same four fields as deliveryAssets, read from the return asset relation.
                        Asset(
                            assetId = it.assetId,
                            name = it.name,
                            price = it.price,
                            amount = it.amount,
                        )
                    },
                    returnedProducts = returnedProductEntities.map {
                        // Every returned product field, including quantity and groupId, is copied
                        // one to one from its row, so a returned product with a null description
                        // keeps that null.
                        ReturnedProduct(
                            productId = it.productId,
                            name = it.name,
                            barcode = it.barcode,
                            description = it.description,
                            unitPrice = it.unitPrice,
                            type = it.type,
                            groupId = it.groupId,
                            quantity = it.quantity,
                        )
                    },
                    collect = Collect(
                        activated = parcelEntity.collect.activated,
                        timeWindow = CollectTimeWindow(
                            start = parcelEntity.collect.timeWindowStart,
                            stop = parcelEntity.collect.timeWindowStop,
                        ),
                        point = parcelEntity.collect.point,
                        pointName = parcelEntity.collect.pointName,
                        pointId = parcelEntity.collect.pointId,
                    ),
                    timeWindow = parcelEntity.timeWindow,
                    estimatedTimeWindow = parcelEntity.estimatedTimeWindow,
                    categories = parcelEntity.categoryNames?.map { ServiceTypeCategory(name = it, icon = null, description = null, iconPath = null) },
                    hasDependency = parcelEntity.hasDependency,
                    dependency = parcelEntity.dependency,
                    initialSequence = parcelEntity.initialSequence,
                    requires = parcelEntity.requires?.let {
                        // pickup, delivery and service are each mapped on their own, and the
                        // entity's service becomes service. A null requires stays null.
                        ParcelRequires(
                            pickup = RoundStepRequiresMapper.toRoundStepRequires(it.pickup),
                            delivery = RoundStepRequiresMapper.toRoundStepRequires(it.delivery),
                            service = RoundStepRequiresMapper.toRoundStepRequires(it.service),
                        )
                    },
                    platform = parcelEntity.platform,
                    driver = parcelEntity.driver?.let {
                        // A null driver stays null, unlike contact, which is replaced by an
                        // all-null Contact. A stored driver keeps id, names and picture.
                        Driver(
                            id = it.id,
                            lastName = it.lastName,
                            firstName = it.firstName,
                            picture = it.picture,
                        )
                    },
                    sequence = parcelEntity.sequence,
                    by = parcelEntity.by,
                )
            }
        }
    }
}
