/*
 * Searches customers remotely by sender, receiver and tracking ID, returning the result inside
 * ResultWrapper.Success or a failure wrapper instead of throwing.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.sfs.SfsCustomerRemoteSource

class SfsSearchCustomerUseCase(
    private val customerRemoteSource: SfsCustomerRemoteSource) {

    suspend fun searchCustomer(
        sender: String,
        receiver: String,
        trackingId: String
    ): ResultWrapper<*> {
       return try {
           // The three strings are passed on in the order they arrive, so the remote source's
           // parameter order must match.
           ResultWrapper.Success(customerRemoteSource.searchCustomer(
                sender,
                receiver,
                trackingId
            ))
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Only DataLayerException is reported as Error.
            ResultWrapper.Error(e)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }
    }
}
