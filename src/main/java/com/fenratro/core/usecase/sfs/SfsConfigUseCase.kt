/*
 * Fetches the configuration from the remote source and returns the outcome as a ResultWrapper
 * instead of throwing: the fetched value becomes Success, a DataLayerException becomes Error, and
 * any other throwable becomes Exception.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.sfs.SfsConfigRemoteSource

class SfsConfigUseCase(
    private val configRemoteSource: SfsConfigRemoteSource
) {

    suspend operator fun invoke(): ResultWrapper<*> {
        return try {
            ResultWrapper.Success(value = configRemoteSource.getConfig())
        } catch (e: InternalServerError) {
            // Catch clauses match top to bottom, so this type yields Exception even if it also
            // extends DataLayerException.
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
