/*
 * Searches returned products by name through the same remote call as the barcode lookup, but with
 * the arguments in other positions, and wraps the result or any thrown failure in a ResultWrapper.
 */
package com.fenratro.core.usecase.product

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.product.ReturnedProductRemoteSource

class GetReturnedProductsByNameUseCase(private val remoteSource: ReturnedProductRemoteSource) {

    suspend operator fun invoke(name: String, token: String): ResultWrapper<*> = try {
        ResultWrapper.Success(remoteSource.getReturnedProducts(name, token, null))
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
