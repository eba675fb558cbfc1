/*
 * Sets one dimension value on a single item of a parcel and sends the whole rebuilt parcel to the
 * repository. The item list is copied in order, and only the matching item is replaced.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.model.Dimension
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.repository.parcel.ParcelRepository

class UpdateParcelItemDimensionUseCase(
    private val parcelRepository: ParcelRepository
) {
    suspend operator fun invoke(
        parcel: Parcel,
        itemId: String,
        dimension: Dimension,
        value: Double
    ): ResultWrapper<Unit> =
        try {
            val updatedItems: MutableList<ParcelItem> = mutableListOf()
            // If no item has itemId, the list is unchanged but the parcel is still passed to
            // updateParcel.
            parcel.items.forEach { item ->
                updatedItems.add(
                    if (item.id == itemId) {
                        item.copy(
                            dimensions = item.dimensions.orEmpty().toMutableMap().also {
                                it[dimension.name] = value
                            })
                    } else item
                )
            }
            parcelRepository.updateParcel(parcel.copy(items = updatedItems))
            // The repository's result is discarded, so callers get only success or failure.
            ResultWrapper.Success(Unit)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch (t: Throwable) {
            ResultWrapper.Exception(t)
        }

}
