/*
 * Writes a Parcel and its child records (items, item logs, services, sent notifications, products,
 * returned products, delivery assets and return assets) into the local database, with one path for
 * a first save and one for refreshing stored data. Both paths first build the parcel row through
 * parcelEntityKeepingQueuedIdentification, which may carry over the stored recipient
 * identification result while a matching sync request is still queued. saveParcel then writes each
 * child list with insertAll. updateParcel, for every child table except item logs, passes the ids
 * still present in the parcel to deleteNoInclude before upserting each child one by one. Every
 * child row is tied back to the parcel through parcel.id.
 */
package com.fenratro.storage

import com.fenratro.core.model.Parcel
import com.fenratro.core.model.SyncRequestType
import com.fenratro.storage.entities.CollectEntity
import com.fenratro.storage.entities.ContactEntity
import com.fenratro.storage.entities.DeliveryAssetEntity
import com.fenratro.storage.entities.DriverEntity
import com.fenratro.storage.entities.ParcelEntity
import com.fenratro.storage.entities.ParcelItemEntity
import com.fenratro.storage.entities.ParcelItemLogEntity
import com.fenratro.storage.entities.ParcelRequiresEntity
import com.fenratro.storage.entities.RecipientIdentificationResultEntity
import com.fenratro.storage.entities.ReturnAssetEntity
import com.fenratro.storage.entities.SentNotificationEntity
import com.fenratro.storage.mappers.LocationMapper
import com.fenratro.storage.mappers.ParcelServiceMapper
import com.fenratro.storage.mappers.RoundStepRequiresMapper

/**
 * Returns the entity that saveParcel and updateParcel write. The incoming identification result
 * always wins. Only when it is null and a recipient identification request for this parcel is
 * still in the sync queue is the locally stored result carried over.
 */
internal suspend fun parcelEntityKeepingQueuedIdentification(
    parcel: Parcel,
    roundStepId: String?,
    database: FenratroDatabase,
    mappers: ParcelMappers,
): ParcelEntity {
    // Arguments are positional, so their order must follow the ParcelEntity constructor.
    // roundStepId is stored as given, and optional nested values such as source, requires and
    // driver stay null when the parcel lacks them.
    val parcelEntity = ParcelEntity(
        parcel.id,
        parcel.roundName,
        parcel.deliveryStatus,
        parcel.serviceType,
        parcel.progress,
        parcel.taskId,
        ContactEntity(
            parcel.contact.name,
            parcel.contact.person,
            parcel.contact.buildingInfo,
            parcel.contact.phone,
            parcel.contact.extraPhones
        ),
        roundStepId,
        parcel.client,
        LocationMapper.toEntity(parcel.location),
        parcel.source?.let { LocationMapper.toEntity(it) },
        parcel.instructions,
        parcel.category,
        parcel.dimensions,
        parcel.notificationSettings.sms,
        parcel.notificationSettings.email,
        parcel.metadata,
        parcel.endpoint,
        parcel.contactlessPin,
        parcel.recipientIdentificationPin,
        parcel.recipientIdentification?.let {
            // Only the forced flag of the incoming identification is kept in the stored result.
            RecipientIdentificationResultEntity(it.forced)
        },
        parcel.paymentType,
        parcel.price,
        CollectEntity(
            parcel.collect.activated,
            parcel.collect.timeWindow?.start,
            parcel.collect.timeWindow?.stop,
            parcel.collect.point,
            parcel.collect.pointName,
            parcel.collect.pointId
        ),
        parcel.timeWindow,
        parcel.estimatedTimeWindow,
        parcel.categories?.map { category ->
            category.name
        },
        parcel.hasDependency,
        parcel.dependency,
        parcel.initialSequence,
        parcel.requires?.let { requires ->
            ParcelRequiresEntity(
                RoundStepRequiresMapper.toRoundStepRequiresEntity(
                    requires.pickup
                ),
                RoundStepRequiresMapper.toRoundStepRequiresEntity(
                    requires.delivery
                ),
                RoundStepRequiresMapper.toRoundStepRequiresEntity(
                    requires.service
                )
            )
        },
        parcel.platform,
        parcel.driver?.let { driver ->
            DriverEntity(
                driver.id,
                driver.lastName,
                driver.firstName,
                driver.picture,
            )
        },
        parcel.sequence,
        parcel.by,
    )
    // A non-null identification from the parcel is never replaced, so no queue or parcel lookup is
    // made in that case.
    if (parcelEntity.recipientIdentification != null) return parcelEntity

    // While an identification request is still queued, keep the locally stored result
    val hasRecipientIdentificationInQueue = database.syncPayloadDao.hasPayload(
        parcel.id,
        SyncRequestType.RECIPIENT_IDENTIFICATION
    )
    // With no queued request, the entity goes out with a null identification.
    if (!hasRecipientIdentificationInQueue) return parcelEntity

    // Looked up by the parcel id. If no local parcel exists, the copy below still ends with a null
    // identification. Example: the incoming result is null, a request is queued and the stored
    // result has forced=true, so the written entity keeps forced=true.
    val localParcel = database.parcelDao.getByCode(parcel.id)
    return parcelEntity.copy(
        recipientIdentification = localParcel?.parcelEntity
            ?.recipientIdentification
    )
}

/**
 * Writes a parcel and its children using insert and insertAll only. Unlike updateParcel, it
 * removes no child rows that the parcel no longer lists.
 */
internal suspend fun saveParcel(
    parcel: Parcel,
    roundStepId: String?,
    database: FenratroDatabase,
    mappers: ParcelMappers,
) {
    database.parcelDao.insert(
        parcelEntityKeepingQueuedIdentification(
            parcel = parcel,
            roundStepId = roundStepId,
            database = database,
            mappers = mappers,
        )
    )

    // Logs and items are gathered in one pass, so each kind is written with a single insertAll
    // call.
    val itemLogs = mutableListOf<ParcelItemLogEntity>()
    val items = mutableListOf<ParcelItemEntity>()

    // Each log row is keyed to both its item id and the parcel id. An item whose log list is null
    // adds no log rows but is still saved.
    parcel.items.forEach { item ->
        item.log?.forEach { log ->
            itemLogs.add(
                ParcelItemLogEntity(
                    log.to,
                    log.`when`,
                    item.id,
                    parcel.id
                )
            )
        }
        items.add(mappers.parcelItemMapper.toEntity(item, parcel.id))
    }
    database.parcelItemDao.insertAll(items)
    database.parcelItemLogDao.insertAll(itemLogs)

    // Null lists of services, returned products, delivery assets and return assets become empty
    // through orEmpty, so insertAll may receive an empty list. Products are mapped without
    // orEmpty.
    val parcelServices = parcel.services.orEmpty()
        .map { ParcelServiceMapper.toEntity(it, parcel.id) }
    database.parcelServiceDao.insertAll(parcelServices)

    // The mapping runs only when notifications is non-null, and orEmpty then turns a null result
    // into an empty list.
    val parcelSentNotification = parcel.notifications?.map {
        SentNotificationEntity(
            it.id,
            it.by,
            it.notificationId,
            it.sentDate,
            parcel.id
        )
    }.orEmpty()
    database.sentNotificationDao.insertAll(parcelSentNotification)

    val parcelProducts = parcel.products
        .map { mappers.productMapper.toProductEntity(it, parcel.id) }
    database.productDao.insertAll(parcelProducts)

    val returnedProducts = parcel.returnedProducts.orEmpty()
        .map { mappers.returnedProductMapper.toReturnedProductEntity(it, parcel.id) }
    database.returnedProductDao.insertAll(returnedProducts)

    // A missing asset amount is stored as 0. For example, an asset with amount null and price 5 is
    // saved with amount 0 and price 5.
    val deliveryAssets = parcel.deliveryAssets.orEmpty()
        .map { asset ->
            DeliveryAssetEntity(
                asset.assetId,
                asset.name,
                asset.price,
                asset.amount ?: 0,
                parcel.id
            )
        }
    database.deliveryAssetDao.insertAll(deliveryAssets)

    val returnAssets = parcel.returnAssets.orEmpty()
        .map { asset ->
            ReturnAssetEntity(
                asset.assetId,
                asset.name,
                asset.price,
                asset.amount ?: 0,
                parcel.id
            )
        }
    database.returnAssetDao.insertAll(returnAssets)
}

/**
 * Refreshes a stored parcel: the parcel row is upserted, then each child table is reconciled
 * against the parcel's current lists, with deleteNoInclude called before the upserts.
 */
internal suspend fun updateParcel(
    parcel: Parcel,
    roundStepId: String?,
    database: FenratroDatabase,
    mappers: ParcelMappers,
) {
    database.parcelDao.updateOrInsert(
        parcelEntityKeepingQueuedIdentification(
            parcel = parcel,
            roundStepId = roundStepId,
            database = database,
            mappers = mappers,
        )
    )
    // Collects the ids of the items the incoming parcel still has, for deleteNoInclude together
    // with parcel.id. Example: stored items A, B and C with incoming items A and B give the list
    // [A, B].
    val updatedItemIds: MutableList<String> = ArrayList()
    parcel.items.forEach { item ->
        updatedItemIds.add(item.id)
    }
    database.parcelItemDao.deleteNoInclude(
        parcel.id,
        updatedItemIds
    )
    // Each item is upserted individually rather than in a batch, using the same mapper as
    // saveParcel.
    parcel.items.forEach { item ->
        database.parcelItemDao.updateOrInsert(
            mappers.parcelItemMapper.toEntity(
                item,
                parcel.id
            )
        )
        // Item logs are only upserted. Unlike the other child rows, they get no deleteNoInclude
        // step.
        item.log?.forEach { log ->
            database.parcelItemLogDao.updateOrInsert(
                ParcelItemLogEntity(
                    log.to,
                    log.`when`,
                    item.id,
                    parcel.id
                )
            )
        }
    }

    // Services follow the same pattern as items: gather the current ids, call deleteNoInclude,
    // then upsert each service.
    val updatedParcelServices: MutableList<String> = ArrayList()
    val parcelServices = parcel.services.orEmpty()
    parcelServices.forEach { parcelService ->
        updatedParcelServices.add(parcelService.id)
    }
    database.parcelServiceDao.deleteNoInclude(
        parcel.id,
        updatedParcelServices
    )
    parcelServices.forEach { parcelService ->
        database.parcelServiceDao.updateOrInsert(
            ParcelServiceMapper.toEntity(
                parcelService,
                parcel.id
            )
        )
    }

    // A null notifications list becomes empty here, so deleteNoInclude is still called, with an
    // empty id list.
    val parcelSentNotification = parcel.notifications.orEmpty()
    val updatedParcelSentNotification: MutableList<String> = ArrayList()
    parcelSentNotification.forEach { notification ->
        updatedParcelSentNotification.add(notification.id)
    }
    database.sentNotificationDao.deleteNoInclude(
        parcel.id,
        updatedParcelSentNotification
    )
    parcelSentNotification.forEach { notification ->
        database.sentNotificationDao.updateOrInsert(
            SentNotificationEntity(
                notification.id,
                notification.by,
                notification.notificationId,
                notification.sentDate,
                parcel.id
            )
        )
    }

    val updatedParcelProducts: MutableList<String> = ArrayList()
    parcel.products.forEach { product ->
        updatedParcelProducts.add(product.id)
    }
    database.productDao.deleteNoInclude(
        parcel.id,
        updatedParcelProducts
    )
    parcel.products.forEach { product ->
        database.productDao.updateOrInsert(
            mappers.productMapper.toProductEntity(
                product,
                parcel.id
            )
        )
    }

    // Returned products are identified by productId, so that is the value handed to
    // deleteNoInclude.
    val parcelReturnedProducts = parcel.returnedProducts.orEmpty()
    val updatedParcelReturnedProducts: MutableList<String> = ArrayList()
    parcelReturnedProducts.forEach { product ->
        updatedParcelReturnedProducts.add(product.productId)
    }
    database.returnedProductDao.deleteNoInclude(
        parcel.id,
        updatedParcelReturnedProducts
    )
    parcelReturnedProducts.forEach { product ->
        database.returnedProductDao.updateOrInsert(
            mappers.returnedProductMapper.toReturnedProductEntity(product, parcel.id)
        )
    }

    // Delivery assets use assetId as their key, and a null amount is written as 0, matching
    // saveParcel.
    val parcelDeliveryAssets = parcel.deliveryAssets.orEmpty()
    val updatedParcelDeliveryAssets: MutableList<String> = ArrayList()
    parcelDeliveryAssets.forEach { asset ->
        updatedParcelDeliveryAssets.add(asset.assetId)
    }
    database.deliveryAssetDao.deleteNoInclude(
        parcel.id,
        updatedParcelDeliveryAssets
    )
    parcelDeliveryAssets.forEach { asset ->
        database.deliveryAssetDao.updateOrInsert(
            DeliveryAssetEntity(asset.assetId, asset.name, asset.price, asset.amount ?: 0, parcel.id)
        )
    }

    // Return assets follow the same steps as delivery assets but go to returnAssetDao, again keyed
    // by assetId with a null amount stored as 0.
    val parcelReturnAssets = parcel.returnAssets.orEmpty()
    val updatedParcelReturnAssets: MutableList<String> = ArrayList()
    parcelReturnAssets.forEach { asset ->
        updatedParcelReturnAssets.add(asset.assetId)
    }
    database.returnAssetDao.deleteNoInclude(
        parcel.id,
        updatedParcelReturnAssets
    )
    parcelReturnAssets.forEach { asset ->
        database.returnAssetDao.updateOrInsert(
            ReturnAssetEntity(asset.assetId, asset.name, asset.price, asset.amount ?: 0, parcel.id)
        )
    }
}
