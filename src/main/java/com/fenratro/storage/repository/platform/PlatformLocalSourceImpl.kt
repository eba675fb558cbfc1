/*
 * Reads a Platform from PlatformDao rows and turns each row into a model with platformMapper,
 * either once or as flows that emit on change. Every read flow applies distinctUntilChanged to the
 * raw rows, so mapping runs only when the stored row changes. Saving bundles the injected mappers
 * into PlatformMappers and hands them to savePlatform inside one database transaction. Deletes
 * call the DAO directly.
 */
package com.fenratro.storage.repository.platform

import com.fenratro.core.model.Platform
import com.fenratro.core.repository.platform.PlatformLocalSource
import com.fenratro.storage.PlatformMappers
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.dao.PlatformDao
import com.fenratro.storage.mappers.AssetMapper
import com.fenratro.storage.mappers.DimensionMapper
import com.fenratro.storage.mappers.FailedReasonMapper
import com.fenratro.storage.mappers.ItemTypeMapper
import com.fenratro.storage.mappers.MetadataMapper
import com.fenratro.storage.mappers.PlatformMapper
import com.fenratro.storage.mappers.RejectedReasonMapper
import com.fenratro.storage.mappers.ServiceTypeCategoryMapper
import com.fenratro.storage.repository.user.NotificationMappers
import com.fenratro.storage.savePlatform
import com.fenratro.storage.transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PlatformLocalSourceImpl(
    private val database: FenratroDatabase,
    private val metadataMapper: MetadataMapper,
    private val platformMapper: PlatformMapper,
    private val dimensionMapper: DimensionMapper,
    private val itemTypeMapper: ItemTypeMapper,
    private val failedReasonMapper: FailedReasonMapper,
    private val notificationMappers: NotificationMappers,
    private val assetMapper: AssetMapper,
    private val rejectedReasonMapper: RejectedReasonMapper,
    private val serviceTypeCategoryMapper: ServiceTypeCategoryMapper,
) : PlatformLocalSource {

    /**
     * Taken once at construction, so every method below shares this one DAO.
     */
    private val platformDao: PlatformDao = database.platformDao

    /**
     * Unlike getLatestFlow, this flow drops null rows and so emits nothing until a platform is
     * stored.
     */
    val latestFlow: Flow<Platform>
        /**
         * The property's default JVM getter name, getLatestFlow, would clash with the
         * getLatestFlow() function below; JvmName gives it a different name.
         */
        @JvmName("latestPlatformFlow") get() = platformDao.getPlatformFlow().filterNotNull().distinctUntilChanged().map {
            platformMapper.toPlatform(it)
        }

    /**
     * Runs the one-shot DAO read on the IO dispatcher and returns null when no row exists.
     */
    suspend fun getPlatform(): Platform? = withContext(Dispatchers.IO) {
        platformDao.getPlatform()?.let(platformMapper::toPlatform)
    }

    override suspend fun save(platform: Platform) {

        database.transaction {

            // The NotificationMappers here is a new instance that copies the three notification
            // mappers from the injected one.
            val mappers = PlatformMappers(
                platformMapper = platformMapper,
                metadataMapper = metadataMapper,
                itemTypeMapper = itemTypeMapper,
                dimensionMapper = dimensionMapper,
                failedReasonMapper = failedReasonMapper,
                notificationMappers = NotificationMappers(
                    notificationMapper = notificationMappers.notificationMapper,
                    notificationContentMapper = notificationMappers.notificationContentMapper,
                    notificationMessageMapper = notificationMappers.notificationMessageMapper
                ),
                assetMapper = assetMapper,
                rejectedReasonMapper = rejectedReasonMapper,
                serviceTypeCategoryMapper = serviceTypeCategoryMapper,
            )

            // Every write savePlatform makes goes through this transaction.
            savePlatform(
                platform = platform,
                database = database,
                mappers = mappers
            )
        }
    }

    /**
     * Emits null while no row with this id exists.
     */
    override fun getFlow(id: String): Flow<Platform?> =
        platformDao.getPlatformFlowById(id).distinctUntilChanged().map { it?.let(platformMapper::toPlatform) }

    override fun getLatestFlow(): Flow<Platform?> =
        platformDao.getPlatformFlow().distinctUntilChanged().map { it?.let(platformMapper::toPlatform) }

    override suspend fun delete(id: String) {
        // Calls the DAO directly, with no transaction around the call.
        platformDao.deleteById(id)
    }

    override suspend fun deleteAll() {
        platformDao.deleteAll()
    }
}
