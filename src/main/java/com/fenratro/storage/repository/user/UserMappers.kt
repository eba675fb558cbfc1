package com.fenratro.storage.repository.user

import com.fenratro.storage.mappers.AssetMapper
import com.fenratro.storage.mappers.DimensionMapper
import com.fenratro.storage.mappers.FailedReasonMapper
import com.fenratro.storage.mappers.ItemTypeMapper
import com.fenratro.storage.mappers.MetadataMapper
import com.fenratro.storage.mappers.NotificationContentMapper
import com.fenratro.storage.mappers.NotificationMapper
import com.fenratro.storage.mappers.NotificationMessageMapper
import com.fenratro.storage.mappers.PlatformMapper
import com.fenratro.storage.mappers.RejectedReasonMapper
import com.fenratro.storage.mappers.ServiceTypeCategoryMapper

/**
 * The mappers UserLocalSourceImpl needs to store the user's platform along with the user.
 */
class UserMappers(
    val platformMapper: PlatformMapper,
    val metadataMapper: MetadataMapper,
    val dimensionMapper: DimensionMapper,
    val itemTypeMapper: ItemTypeMapper,
    val failedReasonMapper: FailedReasonMapper,
    val notificationMapper: NotificationMapper,
    val notificationContentMapper: NotificationContentMapper,
    val notificationMessageMapper: NotificationMessageMapper,
    val assetMapper: AssetMapper,
    val rejectedReasonMapper: RejectedReasonMapper,
    val serviceTypeCategoryMapper: ServiceTypeCategoryMapper,
)
