/*
 * Looks up a crate by barcode through the crate repository's remote source and turns the result or
 * any thrown error into a ResultWrapper, so callers never see an exception.
 */
package com.fenratro.core.usecase

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Crate
import com.fenratro.core.repository.crate.CrateRepository

class GetCrateByBarcodeUseCase(val crateRepository: CrateRepository) {

    suspend fun findCrateByBarcode(barcode: String): ResultWrapper<BarcodeSuccess> {
        // Catch clauses are tried top to bottom, so InternalServerError and
        // ServerCommunicationException become Exception before the DataLayerException clause can
        // see them, and only what is left of DataLayerException becomes Error.
        return try {
            val crate = crateRepository.remoteSource.getCrateByBarcode(barcode)
            ResultWrapper.Success(BarcodeSuccess.SuccessBarcodeInSystem(crate))
        } catch (e: InternalServerError) { ResultWrapper.Exception(e) }
        catch (e: ServerCommunicationException) { ResultWrapper.Exception(e) }
        catch (e: DataLayerException) { ResultWrapper.Error(e) }
        catch (e: Throwable) { ResultWrapper.Exception(e) }
    }

    /**
     * The success value is wrapped in this sealed type rather than returned as a bare Crate.
     */
    sealed class BarcodeSuccess {

        data class SuccessBarcodeInSystem(val crate: Crate): BarcodeSuccess()
    }
}
