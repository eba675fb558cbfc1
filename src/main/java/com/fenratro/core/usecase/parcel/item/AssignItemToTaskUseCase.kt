/*
 * Assigns one item of a parcel to a task through the remote source and returns the updated Parcel
 * as ResultWrapper.Success. Any failure is caught and wrapped instead of thrown.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRemoteSource

class AssignItemToTaskUseCase constructor(private val parcelRemoteSource: ParcelRemoteSource) {
    suspend operator fun invoke(
        parcelId: String,
        itemId: String,
        taskId: String
    ): ResultWrapper<Parcel> {
        return try {
            ResultWrapper.Success(parcelRemoteSource.assignItemToTask(parcelId, itemId, taskId))
        } catch (exception: InternalServerError) {
            ResultWrapper.Exception(exception)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(exception = e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(exception = e)
        }
    }
}
