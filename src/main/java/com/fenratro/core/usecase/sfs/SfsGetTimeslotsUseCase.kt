/*
 * Fetches timeslots for an SfsTimeslotParam from the remote source and returns the outcome as a
 * ResultWrapper, so callers branch on Success, Error or Exception instead of catching.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.sfs.SfsTimeslotParam
import com.fenratro.core.repository.sfs.SfsGetTimeslotRemoteSource

class SfsGetTimeslotsUseCase(private val remoteSource: SfsGetTimeslotRemoteSource) {

    suspend fun fetchTimeslots(sfsTimeslotParam: SfsTimeslotParam): ResultWrapper<*> {
        return try {
            ResultWrapper.Success(remoteSource.getTimeslots(sfsTimeslotParam))
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Only DataLayerException becomes Error; both REST exception types and any other
            // Throwable become Exception.
            ResultWrapper.Error(e)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }

    }

}
