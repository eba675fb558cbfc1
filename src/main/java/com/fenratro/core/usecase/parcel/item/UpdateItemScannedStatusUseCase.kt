/*
 * Marks one parcel item as prepared after a scan and returns the parcel the server sends back. A
 * published round is first moved to in-preparation remotely and the returned round is saved
 * locally. The parcel id comes from the round step, and the next processed quantity is worked out
 * from the item's current counts. Each remote result is written to the matching local source, and
 * every failure is wrapped in a ResultWrapper instead of being thrown.
 */
package com.fenratro.core.usecase.parcel.item

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.repository.round.RoundLocalSource
import com.fenratro.core.repository.round.RoundRemoteSource

class UpdateItemScannedStatusUseCase(
        private val parcelRemoteSource: ParcelRemoteSource,
        private val parcelLocalSource: ParcelLocalSource,
        private val roundRemoteSource: RoundRemoteSource,
        private val roundLocalSource: RoundLocalSource,
) {
    /* Items with a quantity above 1 get their processed quantity raised by one until it reaches the quantity;
    * arrived items that are already fully processed start again at 1; otherwise no processed quantity is sent.
    * */
    suspend operator fun invoke(
            round: Round,
            roundStep: RoundStep,
            parcelItem: ParcelItem,
    ): ResultWrapper<Parcel> = try {
        // update round status
        if (round.status != RoundStatus.IN_PREPARATION && round.status == RoundStatus.PUBLISHED) {
            // Only a PUBLISHED round satisfies this condition. The round update runs before the
            // parcel update, so it stays saved even if a later step fails.
            roundRemoteSource.updateRound(round.id, RoundStatus.IN_PREPARATION)
                    .run { roundLocalSource.save(this) }
        }

        // A step without a parcel throws IllegalStateException here, which the final Throwable
        // catch returns as ResultWrapper.Exception.
        val parcelId = roundStep.parcel?.id
                ?: error("$roundStep should have filtered out valid Parcel instance for item: $parcelItem")

        // Quantity 3 with processed 1 gives 2. Quantity 3 with processed 3 and status ARRIVED
        // gives 1. Quantity 1 with processed null gives null, because 0 is neither above nor equal
        // to 1.
        val newProcessedQuantity: Int? = when {
            parcelItem.quantity > 1 && (parcelItem.processedQuantity
                    ?: 0) < parcelItem.quantity -> (parcelItem.processedQuantity ?: 0) + 1
            (parcelItem.processedQuantity ?: 0) == parcelItem.quantity
                    && parcelItem.status == DeliveryStatus.ARRIVED -> 1
            else -> null
        }

        // The server's parcel, not a locally edited copy, is written to the local source and
        // returned.
        val parcel = parcelRemoteSource.updateParcelStatus(
                parcelId,
                parcelItem.id,
                DeliveryStatus.PREPARED,
                newProcessedQuantity
        ).also { parcelLocalSource.update(it) }

        ResultWrapper.Success(parcel)
    } catch (e: InternalServerError) {
        ResultWrapper.Exception(e)
    } catch (e: ServerCommunicationException) {
        ResultWrapper.Exception(e)
    } catch (e: DataLayerException) {
        // A DataLayerException becomes Error, while the other caught types become Exception.
        ResultWrapper.Error(e)
    } catch (t: Throwable) {
        ResultWrapper.Exception(t)
    }
}
