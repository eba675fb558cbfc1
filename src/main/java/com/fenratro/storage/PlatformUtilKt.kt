/*
 * Stores a Platform and everything attached to it in the local database by turning each object
 * into rows through the given mappers and passing each list to its table's DAO. savePlatform
 * writes the platform row, then its metadata, dimensions, item types, delivery assets and
 * categories, and then calls the three functions below for failed reasons, rejected reasons and
 * notifications. Child rows carry their parent's id: the platform id, a failed or rejected reason
 * id, a notification id or a content id. Each list of parents is inserted before the list of their
 * children.
 */
@file:JvmName("PlatformUtilKt")

package com.fenratro.storage

import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.core.model.Platform
import com.fenratro.storage.repository.user.NotificationMappers

suspend fun savePlatform(platform: Platform, database: FenratroDatabase, mappers: PlatformMappers) {
    // The stored timestamp is the clock time of this call, not a value taken from the platform.
    // Features, tracking and measurement unit go through other platformMapper overloads, and
    // brandingAssets is mapped only when present, so a missing value is stored as null.
    database.platformDao.insert(
        mappers.platformMapper.map(
            id = platform.id,
            name = platform.name,
            imagePath = platform.imagePath,
            picture = platform.picture,
            scanWithType = platform.scanWithType,
            hideRoundTotalTime = platform.hideRoundTotalTime,
            features = mappers.platformMapper.map(platform.features),
            tracking = mappers.platformMapper.map(platform.tracking),
            measurementUnit = mappers.platformMapper.map(platform.measurementUnit),
            timestamp = System.currentTimeMillis(),
            displayOriginalEtaToDriver = platform.displayOriginalEtaToDriver,
            primaryColor = platform.primaryColor,
            returnedProductCatalog = platform.returnedProductCatalog,
            disabledGpsSecurity = platform.disabledGpsSecurity,
            defaultBarcodeEncoding = platform.defaultBarcodeEncoding,
            brandingAssets = platform.brandingAssets?.let(mappers.platformMapper::map),
            snake = platform.snake
        )
    )

    // Metadata whose providedOn value is unknown is not stored
    database.metadataDao.insertAll(
        platform.metadata.filter { it.providedOn != MetadataProvidedOn.UNKNOWN }.map { metadata ->
            mappers.metadataMapper.map(
                platformId = platform.id,
                id = metadata.id,
                providedOn = metadata.providedOn,
                scope = metadata.scope,
                condition = metadata.condition,
                type = metadata.type,
                name = metadata.name,
                description = metadata.description,
                metadataEnum = metadata.metadataEnum,
                required = metadata.required,
                min = metadata.min,
                max = metadata.max,
                visible = metadata.visible,
                pattern = metadata.pattern
            )
        }
    )

    // Every dimension row is linked back to the platform by platform.id, so a platform with three
    // dimensions yields three rows that all share one platformId.
    database.dimensionDao.insertAll(
        platform.dimensions.map { dimension ->
            mappers.dimensionMapper.map(
                platformId = platform.id,
                id = dimension.id,
                name = dimension.name,
                description = dimension.description,
                unit = dimension.unit
            )
        }
    )

    // Item types are copied one to one with only id, name and description, and each row is tagged
    // with the owning platform id.
    database.itemTypeDao.insertAll(
        platform.itemTypes.map { itemType ->
            mappers.itemTypeMapper.map(
                platformId = platform.id,
                id = itemType.id,
                name = itemType.name,
                description = itemType.description
            )
        }
    )

    // Delivery assets are identified by assetId rather than id, and price is passed through to the
    // mapper as it is.
    database.assetDao.insertAll(
        platform.deliveryAssets.map { asset ->
            mappers.assetMapper.map(
                platformId = platform.id,
                assetId = asset.assetId,
                name = asset.name,
                price = asset.price
            )
        }
    )

    // categories may be null. The Elvis fallback turns null into an empty list, so insertAll is
    // still called, just with nothing to write.
    database.serviceTypeCategoryDao.insertAll(
        platform.categories?.map { category ->
            mappers.serviceTypeCategoryMapper.map(
                platformId = platform.id,
                name = category.name,
                icon = category.icon,
                description = category.description,
                iconPath = category.iconPath
            )
        } ?: emptyList()
    )

    // The reason and notification writes run only after the platform row and its direct children
    // have been inserted.
    saveFailedReasons(platform, database, mappers)

    saveRejectedReasons(platform, database, mappers)

    saveNotifications(platform, database, mappers.notificationMappers)
}

/**
 * Writes failed reason rows keyed by platform id and then their per-language descriptions keyed by
 * the failed reason id. For example, two reasons with three and one descriptions produce two
 * reason rows and four description rows.
 */
suspend fun saveFailedReasons(
    platform: Platform,
    database: FenratroDatabase,
    mappers: PlatformMappers
) {
    database.failedReasonDao.insertAll(
        platform.parcelFailedReasons.map { failedReason ->
            mappers.failedReasonMapper.map(
                id = failedReason.id,
                name = failedReason.name,
                platformId = platform.id,
                externalId = failedReason.externalId,
                scopes = failedReason.scopes
            )
        }
    )

    // flatMap merges every reason's description list into one list, so all descriptions go to a
    // single insertAll call.
    database.failedReasonDescriptionDao.insertAll(
        platform.parcelFailedReasons.flatMap { failedReason ->
            failedReason.description.map { description ->
                mappers.failedReasonMapper.map(
                    failedReasonId = failedReason.id,
                    id = description.id,
                    language = description.language,
                    text = description.text,
                )
            }
        }
    )
}

/**
 * Writes three levels: notifications, then their contents, then the messages inside each content.
 * Each level is linked to its parent by the parent's id, and each level is inserted in one batch
 * after the level above it.
 */
suspend fun saveNotifications(
    platform: Platform,
    database: FenratroDatabase,
    mappers: NotificationMappers
) {
    database.notificationDao.insertAll(
        platform.notifications.map { notification ->
            mappers.notificationMapper.map(notification, platformId = platform.id)
        }
    )

    database.notificationContentDao.insertAll(
        platform.notifications.flatMap { notification ->
            notification.contents.map { content ->
                mappers.notificationContentMapper.map(content, notificationId = notification.id)
            }
        }
    )

    // Messages point at content.id, not the notification id. One notification with two contents
    // holding two and three messages gives five message rows.
    database.notificationMessageDao.insertAll(
        platform.notifications.flatMap { notification ->
            notification.contents.flatMap { content ->
                content.messages.map { message ->
                    mappers.notificationMessageMapper.map(message, notificationContentId = content.id)
                }
            }
        }
    )
}

/**
 * Works like saveFailedReasons, but reason rows carry only id, name and platform id, and
 * description rows get no id of their own from this code.
 */
suspend fun saveRejectedReasons(
    platform: Platform,
    database: FenratroDatabase,
    mappers: PlatformMappers
) {
    database.rejectedReasonDao.insertAll(
        platform.rejectedReasons.map { rejectedReason ->
            mappers.rejectedReasonMapper.map(
                id = rejectedReason.id,
                name = rejectedReason.name,
                platformId = platform.id
            )
        }
    )

    // Description rows are tied to their reason only through rejectedReason.id and carry just the
    // text and language.
    database.rejectedReasonDescriptionDao.insertAll(
        platform.rejectedReasons.flatMap { rejectedReason ->
            rejectedReason.description.map { rejectedReasonDescription ->
                mappers.rejectedReasonMapper.map(
                    text = rejectedReasonDescription.text,
                    language = rejectedReasonDescription.language,
                    rejectedReasonId = rejectedReason.id
                )
            }
        }
    )
}
