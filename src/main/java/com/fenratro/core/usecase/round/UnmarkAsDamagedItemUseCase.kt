/*
 * Removes the damaged mark from one item of a parcel through ParcelRepository and turns the
 * outcome into a ResultWrapper.
 */
package com.fenratro.core.usecase.round

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.parcel.ParcelRepository

/**
 * use case for unmarking an item of a parcel as damaged
 */
class UnmarkAsDamagedItemUseCase(
    private val parcelRepository: ParcelRepository
) {

    suspend operator fun invoke(parcelId: String, itemId: String): ResultWrapper<Unit> {
        return try {
            parcelRepository.unmarkAsDamaged(parcelId, itemId)
            // Success carries no data. The repository call finishing without throwing is the whole
            // result.
            ResultWrapper.Success(Unit)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (exception: ServerCommunicationException) {
            ResultWrapper.Exception(exception)
        } catch (exception: DataLayerException) {
            // As in StartRoundUseCase, only DataLayerException maps to Error, and everything else
            // maps to Exception.
            ResultWrapper.Error(exception)
        } catch (exception: Throwable) {
            ResultWrapper.Exception(exception)
        }
    }
}
