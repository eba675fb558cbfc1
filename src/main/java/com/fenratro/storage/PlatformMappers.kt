/*
 * Holds nine mappers as one read-only value: platform, metadata, dimension, item type, failed and
 * rejected reasons, assets, service type categories and notifications. The AssetMapper type also
 * appears in ParcelMappers.
 */
package com.fenratro.storage

import com.fenratro.storage.mappers.AssetMapper
import com.fenratro.storage.mappers.DimensionMapper
import com.fenratro.storage.mappers.FailedReasonMapper
import com.fenratro.storage.mappers.ItemTypeMapper
import com.fenratro.storage.mappers.MetadataMapper
import com.fenratro.storage.mappers.PlatformMapper
import com.fenratro.storage.mappers.RejectedReasonMapper
import com.fenratro.storage.mappers.ServiceTypeCategoryMapper
import com.fenratro.storage.repository.user.NotificationMappers

/**
 * Equality and copy cover all nine fields, and destructuring follows their declaration order.
 */
data class PlatformMappers(
    val platformMapper: PlatformMapper,
    val metadataMapper: MetadataMapper,
    val dimensionMapper: DimensionMapper,
    val itemTypeMapper: ItemTypeMapper,
    val failedReasonMapper: FailedReasonMapper,
    val notificationMappers: NotificationMappers,
    val assetMapper: AssetMapper,
    val rejectedReasonMapper: RejectedReasonMapper,
    val serviceTypeCategoryMapper: ServiceTypeCategoryMapper
)
