/*
 * Loads the flows for a platform from the remote source, keeps only planning flows, and reports
 * the outcome as a ResultWrapper: Success with the filtered list, Error for DataLayerException,
 * Exception for anything else.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.sfs.SfsFlowsRemoteSource

class SfsGetFlowsUseCase(
    private val flowsRemoteSource: SfsFlowsRemoteSource
) {

    suspend operator fun invoke(platform: String): ResultWrapper<*> {
        return try {
            // A flow whose planningFlow is null is dropped like false; for example, flows with
            // true, null and false leave a list of one.
            ResultWrapper.Success(value = flowsRemoteSource
                .getFlows(platform)
                .filter { it.planningFlow ?: false }
            )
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
