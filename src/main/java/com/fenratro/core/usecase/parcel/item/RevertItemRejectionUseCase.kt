/*
 * Wraps one repository status update in a ResultWrapper, reporting server and communication
 * failures as Exception and other data-layer failures as Error.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.repository.parcel.ParcelRepository

/**
 * Reverts the rejection of an item by setting its status back to PREPARED
 * through the repository's updateParcelStatus.
 */
class RevertItemRejectionUseCase(
    private val parcelRepository: ParcelRepository
) {
    /**
     * The position is forwarded unchanged to updateParcelStatus; this method checks neither it nor
     * the ids.
     */
    suspend fun revertRejection(taskId: String, itemId: String, position: Int): ResultWrapper<Unit> {
        return try {
            parcelRepository.updateParcelStatus(taskId, itemId, DeliveryStatus.PREPARED, position)
            // The result carries Unit because anything updateParcelStatus returns is discarded.
            ResultWrapper.Success(Unit)
        } catch (ex: InternalServerError) {
            ResultWrapper.Exception(ex)
        } catch (ex: ServerCommunicationException) {
            ResultWrapper.Exception(ex)
        } catch (ex: DataLayerException) {
            ResultWrapper.Error(ex)
        } catch (ex: Throwable) {
            // Any other Throwable, such as an unexpected runtime error, is also returned as
            // Exception instead of being rethrown.
            ResultWrapper.Exception(ex)
        }
    }
}
