/*
 * Asks the repository to fetch fresh data for one parcel id and reports the outcome as a
 * ResultWrapper with no payload. InternalServerError and ServerCommunicationException are caught
 * first, so they always become Exception. Other DataLayerExceptions become Error, and any other
 * throwable becomes Exception.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.parcel.ParcelRepository

class RefreshParcelDataUseCase(private val repository: ParcelRepository) {

    suspend operator fun invoke(id: String): ResultWrapper<Unit> {
        return try {
            // Success is returned only when fetchFresh completes without throwing.
            repository.fetchFresh(id)
            ResultWrapper.Success(Unit)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
