/*
 * Queues outgoing requests for background sync. Each schedule method serializes its request with
 * the scheduler's Moshi adapter into a SyncPayload, which gets a random UUID, a request type, an
 * optional parcel id and the creation time. It stores that payload through the scheduler's local
 * source, then enqueues WorkManager work. Requests tied to a parcel go to the new scheduler's task
 * sync work, and image uploads with no parcel go to the old scheduler's unique "imageUploadSync"
 * chain. Round-track points go to tracking work, and rescheduleRemainingPayloads rebuilds the
 * queued work from whatever payloads are still stored.
 */
package com.fenratro.sync

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.api.model.ClientCallRequest
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.api.model.ControlParameterReadingsPayload
import com.fenratro.core.api.model.RecipientIdentificationRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.api.model.UpdateParcelMetadataRequest
import com.fenratro.core.api.model.UpdateParcelOnSiteRequest
import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.model.SyncRequestType
import com.fenratro.core.model.roundtrack.RoundTrackInfo
import com.fenratro.core.sync.SyncPayload
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.core.sync.Syncer
import com.fenratro.mobile.FenratroApp
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.storage.entities.SyncPayloadEntity
import com.fenratro.storage.repository.SyncPayloadLocalSourceImpl
import com.fenratro.sync.work.ImageUploadSyncWorker
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The app is used only to obtain the WorkManager instance below. Enqueuing goes through each
 * scheduler delegate's own workManager.
 */
class SyncerImpl(
    app: FenratroApp,
    val syncPayloadLocalSource: SyncPayloadLocalSource,
    val newSyncScheduler: NewSyncSchedulerDelegate,
    private val oldSyncScheduler: OldSyncSchedulerDelegate,
    val logService: LogService,
    private val cacheService: CacheService,
) : Syncer {

    /**
     * Used only by rescheduleRemainingPayloads, to cancel work by tag.
     */
    val workManager = WorkManagerImpl.getInstance(app)

    override fun cancelCheckIfRoundClosedWork() {
        // Cancels by unique name, so this string must match the enqueued name exactly, letter case
        // included.
        newSyncScheduler.workManager.cancelUniqueWork("checkIfRoundCLosedWork")
    }

    override suspend fun rescheduleRemainingPayloads() {
        // Both tags are cancelled before anything is re-enqueued. The "imageUploadSync" chain is
        // therefore cancelled, and under APPEND_OR_REPLACE the first new image request starts a
        // fresh chain rather than appending to a dead one.
        workManager.cancelAllWorkByTag("syncWork")
        workManager.cancelAllWorkByTag("syncTrackingTag")

        val pendingRequests = syncPayloadLocalSource.getAll()
        // Each parcel-less image payload gets its own request. For example, three such payloads
        // give three requests that run in order on one chain.
        pendingRequests
            .filter { it.parcelId == null && it.requestType == SyncRequestType.IMAGE_UPLOAD }
            .forEach { enqueueImageUploadWork(it.payloadId) }
        // Only payloads tied to a parcel cause task sync work to be enqueued now. Parcel-less
        // entries, such as round-track points or image uploads without a parcelId, do not trigger
        // it. scheduleTrackingSyncWork still runs either way.
        val hasPendingRequests = pendingRequests.any { it.parcelId != null }
        // For example, stored entries [ROUND_TRACK with null parcel, IMAGE_UPLOAD for "p1"] make
        // this true, and task sync work is enqueued once.
        if (hasPendingRequests) {
            newSyncScheduler.enqueueTaskSyncWork()
        }
        // Runs even when nothing is stored.
        newSyncScheduler.scheduleTrackingSyncWork()
    }

    override suspend fun rescheduleWorksIfNeeded(): Boolean {
        // With an empty store nothing is cancelled and false is returned. Otherwise
        // rescheduleRemainingPayloads reads the store again itself.
        val hasPendingRequests = syncPayloadLocalSource.getAll().isNotEmpty()
        if (hasPendingRequests) {
            rescheduleRemainingPayloads()
        }
        return hasPendingRequests
    }

    override suspend fun scheduleControlParameterReadings(parcelId: String, dataList: List<ControlParameterReadingRequest>) {
        // An empty list returns before logging, so nothing is stored or enqueued. A non-empty list
        // becomes one payload for the parcel.
        if (dataList.isEmpty()) return
        logService.logDebug("SyncerImpl", "scheduleControlParameterReadings count=${dataList.size} parcelId=$parcelId")
        newSyncScheduler.scheduleControlParameterReadings(
            ControlParameterReadingsPayload(dataList),
            parcelId,
        )
    }

    override suspend fun scheduleParcelDeliveryUpdate(request: UpdateParcelDeliveryRequest) {
        logService.logDebug("SyncerImpl", "scheduleParcelDeliveryUpdate: $request")

        // This cast throws ClassCastException if cacheService is any other implementation.
        val cache = (cacheService as CacheServiceImpl).cache
        val now = System.currentTimeMillis()

        // Clean expired
        cache.entries.entries.removeAll { it.value.timestamp + it.value.ttlInMilliseconds < now }

        // Keyed by parcelId, so only the latest unexpired snapshot per parcel is compared.
        val last = cache.entries[request.parcelId]

        // A repeat of the same converted update is logged as an exception and dropped before
        // anything is stored or enqueued. A different update for the parcel falls through and
        // replaces the snapshot.
        if (last?.value == CacheServiceImpl.toParcelUpdate(request)) {
            logService.logException(
                DuplicateRequestException("Duplicate request blocked: $request"),
            )
            return
        }

        // Store latest snapshot
        cache.entries[request.parcelId] = CacheValue(
            CacheServiceImpl.toParcelUpdate(request),
            System.currentTimeMillis(),
        )

        logService.logDebug("SyncerImpl", "scheduleParcelDeliveryUpdate with parcelId: ${request.parcelId}")
        val sharedScheduler = newSyncScheduler.syncScheduler
        // Fields in order are random id, JSON body, request type, parcel id and creation time. The
        // other schedule methods below follow the same order.
        val payload = SyncPayload(
            UUID.randomUUID().toString(),
            sharedScheduler.moshi.adapter(UpdateParcelDeliveryRequest::class.java).toJson(request),
            SyncRequestType.TASK_COMPLETE,
            request.parcelId,
            Date(),
        )
        sharedScheduler.syncPayloadLocalSource.insert(payload)
        // Called once per request. Multiple calls are left to enqueueTaskSyncWork to handle.
        newSyncScheduler.enqueueTaskSyncWork()
    }

    override suspend fun scheduleParcelOnSiteUpdate(request: UpdateParcelOnSiteRequest) {
        logService.logDebug("SyncerImpl", "scheduleParcelOnSiteUpdate with parcelId: ${request.parcelId}")
        val sharedScheduler = newSyncScheduler.syncScheduler
        // Same store-then-enqueue sequence as the delivery update, with no duplicate check and
        // type TASK_ONSITE.
        val payload = SyncPayload(
            UUID.randomUUID().toString(),
            sharedScheduler.moshi.adapter(UpdateParcelOnSiteRequest::class.java).toJson(request),
            SyncRequestType.TASK_ONSITE,
            request.parcelId,
            Date(),
        )
        sharedScheduler.syncPayloadLocalSource.insert(payload)
        newSyncScheduler.enqueueTaskSyncWork()
    }

    override suspend fun scheduleRecipientIdentification(request: RecipientIdentificationRequest) {
        logService.logDebug("SyncerImpl", "scheduleRecipientIdentification with parcelId: ${request.parcelId}")
        val sharedScheduler = newSyncScheduler.syncScheduler
        // Stored as RECIPIENT_IDENTIFICATION under the request's parcel id.
        val payload = SyncPayload(
            UUID.randomUUID().toString(),
            sharedScheduler.moshi.adapter(RecipientIdentificationRequest::class.java).toJson(request),
            SyncRequestType.RECIPIENT_IDENTIFICATION,
            request.parcelId,
            Date(),
        )
        sharedScheduler.syncPayloadLocalSource.insert(payload)
        newSyncScheduler.enqueueTaskSyncWork()
    }

    override suspend fun scheduleClientCallNotify(request: ClientCallRequest) {
        logService.logDebug("SyncerImpl", "scheduleClientCallNotify with parcelId: ${request.parcelId}")
        val sharedScheduler = newSyncScheduler.syncScheduler
        // Stored as CLIENT_CALL under the request's parcel id.
        val payload = SyncPayload(
            UUID.randomUUID().toString(),
            sharedScheduler.moshi.adapter(ClientCallRequest::class.java).toJson(request),
            SyncRequestType.CLIENT_CALL,
            request.parcelId,
            Date(),
        )
        sharedScheduler.syncPayloadLocalSource.insert(payload)
        newSyncScheduler.enqueueTaskSyncWork()
    }

    override suspend fun scheduleParcelMetadataUpdate(parcelId: String, info: Map<String, Any>) {
        logService.logDebug("SyncerImpl", "scheduleParcelMetadataUpdate with parcelId: $parcelId")
        // The request is built here from the parcel id and the caller's map. The Moshi adapter
        // must be able to serialize every value in that map.
        val request = UpdateParcelMetadataRequest(parcelId, info)
        val sharedScheduler = newSyncScheduler.syncScheduler
        val payload = SyncPayload(
            UUID.randomUUID().toString(),
            sharedScheduler.moshi.adapter(UpdateParcelMetadataRequest::class.java).toJson(request),
            SyncRequestType.TASK_METADATA,
            parcelId,
            Date(),
        )
        sharedScheduler.syncPayloadLocalSource.insert(payload)
        newSyncScheduler.enqueueTaskSyncWork()
    }

    override suspend fun scheduleImageUpload(request: UploadImageRequest) {

        val parcelId = request.parcelId
        // Image uploads with a null parcelId go to the old scheduler. All other payloads here go
        // to the new scheduler's task sync work.
        if (parcelId == null) {
            logService.logDebug("ImageUploadSyncWorker", "parcelId: ${request.parcelId}")
            // Requests without a parcelId go through the old scheduler and its own unique work
            val sharedScheduler = oldSyncScheduler.syncScheduler
            // The null parcel id keeps this payload out of the parcel check in
            // rescheduleRemainingPayloads. That method picks it up again through its IMAGE_UPLOAD
            // filter instead.
            val payload = SyncPayload(
                UUID.randomUUID().toString(),
                sharedScheduler.moshi.adapter(UploadImageRequest::class.java).toJson(request),
                SyncRequestType.IMAGE_UPLOAD,
                null,
                Date(),
            )
            sharedScheduler.syncPayloadLocalSource.insert(payload)

            // APPEND_OR_REPLACE queues this upload behind any pending one on the same chain. If
            // the existing chain failed or was cancelled, it is replaced instead. The backoff
            // starts at 10000 ms and grows exponentially. Network is not required, and the
            // syncWork tag lets rescheduleRemainingPayloads cancel it.
            oldSyncScheduler.workManager.enqueueUniqueWork(
                "imageUploadSync",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(ImageUploadSyncWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                            .build(),
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.EXPONENTIAL,
                        10000L,
                        TimeUnit.MILLISECONDS,
                    )
                    .setInputData(
                        workDataOf(PAYLOAD_ID to payload.payloadId),
                    )
                    .addTag("syncWork")
                    .build(),
            )
        } else {
            logService.logDebug("SyncerImpl", "scheduleImageUpload with parcelId: ${request.parcelId}")
            val sharedScheduler = newSyncScheduler.syncScheduler
            // Image uploads with a parcel id share the task sync work with the other parcel
            // requests.
            val payload = SyncPayload(
                UUID.randomUUID().toString(),
                sharedScheduler.moshi.adapter(UploadImageRequest::class.java).toJson(request),
                SyncRequestType.IMAGE_UPLOAD,
                parcelId,
                Date(),
            )
            sharedScheduler.syncPayloadLocalSource.insert(payload)
            newSyncScheduler.enqueueTaskSyncWork()
        }
    }

    override suspend fun scheduleAddReturnedItemsToParcel(request: AddReturnedItemsToParcelRequest) {
        logService.logDebug("SyncerImpl", "scheduleAddReturnedItemsToParcel with parcelId: ${request.parcelId}")
        val sharedScheduler = newSyncScheduler.syncScheduler
        val payload = SyncPayload(
            UUID.randomUUID().toString(),
            sharedScheduler.moshi.adapter(AddReturnedItemsToParcelRequest::class.java).toJson(request),
            SyncRequestType.RETURNED_ITEMS,
            request.parcelId,
            Date(),
        )
        sharedScheduler.syncPayloadLocalSource.insert(payload)
        newSyncScheduler.enqueueTaskSyncWork()
    }

    override suspend fun scheduleRoundInfoTracking(r: RoundTrackInfo) {
        // Create a separate tracking entry for EACH location point.
        // Each entry has its own single-point locations list.
        val sharedScheduler = newSyncScheduler.syncScheduler
        // One RoundTrackInfo with three locations becomes three entries, each holding a single
        // location and the same user, round, platform and device ids. An empty location list
        // produces no payloads, but tracking work is still enqueued.
        val trackInfos = r.location.map { location ->
            RoundTrackInfo(r.userId, r.roundId, r.platformId, r.deviceId, listOf(location))
        }
        val payloads = trackInfos.map { info ->
            SyncPayload(
                UUID.randomUUID().toString(),
                sharedScheduler.moshi.adapter(RoundTrackInfo::class.java).toJson(info),
                SyncRequestType.ROUND_TRACK,
                null,
                Date(),
            )
        }
        // This cast throws if the local source is another implementation. It gives access to
        // dao.insertAll, so all points are written in one batch instead of one insert each.
        val localSource = sharedScheduler.syncPayloadLocalSource as SyncPayloadLocalSourceImpl
        localSource.dao.insertAll(
            payloads.map { SyncPayloadEntity(it.payloadId, it.serializedPayload, it.requestType, it.parcelId, it.timestamp) },
        )
        // These payloads have no parcel id, so they go to tracking work rather than task sync
        // work.
        newSyncScheduler.enqueueTrackingSyncWork()
    }

    /**
     * Must build the same request as the null-parcel branch of scheduleImageUpload. Both append to
     * the "imageUploadSync" chain with the id under PAYLOAD_ID and the syncWork tag.
     */
    private fun enqueueImageUploadWork(payloadId: String) {
        oldSyncScheduler.workManager.enqueueUniqueWork(
            "imageUploadSync",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            OneTimeWorkRequest.Builder(ImageUploadSyncWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_REQUIRED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(PAYLOAD_ID to payloadId))
                .addTag("syncWork")
                .build(),
        )
    }

    companion object {
        /**
         * Input-data key for the stored payload's id.
         */
        private const val PAYLOAD_ID = "payloadId"
    }
}
