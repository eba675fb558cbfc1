/*
 * Deletes an item from a task through the remote source and returns the outcome as a ResultWrapper
 * rather than letting exceptions reach the caller.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.parcel.ParcelRemoteSource

class RemoveItemFromTaskUseCase(private val parcelRemoteSource: ParcelRemoteSource) {
    suspend fun removeItem(taskId: String, itemId: String): ResultWrapper<Any> {
        return try {
            val response = parcelRemoteSource.deleteItem(taskId, itemId)
            // Whatever deleteItem returns is passed through untyped, hence ResultWrapper<Any>.
            ResultWrapper.Success(response)
        } catch (ex: InternalServerError) {
            ResultWrapper.Exception(ex)
        } catch (ex: ServerCommunicationException) {
            ResultWrapper.Exception(ex)
        } catch (ex: DataLayerException) {
            // Clauses are tried top to bottom, so only a DataLayerException that is neither server
            // error above becomes Error.
            ResultWrapper.Error(ex)
        } catch (ex: Throwable) {
            ResultWrapper.Exception(ex)
        }
    }
}
