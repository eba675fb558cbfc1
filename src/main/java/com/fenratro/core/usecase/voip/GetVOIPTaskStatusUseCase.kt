/*
 * Fetches the status of a VOIP task by id from the remote source and wraps it in a ResultWrapper,
 * turning each thrown exception into a failure case rather than letting it escape.
 */
package com.fenratro.core.usecase.voip

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.voip.VOIPTaskStatus
import com.fenratro.core.repository.voip.VOIPRemoteSource

class GetVOIPTaskStatusUseCase(private val voipRemoteSource: VOIPRemoteSource) {

    suspend operator fun invoke(taskId: String): ResultWrapper<VOIPTaskStatus> = try {
        ResultWrapper.Success(voipRemoteSource.getTaskStatus(taskId))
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
