/*
 * Tells the server that the driver is approaching a parcel, at most once for each parcel id. Ids
 * that were already notified are kept as a set in PreferenceManager, so repeated geofence hits for
 * the same parcel do nothing and still return Success. Failures become a ResultWrapper instead of
 * being thrown.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.shared.PreferenceManager

class SignalGeofenceReachedUseCase(
    private val parcelRemoteSource: ParcelRemoteSource,
    private val preferenceManager: PreferenceManager
) {

    suspend fun signalGeofenceReached(
        parcelId: String,
        distance: Double
    ): ResultWrapper<Unit> {
        return try {
            // Each parcel is notified only once
            if (!preferenceManager.lastNotifiedParcels.contains(parcelId)) {
                // The server is called before the id is recorded, so if the call throws, the id
                // stays unrecorded and a later call tries again.
                parcelRemoteSource.notifyDriverApproaching(parcelId, distance)
                // The set is copied, extended and assigned back to the property as a whole, not
                // changed in place.
                val notifiedParcels = preferenceManager.lastNotifiedParcels.toMutableSet()
                notifiedParcels.add(parcelId)
                preferenceManager.lastNotifiedParcels = notifiedParcels
            }

            ResultWrapper.Success(Unit)
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (exception: ServerCommunicationException) {
            ResultWrapper.Exception(exception)
        } catch (exception: DataLayerException) {
            ResultWrapper.Error(exception)
        } catch (exception: Throwable) {
            ResultWrapper.Exception(exception)
        }
    }
}
