/*
 * Declares the calls that hand sync work to an implementation. Most take one API request model,
 * one takes a parcel id with a list of readings, and one takes round tracking info. Every member
 * is a suspend function except cancelCheckIfRoundClosedWork, so that is the only one callable
 * outside a coroutine.
 */
package com.fenratro.core.sync

import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.api.model.ClientCallRequest
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.api.model.RecipientIdentificationRequest
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.api.model.UpdateParcelOnSiteRequest
import com.fenratro.core.api.model.UploadImageRequest
import com.fenratro.core.model.roundtrack.RoundTrackInfo

interface Syncer  {

    fun cancelCheckIfRoundClosedWork()

    suspend fun rescheduleRemainingPayloads()

    suspend fun rescheduleWorksIfNeeded(): Boolean

    suspend fun scheduleControlParameterReadings(parcelId: String, dataList: List<ControlParameterReadingRequest>)

    suspend fun scheduleParcelDeliveryUpdate(request: UpdateParcelDeliveryRequest)

    suspend fun scheduleParcelOnSiteUpdate(request: UpdateParcelOnSiteRequest)

    suspend fun scheduleRecipientIdentification(request: RecipientIdentificationRequest)

    suspend fun scheduleClientCallNotify(request: ClientCallRequest)

    /**
     * Metadata arrives as an untyped String-to-Any map, unlike the typed request models the other
     * schedule calls accept.
     */
    suspend fun scheduleParcelMetadataUpdate(parcelId: String, info: Map<String, Any>)

    suspend fun scheduleImageUpload(request: UploadImageRequest)

    suspend fun scheduleAddReturnedItemsToParcel(request: AddReturnedItemsToParcelRequest)

    suspend fun scheduleRoundInfoTracking(r: RoundTrackInfo)
}
