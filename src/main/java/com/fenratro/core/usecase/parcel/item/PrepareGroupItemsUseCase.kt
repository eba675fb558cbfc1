/*
 * Marks a group of a parcel's items as PREPARED through the repository and reports the outcome as
 * a ResultWrapper. Every thrown failure is wrapped instead of propagated.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.repository.parcel.ParcelRepository

import java.util.ArrayList

class PrepareGroupItemsUseCase constructor(private val parcelRepository: ParcelRepository) {

    suspend operator fun invoke(parcelId: String, items: ArrayList<String>): ResultWrapper<Unit> {
        return try {
            // All ids in items are passed in one call with the fixed PREPARED status, and Success
            // carries no data.
            parcelRepository.updateGroupItemStatuses(items, parcelId, DeliveryStatus.PREPARED)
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
