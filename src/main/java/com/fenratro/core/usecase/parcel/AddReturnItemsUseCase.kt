/*
 * Sends a parcel's returned items to the remote source and wraps the outcome in a ResultWrapper.
 * If the send fails for lack of a connection, the items are copied into an
 * AddReturnedItemsToParcelRequest and handed to the Syncer, and the caller still gets Success. All
 * other failures are mapped by type: DataLayerException becomes Error, and anything else becomes
 * Exception.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ConnectivityError
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.api.model.AddReturnedItemsToParcelRequest
import com.fenratro.core.model.ReturnedItem
import com.fenratro.core.repository.parcel.ParcelRemoteSource
import com.fenratro.core.sync.Syncer
import java.net.ConnectException

class AddReturnItemsUseCase(
    private val remoteSource: ParcelRemoteSource,
    private val syncer: Syncer
) {
    suspend operator fun invoke(
        parcelId: String,
        returnedItems: ArrayList<ReturnedItem>
    ): ResultWrapper<Unit> = try {
        remoteSource.returnItems(parcelId, returnedItems)
        ResultWrapper.Success(Unit)
    } catch (t: Throwable) {
        when {
            // Connection failed: hand the request to the syncer so it is sent later.
            t is ConnectivityError || t is ConnectException -> {
                try {
                    // Each payload keeps only the item's name, description, barcode and type. Two
                    // returned items give a payload list of two.
                    val returnItemsRequest = ArrayList(returnedItems.map {
                        with(it) {
                            AddReturnedItemsToParcelRequest.ReturnItemPayload(
                                name = name,
                                description = description,
                                barcode = barcode,
                                type = type
                            )
                        }
                    })
                    // The nested catches map errors from building or scheduling the request the
                    // same way the outer branches do. A queued send reports Success, and a failed
                    // queue reports Error or Exception.
                    syncer.scheduleAddReturnedItemsToParcel(
                        AddReturnedItemsToParcelRequest(
                            parcelId = parcelId,
                            returnedItems = returnItemsRequest
                        )
                    )
                    // Success here means the request was queued, not delivered. The caller gets
                    // the same value as for a direct send.
                    ResultWrapper.Success(Unit)
                } catch (t: InternalServerError) {
                    ResultWrapper.Exception(t)
                } catch (t: ServerCommunicationException) {
                    ResultWrapper.Exception(t)
                } catch (t: DataLayerException) {
                    ResultWrapper.Error(t)
                } catch (t: Throwable) {
                    ResultWrapper.Exception(t)
                }
            }
            // Branches are tested top to bottom. An InternalServerError is therefore mapped to
            // Exception before either ServerCommunicationException branch is checked.
            t is InternalServerError -> ResultWrapper.Exception(t)

            // A ServerCommunicationException whose cause is a ConnectException is queued just like
            // a direct connectivity failure. Without the cause check it would fall to the plain
            // Exception branch below.
            t is ServerCommunicationException && t.cause is ConnectException -> {
                try {
                    val returnItemsRequest = ArrayList(returnedItems.map {
                        with(it) {
                            AddReturnedItemsToParcelRequest.ReturnItemPayload(
                                name = name,
                                description = description,
                                barcode = barcode,
                                type = type
                            )
                        }
                    })
                    syncer.scheduleAddReturnedItemsToParcel(
                        AddReturnedItemsToParcelRequest(
                            parcelId = parcelId,
                            returnedItems = returnItemsRequest
                        )
                    )
                    ResultWrapper.Success(Unit)
                } catch (t: InternalServerError) {
                    ResultWrapper.Exception(t)
                } catch (t: ServerCommunicationException) {
                    ResultWrapper.Exception(t)
                } catch (t: DataLayerException) {
                    ResultWrapper.Error(t)
                } catch (t: Throwable) {
                    ResultWrapper.Exception(t)
                }
            }
            // Any other server communication failure is reported and not queued.
            t is ServerCommunicationException -> ResultWrapper.Exception(t)

            // Error is used only for DataLayerException. Every other failure type becomes
            // Exception.
            t is DataLayerException -> ResultWrapper.Error(t)

            else -> ResultWrapper.Exception(t)
        }

    }
}
