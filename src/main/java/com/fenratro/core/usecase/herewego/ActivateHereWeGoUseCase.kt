/*
 * Asks the remote source to activate the feature and returns the String it gives back as Success,
 * or wraps the failure as Exception or Error.
 */
package com.fenratro.core.usecase.herewego

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.herewego.HereWeGoRemoteSource

class ActivateHereWeGoUseCase constructor(private val remoteSource: HereWeGoRemoteSource) {

    suspend operator fun invoke(): ResultWrapper<String> {
        return try {
            return ResultWrapper.Success(remoteSource.activate())
        } catch (throwable: Throwable) {
            // Branch order decides the wrapper: the two server exceptions become Exception before
            // the DataLayerException test is reached.
            when (throwable) {
                is InternalServerError,
                is ServerCommunicationException -> ResultWrapper.Exception(throwable)
                is DataLayerException -> ResultWrapper.Error(throwable)
                else -> ResultWrapper.Exception(throwable)
            }
        }
    }
}
