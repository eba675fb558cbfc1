/*
 * Looks up a parcel by barcode through the remote source and wraps the outcome in a ResultWrapper.
 * The inner try splits failures that mean the barcode is unknown, which become a successful
 * SuccessBarcodeNotInSystem, from real failures, which go to the outer catches.
 * InternalServerError, ServerCommunicationException and any non-DataLayerException throwable
 * become Exception, while other DataLayerExceptions become Error.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import java.io.EOFException

class GetParcelByBarcodeUseCase(private val remoteSource: ParcelRemoteSource) {

    suspend operator fun invoke(barcode: String): ResultWrapper<BarcodeSuccess> {
        return try {
            val result = try {
                BarcodeSuccess.SuccessBarcodeInSystem(remoteSource.getByBarcode(barcode))
            } catch (e: Throwable) {
                // An ApiError whose errorBody is an ApiErrorResponse with code 001-093, or any failure
                // caused by EOFException, means the barcode is unknown. Anything else is rethrown
                // to the outer catches.
                val code = (e as? ApiError)?.errorBody
                // Stays false for any other error body type, any other code, and any throwable
                // that is not an ApiError.
                val codeNotInTheSystem = code is ApiErrorResponse && code.code == "001-093"
                if (e.cause is EOFException || codeNotInTheSystem) {
                    BarcodeSuccess.SuccessBarcodeNotInSystem
                } else {
                    throw e
                }
            }
            ResultWrapper.Success(result)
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

    /**
     * Both subtypes travel inside ResultWrapper.Success, so callers tell a known parcel from an
     * unknown barcode by the subtype, not by the wrapper.
     */
    sealed class BarcodeSuccess {
        data class SuccessBarcodeInSystem(val parcel: Parcel): BarcodeSuccess()
        object SuccessBarcodeNotInSystem: BarcodeSuccess()
    }

}
