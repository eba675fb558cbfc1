/*
 * Sends a print request for a tracking ID and reports the outcome as a ResultWrapper rather than
 * throwing.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.sfs.SfsPrintRemoteSource

class SfsPrintUseCase(private val printRemoteSource: SfsPrintRemoteSource) {

    suspend fun print(trackingId: String): ResultWrapper<*> {
       return try {
           ResultWrapper.Success(printRemoteSource.print(trackingId))
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // DataLayerException maps to Error; the two REST exceptions and every other Throwable
            // map to Exception, as in the timeslot use case.
            ResultWrapper.Error(e)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }
    }
}
