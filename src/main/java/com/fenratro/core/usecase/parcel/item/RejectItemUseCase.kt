/*
 * Records an item of a parcel as MISSING, with a numeric reason, through the repository and
 * reports the outcome as a ResultWrapper. Every thrown failure is wrapped instead of propagated.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.repository.parcel.ParcelRepository

class RejectItemUseCase constructor(private val parcelRepository: ParcelRepository) {

    suspend operator fun invoke(
        parcelId: String,
        itemId: String,
        reason: Int
    ): ResultWrapper<Unit> {
        return try {
            // The status is fixed to MISSING, and reason is forwarded unchanged as an Int code
            // alongside it.
            parcelRepository.updateParcelStatus(parcelId, itemId, DeliveryStatus.MISSING, reason)
            ResultWrapper.Success(Unit)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(exception = e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(exception = e)
        }
    }
}
