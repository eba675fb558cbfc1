/*
 * Saves a parcel's metadata on the server and then reloads the parcel through the repository,
 * returning the outcome as a ResultWrapper. When the server can't be reached, it queues the update
 * with the syncer and writes the merged metadata into the locally stored parcel, so the caller
 * still gets Success. That offline path runs for ConnectivityError, for ConnectException, and for
 * a ServerCommunicationException whose cause is a ConnectException. Every other failure becomes
 * Error when it is a DataLayerException, and Exception otherwise.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.parcel.ParcelRepository
import com.fenratro.core.sync.Syncer
import java.net.ConnectException

class SaveParcelMetadataUseCase(
    private val remoteSource: ParcelRemoteSource,
    private val localSource: ParcelLocalSource,
    private val repository: ParcelRepository,
    private val syncer: Syncer
) {

    suspend operator fun invoke(parcel: Parcel, metadata: LinkedHashMap<String, Any?>): ResultWrapper<Unit> {
        return try {
            // The remote write comes before the refresh. A throw from fetchFresh, even after the
            // write has succeeded, lands in the same catch below.
            remoteSource.updateParcelMetadata(parcel.id, metadata)
            repository.fetchFresh(parcel.id)
            ResultWrapper.Success(Unit)
        } catch (exception: Throwable) {
            when (exception) {
                // No connection: queue the update for sync and apply it locally
                is ConnectivityError, is ConnectException -> try {
                    // The syncer gets the caller's map as it is, null values included; only the
                    // local merge below drops nulls.
                    syncer.scheduleParcelMetadataUpdate(parcel.id, metadata as Map<String, Any>)
                    val localMetadata = parcel.metadata ?: emptyMap()
                    // Incoming values overwrite local ones, and null values leave the existing key
                    // alone. For example, local {a=1, b=2} with incoming {b=3, c=null} gives {a=1,
                    // b=3}.
                    val mergedMetadata = localMetadata.toMutableMap().apply {
                        metadata.forEach { (key, value) ->
                            if (value != null) {
                                put(key, value)
                            }
                        }
                    }
                    localSource.update(parcel.copy(metadata = mergedMetadata))
                    ResultWrapper.Success(Unit)
                } catch (fallbackException: Throwable) {
                    // Failures while queuing or writing locally map the same way as the primary
                    // failures: DataLayerException becomes Error and everything else becomes
                    // Exception.
                    when (fallbackException) {
                        is InternalServerError -> ResultWrapper.Exception(fallbackException)
                        is ServerCommunicationException -> ResultWrapper.Exception(fallbackException)
                        is DataLayerException -> ResultWrapper.Error(fallbackException)
                        else -> ResultWrapper.Exception(fallbackException)
                    }
                }
                is InternalServerError -> ResultWrapper.Exception(exception)
                is ServerCommunicationException -> if (exception.cause is ConnectException) {
                    // This is the same offline path, taken when the server exception wraps a
                    // refused connection. Any other ServerCommunicationException returns
                    // Exception.
                    try {
                        syncer.scheduleParcelMetadataUpdate(parcel.id, metadata as Map<String, Any>)
                        val localMetadata = parcel.metadata ?: emptyMap()
                        val mergedMetadata = localMetadata.toMutableMap().apply {
                            metadata.forEach { (key, value) ->
                                if (value != null) {
                                    put(key, value)
                                }
                            }
                        }
                        localSource.update(parcel.copy(metadata = mergedMetadata))
                        ResultWrapper.Success(Unit)
                    } catch (fallbackException: Throwable) {
                        when (fallbackException) {
                            is InternalServerError -> ResultWrapper.Exception(fallbackException)
                            is ServerCommunicationException -> ResultWrapper.Exception(fallbackException)
                            is DataLayerException -> ResultWrapper.Error(fallbackException)
                            else -> ResultWrapper.Exception(fallbackException)
                        }
                    }
                } else ResultWrapper.Exception(exception)
                is DataLayerException -> ResultWrapper.Error(exception)
                else -> ResultWrapper.Exception(exception)
            }
        }
    }
}
