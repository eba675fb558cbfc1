/*
 * Loads one page of dispatched parcels for the user id held by PreferenceManager and wraps the
 * list in Success. A thrown DataLayerException becomes Error, and every other failure becomes
 * Exception.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.shared.PreferenceManager

class GetDispatchedParcelsUseCase(
    private val remoteSource: ParcelRemoteSource,
    private val preferenceManager: PreferenceManager
) {

    suspend operator fun invoke(page: Int): ResultWrapper<List<Parcel>> {
        return try {
            // The user id is read from preferenceManager on each call rather than stored in the
            // use case. The page number is passed through unchanged.
            ResultWrapper.Success(remoteSource.getDispatchedParcels(page, preferenceManager.currentUserId))
        } catch (t: InternalServerError) {
            ResultWrapper.Exception(t)
        } catch (t: ServerCommunicationException) {
            ResultWrapper.Exception(t)
        } catch (t: DataLayerException) {
            // DataLayerException is the only failure reported as Error. The Throwable clause below
            // catches everything that is left.
            ResultWrapper.Error(t)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }
    }

}
