/*
 * Fetches one parcel by id through the repository's remote source and wraps it in Success. A
 * thrown DataLayerException becomes Error, and every other failure becomes Exception.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRepository

class FetchParcelByIdUseCase(private val repository: ParcelRepository) {

    suspend operator fun invoke(id: String): ResultWrapper<Parcel> {
        return try {
            // Only repository.remoteSource is used, so the result comes straight from the remote
            // call.
            ResultWrapper.Success(repository.remoteSource.getParcelById(id))
        } catch (t: InternalServerError) {
            ResultWrapper.Exception(t)
        } catch (t: ServerCommunicationException) {
            ResultWrapper.Exception(t)
        } catch (t: DataLayerException) {
            // Catch clauses are tried in order. The final Throwable clause takes whatever the
            // earlier ones did not match.
            ResultWrapper.Error(t)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }
    }

}
