/*
 * Fetches returned products for a group id from the remote source and reports the outcome as a
 * ResultWrapper rather than throwing.
 */
package com.fenratro.core.usecase.product

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.product.ReturnedProductRemoteSource

class GetReturnedProductsByGroupIdUseCase(private val remoteSource: ReturnedProductRemoteSource) {

    suspend operator fun invoke(groupId: String, token: String): ResultWrapper<*> = try {
        ResultWrapper.Success(remoteSource.getReturnedProductsByGroupId(groupId, token))
    } catch (exception: InternalServerError) {
        ResultWrapper.Exception(exception)
    } catch (exception: ServerCommunicationException) {
        ResultWrapper.Exception(exception)
    } catch (exception: DataLayerException) {
        ResultWrapper.Error(exception)
    } catch (throwable: Throwable) {
        ResultWrapper.Exception(throwable)
    }

}
