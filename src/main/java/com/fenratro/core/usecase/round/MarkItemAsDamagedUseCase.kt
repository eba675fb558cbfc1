/*
 * Reports one item of a parcel as damaged, with a reason, through ParcelRepository. Every failure
 * becomes a ResultWrapper value instead of being thrown to the caller.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.parcel.ParcelRepository

class MarkItemAsDamagedUseCase(
    private val parcelRepository: ParcelRepository
) {
    // Data layer failures map to Error, every other failure to Exception.
    suspend operator fun invoke(parcelId: String, itemId: String, reason: String): ResultWrapper<Unit> =
        try {
            parcelRepository.markAsDamaged(parcelId, itemId, reason)
            // Success is returned only after markAsDamaged returns without throwing.
            ResultWrapper.Success(Unit)
        } catch (e: InternalServerError) {
            // Caught before DataLayerException, so these two always give Exception, whatever their
            // type hierarchy.
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
}
