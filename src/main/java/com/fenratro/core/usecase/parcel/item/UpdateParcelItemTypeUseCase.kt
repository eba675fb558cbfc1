/*
 * Changes the type of one item in a parcel by building an updated copy of the parcel and passing
 * the whole parcel to the repository's updateParcel. The outcome is wrapped as Success(Unit), as
 * Error for a DataLayerException, or as Exception for any other failure.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRepository

class UpdateParcelItemTypeUseCase(private val parcelRepository: ParcelRepository) {
    suspend fun updateItemType(
        parcel: Parcel,
        itemId: String,
        type: String
    ): ResultWrapper<Unit> = try {
        // Each item whose id equals itemId gets the new type. With items [a, b] and itemId b, the
        // result is [a, b with the new type]. If no id matches, the unchanged items are still
        // sent.
        val newItems = parcel.items.map { item ->
            if (item.id == itemId) {
                item.copy(type = type)
            } else {
                item
            }
        }
        // The caller's parcel object is left as it was; the repository receives only the copy.
        val newParcel = parcel.copy(items = newItems)
        with(parcelRepository) {
            updateParcel(newParcel)
        }
        ResultWrapper.Success(Unit)
    } catch (internalServerError: InternalServerError) {
        ResultWrapper.Exception(internalServerError)
    } catch (serverCommunicationException: ServerCommunicationException) {
        ResultWrapper.Exception(serverCommunicationException)
    } catch (dataLayerException: DataLayerException) {
        ResultWrapper.Error(dataLayerException)
    } catch (exception: Throwable) {
        ResultWrapper.Exception(exception)
    }
}
