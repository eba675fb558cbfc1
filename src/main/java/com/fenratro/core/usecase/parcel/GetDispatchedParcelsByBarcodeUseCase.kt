/*
 * Looks up parcels for a barcode and reports whether any were found, wrapped in a ResultWrapper. A
 * thrown DataLayerException becomes Error, and all other failures become Exception.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRemoteSource

class GetDispatchedParcelsByBarcodeUseCase(
    private val remoteSource: ParcelRemoteSource,
) {

    suspend operator fun invoke(barcode: String): ResultWrapper<BarcodeSuccess> = try {
        // Only the tasks list of the response is used.
        val parcels = remoteSource.getParcelsByBarcode(barcode).tasks
        ResultWrapper.Success(
            when {
                // An empty result is still a success. For example, zero tasks give
                // SuccessBarcodeNotInSystem, while three tasks give SuccessBarcodeInSystem holding
                // all three.
                parcels.isEmpty() -> BarcodeSuccess.SuccessBarcodeNotInSystem
                else -> BarcodeSuccess.SuccessBarcodeInSystem(parcels)
            }
        )
    } catch (t: InternalServerError) {
        ResultWrapper.Exception(t)
    } catch (t: ServerCommunicationException) {
        ResultWrapper.Exception(t)
    } catch (t: DataLayerException) {
        ResultWrapper.Error(t)
    } catch (t: Throwable) {
        ResultWrapper.Exception(t)
    }

    /**
     * Because the class is sealed, callers can handle both outcomes in an exhaustive when.
     */
    sealed class BarcodeSuccess {
        data class SuccessBarcodeInSystem(val parcels: List<Parcel>) : BarcodeSuccess()
        object SuccessBarcodeNotInSystem : BarcodeSuccess()
    }

}
