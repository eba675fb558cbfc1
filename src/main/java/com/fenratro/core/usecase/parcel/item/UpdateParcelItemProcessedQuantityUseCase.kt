/*
 * Marks one parcel item as prepared with a processed quantity through the parcel repository, then
 * turns the outcome into a ResultWrapper. A returning call gives Success(Unit), and a thrown
 * failure becomes Error or Exception depending on its type.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.repository.parcel.ParcelRepository

class UpdateParcelItemProcessedQuantityUseCase(private val parcelRepository: ParcelRepository) {
    suspend fun updateProcessedQuantity(
        parcelId: String,
        itemId: String,
        quantity: Int
    ): ResultWrapper<Unit> = try {
        with(parcelRepository) {
            // The status is always DeliveryStatus.PREPARED; only the quantity comes from the
            // caller, so quantity 3 for item "a" is sent as PREPARED with 3.
            updateProcessedQuantity(parcelId, itemId, DeliveryStatus.PREPARED, quantity)
        }
        ResultWrapper.Success(Unit)
    } catch (internalServerError: InternalServerError) {
        ResultWrapper.Exception(internalServerError)
    } catch (serverCommunicationException: ServerCommunicationException) {
        ResultWrapper.Exception(serverCommunicationException)
    } catch (dataLayerException: DataLayerException) {
        // Only DataLayerException maps to Error. Catch clauses are tried top to bottom, so
        // anything matched earlier stays an Exception.
        ResultWrapper.Error(dataLayerException)
    } catch (exception: Throwable) {
        ResultWrapper.Exception(exception)
    }
}
