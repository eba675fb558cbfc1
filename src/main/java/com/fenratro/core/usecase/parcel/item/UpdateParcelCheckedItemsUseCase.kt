/*
 * Sends checked item quantities for several parcels, one remote call per parcel in map order. Each
 * call uses the same ASSIGNED action and PREPARED status, and each returned parcel is saved
 * locally. The map key is the parcel id, and its value maps item keys to quantities.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource

class UpdateParcelCheckedItemsUseCase(
    private val parcelRemoteSource: ParcelRemoteSource,
    private val parcelLocalSource: ParcelLocalSource
) {
    suspend operator fun invoke(payload: LinkedHashMap<String, Map<String, Any?>>): ResultWrapper<Unit> =
        try {
            // Calls run one after another and stop at the first failure, so parcels handled
            // earlier stay updated both remotely and locally.
            payload.forEach { (id, checkedItems) ->

                val parcelModel = parcelRemoteSource.updateParcelCheckedItems(
                    parcelId = id,
                    action = ParcelProgress.ASSIGNED,
                    // Each checked item carries its processed quantity as a JSON number.
                    items = checkedItems.mapValues { (_, quantity) -> (quantity as Number).toInt() },
                    status = DeliveryStatus.PREPARED
                )
                parcelLocalSource.update(parcelModel)
            }
            // An empty payload makes no calls and still returns Success.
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
