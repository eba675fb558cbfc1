/*
 * Requests a VOIP token string from the remote source with no input and returns it as Success, or
 * as a ResultWrapper failure when the call throws.
 */
package com.fenratro.core.usecase.voip

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.voip.VOIPRemoteSource

class GetVOIPTokenUseCase(private val voipRemoteSource: VOIPRemoteSource) {

    suspend operator fun invoke(): ResultWrapper<String> = try {
        ResultWrapper.Success(voipRemoteSource.getToken())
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
