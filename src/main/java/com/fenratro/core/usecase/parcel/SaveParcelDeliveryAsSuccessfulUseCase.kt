/*
 * Records a successful delivery or pickup of a parcel. It turns the user's inputs into an
 * UpdateParcelDeliveryRequest, schedules that request and any control parameter readings through
 * the Syncer, then writes an updated Parcel to the local source and updates the tasks that depend
 * on it. invoke picks one status and stamps it on every delivered item in the request.
 * buildSuccessfulParcel works out the parcel's own status again, choosing a partial variant when
 * any open item or any service is not done. Failures inside the try block come back as
 * ResultWrapper values instead of being thrown.
 */
package com.fenratro.core.usecase.parcel

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.api.model.UpdateParcelDeliveryRequest
import com.fenratro.core.model.Asset
import com.fenratro.core.api.model.ControlParameterReadingRequest
import com.fenratro.core.model.DeliveryQualitySurveyExecution
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.PositionInfo
import com.fenratro.core.model.Product
import com.fenratro.core.model.ProductInput
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.Service
import com.fenratro.core.model.TaskSignature
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.shared.extensions.isCompletedStatus
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.core.sync.Syncer
import com.fenratro.mobile.timeprovider.TimeProviderService
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Holds no state of its own. Every call reads only its params, the local parcel store and the
 * current time from timeProviderService.
 */
class SaveParcelDeliveryAsSuccessfulUseCase(
    private val parcelLocalSource: ParcelLocalSource,
    private val updateDependentTaskLocallyUseCase: UpdateDependentTaskLocallyUseCase,
    private val syncer: Syncer,
    private val timeProviderService: TimeProviderService,
) {

    /**
     * Carries everything the user entered on the completion screen. Services, items and metadata
     * are keyed by id strings, while assets and products are keyed by the model objects
     * themselves.
     */
    data class SaveParcelDeliverySuccessfulParams(
        val parcel: Parcel,
        val itemIdsWithQuantityInfo: List<ItemDeliveryInfo>,
        val signature: TaskSignature?,
        val metadata: Map<String, Any>,
        val proofImageFileName: String,
        val comment: String,
        val deliveryAssets: Map<Asset, Int>,
        val returnAssets: Map<Asset, Int>,
        val returnedProducts: Map<ReturnedProduct, Int>,
        val contactlessCompletionData: UpdateParcelDeliveryRequest.ContactlessCompletionData?,
        val rejectedProducts: Map<Product, ProductInput>,
        val itemMetadata: Map<String, Map<String, Any>>?,
        val serviceMetadata: Map<String, Map<String, Any>>?,
        val customerConcerns: Map<ParcelItem, Any>?,
        val collectedAmount: Double?,
        val isCollectionPointManager: Boolean,
        val locationInfo: PositionInfo?,
        val serviceStatusById: Map<String, ServiceStatus>,
        val controlParameterReadings: List<ControlParameterReadingRequest>,
        val deliveryQualitySurvey: DeliveryQualitySurveyExecution?
    ) {

        /**
         * Metadata is only reported for services marked DONE. For example, a service with stored
         * metadata but no status entry resolves to NOT_DONE, so this returns null.
         */
        fun getServiceMetadataFor(service: Service): Map<String, Any>? {
            return serviceMetadata?.get(service.id)?.takeIf {
                getServiceStatus(service) == ServiceStatus.DONE
            }
        }

        /**
         * A service with no entry in serviceStatusById counts as NOT_DONE, which also makes the
         * parcel partial in buildSuccessfulParcel.
         */
        fun getServiceStatus(service: Service): ServiceStatus {
            return serviceStatusById[service.id] ?: ServiceStatus.NOT_DONE
        }

    }

    /**
     * Builds the request, schedules it, then saves the local parcel, in that order. Status
     * selection runs before the try block, so an unsupported service type throws instead of
     * returning a ResultWrapper.
     */
    suspend operator fun invoke(params: SaveParcelDeliverySuccessfulParams): ResultWrapper<Parcel> {
        val parcel = params.parcel
        // A collection point manager always gets DELIVERED, even for pickups. Otherwise a DELIVERY
        // with collect activated becomes READY_TO_COLLECT, a plain DELIVERY becomes DELIVERED and
        // a PICKUP becomes PICKED_UP.
        val deliveryStatus = if (params.isCollectionPointManager) {
            DeliveryStatus.DELIVERED
        } else when {
            parcel.serviceType == ServiceType.DELIVERY && parcel.collect.activated -> DeliveryStatus.READY_TO_COLLECT
            parcel.serviceType == ServiceType.DELIVERY -> DeliveryStatus.DELIVERED
            parcel.serviceType == ServiceType.PICKUP -> DeliveryStatus.PICKED_UP
            else -> {
                error("Service type not supported yet!")
            }
        }

        // Every listed item gets the same full status here. Partial statuses are only applied to
        // the parcel itself, in buildSuccessfulParcel.
        val itemsData = params.itemIdsWithQuantityInfo.map {
            UpdateParcelDeliveryRequest.ItemData(
                itemId = it.itemId,
                itemStatus = deliveryStatus,
                metadata = params.itemMetadata?.get(it.itemId),
                processedQuantity = it.deliveredQuantity
            )
        }

        // Entries with amount 0 are dropped before they reach the request. For example, {A to 2, B
        // to 0} sends only A. Negative amounts are kept.
        val nonZeroDeliveryAssets = params.deliveryAssets.entries
            .filter { it.value != 0 }
            .associate { it.key to it.value }

        val deliveryAssetsData = nonZeroDeliveryAssets.map {
            UpdateParcelDeliveryRequest.AssetData(it.key, it.value)
        }

        val nonZeroReturnAssets = params.returnAssets.entries
            .filter { it.value != 0 }
            .associate { it.key to it.value }

        val returnAssetData = nonZeroReturnAssets.map {
            UpdateParcelDeliveryRequest.AssetData(it.key, it.value)
        }

        // Returned and rejected products are passed on unfiltered, including any zero quantities.
        val returnedProductData = params.returnedProducts.map {
            UpdateParcelDeliveryRequest.ReturnedProductData(it.key, it.value)
        }

        val rejectedProductData = params.rejectedProducts.map {
            UpdateParcelDeliveryRequest.RejectedProductData(it.key, it.value)
        }

        // Concerns are re-keyed by item id. If two items share an id, mapKeys keeps the later
        // entry.
        val customerConcerns = params.customerConcerns?.mapKeys { it.key.id }

        // A parcel with null services sends an empty service list.
        val services = parcel.services.orEmpty()
        val servicesData = services.map {
            UpdateParcelDeliveryRequest.ServiceData(
                serviceId = it.id,
                status = params.getServiceStatus(it),
                metadata = params.getServiceMetadataFor(it)
            )
        }

        val parcelSuccessfulData = UpdateParcelDeliveryRequest.ParcelSuccessfulData(
            deliveryAssetsData,
            returnAssetData,
            returnedProductData,
            rejectedProductData,
            proofPhoto = params.proofImageFileName,
            comment = params.comment,
            contactlessCompletionData = params.contactlessCompletionData,
            customerConcerns = customerConcerns,
            collectedAmount = params.collectedAmount
        )

        // The device time is converted to a UTC offset, so the request timestamp does not depend
        // on the local zone.
        val time: OffsetDateTime = timeProviderService.now().toInstant().atOffset(ZoneOffset.UTC)
        val updateRequest =
            UpdateParcelDeliveryRequest.UpdateParcelDeliveryRequestData(
                parcel = parcel,
                parcelSuccessfulData = parcelSuccessfulData,
                metadata = params.metadata,
                itemsData = itemsData,
                locationInfo = params.locationInfo,
                servicesData = servicesData,
                deliveryQualitySurvey =  params.deliveryQualitySurvey,
                signature = params.signature
            ).let {
                // The manager flag is passed as skipReadyToCollect, which fits the DELIVERED
                // status chosen above.
                UpdateParcelDeliveryRequest.create(
                    data = it,
                    time = time,
                    skipReadyToCollect = params.isCollectionPointManager,
                )
            }
        // Control parameter readings are scheduled before the delivery update. If either call
        // throws, the local parcel is left unchanged. If the local save throws afterwards, the
        // scheduled work is not undone here.
        return try {
            syncer.scheduleControlParameterReadings(parcel.id, params.controlParameterReadings)
            syncer.scheduleParcelDeliveryUpdate(updateRequest)

            val savedParcel: Parcel =
                buildSuccessfulParcel(params = params, status = deliveryStatus)
            with(parcelLocalSource) { update(savedParcel) }

            // Dependent tasks are only touched after the parcel has been saved, and they receive
            // the saved copy.
            updateDependentTaskLocallyUseCase(savedParcel)

            ResultWrapper.Success(savedParcel)
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            ResultWrapper.Error(e)
        } catch(e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }

    /**
     * Makes the local copy of the parcel. The status parameter comes from invoke and is applied to
     * items, while the parcel-level status is recomputed here.
     */
    private fun buildSuccessfulParcel(
        params: SaveParcelDeliverySuccessfulParams,
        status: DeliveryStatus
    ): Parcel {
        val itemsDelivered = params.itemIdsWithQuantityInfo
        val returnedAssets = params.returnAssets
        val deliveredAssets = params.deliveryAssets
        val deliveredItemsCount: Int = itemsDelivered.size
        val parcel = params.parcel
        // Counts items that are still open, meaning neither completed nor missing. An item with a
        // null status counts as open. Only the counts are compared, not the ids. For example, with
        // 5 items of which 2 are completed, delivering 3 means all are done, while delivering 2
        // gives a partial status.
        val parcelItemsCount = parcel.items
            .filterNot { parcelItem ->
                parcelItem.status?.isCompletedStatus() == true || parcelItem.status?.isMissingStatus() == true
            }
            .count()
        val allItemsAreDone = deliveredItemsCount == parcelItemsCount

        val services = parcel.services
        // all() on an empty list is true, so a parcel without services depends only on its items.
        val allServicesAreDone = services.orEmpty().all {
            params.getServiceStatus(service = it) == ServiceStatus.DONE
        }
        val allDone = allItemsAreDone && allServicesAreDone

        val readyToCollect = parcel.collect.activated && parcel.serviceType == ServiceType.DELIVERY
        // Uses the same branches as invoke, but when allDone is false each branch falls back to
        // its PARTIAL_ variant.
        val deliveryStatus = if (params.isCollectionPointManager) {
            if (allDone) DeliveryStatus.DELIVERED else DeliveryStatus.PARTIAL_DELIVERED
        } else when {
            readyToCollect -> {
                if (allDone) DeliveryStatus.READY_TO_COLLECT else DeliveryStatus.PARTIAL_READY_TO_COLLECT
            }

            parcel.serviceType == ServiceType.DELIVERY -> {
                if (allDone) DeliveryStatus.DELIVERED else DeliveryStatus.PARTIAL_DELIVERED
            }

            parcel.serviceType == ServiceType.PICKUP -> {
                if (allDone) DeliveryStatus.PICKED_UP else DeliveryStatus.PARTIAL_PICKED_UP
            }

            else -> {
                error("Service type not supported yet!")
            }
        }
        // A collection point manager skips ready-to-collect, so its collect-enabled delivery is
        // COMPLETED, matching the DELIVERED status.
        val progress = if (readyToCollect && !params.isCollectionPointManager) {
            ParcelProgress.READY_TO_COLLECT
        } else {
            ParcelProgress.COMPLETED
        }
        return parcel.copy(
            deliveryStatus = deliveryStatus,
            progress = progress,
            items = parcel.items.map {
                // Items are matched to the first delivery info with the same id. A matched item
                // takes the full status, the delivered quantity and canRemoveItem set to false.
                // Unmatched items are kept as they are.
                val itemDeliveryInfo =
                    itemsDelivered.firstOrNull { itemDeliveryInfo -> itemDeliveryInfo.itemId == it.id }
                itemDeliveryInfo?.let { info ->
                    it.copy(
                        status = status,
                        quantity = info.deliveredQuantity,
                        canRemoveItem = false
                    )

                } ?: it
            },
            deliveryAssets = parcel.deliveryAssets
                ?.filterNot { it.amount == 0 }
                ?.map { asset ->
                    val deliveredAsset =
                        deliveredAssets.keys.firstOrNull { it.assetId == asset.assetId }
                    // Parcel assets with amount 0 are removed first. The rest are matched by
                    // assetId and take the entered amount. Unlike the request, the entered map is
                    // not filtered, so an asset entered as 0 is stored locally with amount 0.
                    // Assets with no match keep their old amount.
                    deliveredAsset?.let {
                        Asset.withAmount(asset, deliveredAssets[it] ?: return@let null)
                    } ?: asset
                },
            returnAssets = parcel.returnAssets
                ?.filterNot { it.amount == 0 }
                ?.map { asset ->
                    val deliveredAsset =
                        returnedAssets.keys.firstOrNull { it.assetId == asset.assetId }
                    deliveredAsset?.let {
                        Asset.withAmount(asset, returnedAssets[it] ?: return@let null)
                    } ?: asset
                },
            returnedProducts = parcel.returnedProducts?.map { product ->
                val amount = params.returnedProducts[product]
                // Products are looked up by equality as map keys. Products with no entry are
                // returned unchanged.
                product.copy(quantity = amount ?: return@map product)
            },
            products = parcel.products.map { product ->
                when (val input = params.rejectedProducts[product]) {
                    // A rejected product is rebuilt with all of its fields copied, plus the
                    // rejected amount and the reason id. The reason id is null when no reason was
                    // given.
                    null -> product
                    else -> Product(
                        product.productId, product.id, product.quantity, product.name, product.type,
                        product.description, product.barcode, product.unitPrice, product.isSubstitution,
                        quantityRejected = input.amount,
                        rejectedReason = input.reason?.id
                    )
                }
            },
            services = services?.map {
                // Status and metadata come from the same lookups used in the request, so local
                // state matches what was sent.
                val status = params.getServiceStatus(service = it)
                val metadata = params.getServiceMetadataFor(service = it)

                val oldMetadata = it.metadata
                // New metadata is merged over the old, with new keys winning. Services that are
                // not DONE get null from getServiceMetadataFor and keep their old metadata.
                val newMetadata = if (metadata != null) {
                    (oldMetadata ?: emptyMap()) + metadata
                } else oldMetadata

                Service.withStatusAndMetadata(it, status = status, metadata = newMetadata)
            }
        )
    }
}
