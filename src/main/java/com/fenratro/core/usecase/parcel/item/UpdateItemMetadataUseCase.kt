/*
 * Builds a copy of a parcel in which one item's metadata has been merged with new values, then
 * saves that copy through the repository and reports the outcome as a ResultWrapper. The parcel
 * passed in is not modified, because only copies are built and sent.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Parcel
import com.fenratro.core.repository.parcel.ParcelRepository

/**
 * Merges the given metadata into the metadata of the item with the given id
 * (new values override existing keys) and saves the updated parcel through
 * the repository's updateParcel.
 */
class UpdateItemMetadataUseCase(
    private val parcelRepository: ParcelRepository
) {
    suspend fun updateMetadata(
        parcel: Parcel,
        itemId: String,
        metadata: Map<String, Any?>
    ): ResultWrapper<Unit> {
        return try {
            // Every item whose id equals itemId is updated, so duplicate ids all receive the
            // metadata. If no item matches, the list stays the same and the parcel is still saved.
            val updatedItems = parcel.items.map { item ->
                if (item.id == itemId) {
                    // Null metadata counts as empty. With map plus, keys from the new map win:
                    // {a=1,b=2} + {b=3} gives {a=1,b=3}. A key mapped to null overwrites the old
                    // value instead of removing it.
                    item.copy(metadata = (item.metadata ?: emptyMap()) + metadata)
                } else {
                    item
                }
            }
            val updatedParcel = parcel.copy(items = updatedItems)
            // Failures from the save go through the catch clauses below and are mapped the same
            // way as in the other item use cases.
            parcelRepository.updateParcel(updatedParcel)
            ResultWrapper.Success(Unit)
        } catch (ex: InternalServerError) {
            ResultWrapper.Exception(ex)
        } catch (ex: ServerCommunicationException) {
            ResultWrapper.Exception(ex)
        } catch (ex: DataLayerException) {
            ResultWrapper.Error(ex)
        } catch (ex: Throwable) {
            ResultWrapper.Exception(ex)
        }
    }
}
