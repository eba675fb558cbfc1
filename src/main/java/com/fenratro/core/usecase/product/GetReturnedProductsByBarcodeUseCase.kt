/*
 * Fetches returned products by barcode from the remote source and turns every outcome into a
 * ResultWrapper, so no exception leaves invoke: the fetched value becomes Success,
 * DataLayerException becomes Error, and all other throwables become Exception.
 */
package com.fenratro.core.usecase.product

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.product.ReturnedProductRemoteSource

class GetReturnedProductsByBarcodeUseCase(private val remoteSource: ReturnedProductRemoteSource) {

    /**
     * The star-projected return type means callers must check for Success and cast its value
     * themselves.
     */
    suspend operator fun invoke(barcode: String, token: String): ResultWrapper<*> = try {
        ResultWrapper.Success(remoteSource.getReturnedProducts(barcode, null, token))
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
