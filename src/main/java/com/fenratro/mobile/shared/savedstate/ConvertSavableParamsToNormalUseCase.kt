/*
 * Rebuilds the parameters for saving a successful parcel delivery from their savable form, which
 * keys maps by ids instead of loaded objects. Each id-keyed map is re-keyed by looking up its
 * entity in a local source, and most are then passed through toNonNullMap. All other fields are
 * copied through unchanged.
 */
package com.fenratro.mobile.shared.savedstate

import com.fenratro.core.AssetLocalSource
import com.fenratro.core.repository.parcel.ParcelLocalSource
import com.fenratro.core.repository.parcelItem.ParcelItemLocalSource
import com.fenratro.core.repository.product.ProductLocalSource
import com.fenratro.core.usecase.parcel.SaveParcelDeliveryAsSuccessfulUseCase
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.shared.util.toNonNullMap

class ConvertSavableParamsToNormalUseCase(
  private val parcelLocalSource: ParcelLocalSource,
  private val assetLocalSource: AssetLocalSource,
  private val parcelItemLocalSource: ParcelItemLocalSource,
  private val productLocalSource: ProductLocalSource,
) {
  suspend fun convert(
    params: ParcelDeliverySharedViewModel.SaveParcelDeliverySuccessfulParamsSavable
  ): SaveParcelDeliveryAsSuccessfulUseCase.SaveParcelDeliverySuccessfulParams? {

    // A parcel missing from local storage yields null for the whole result, never partial
    // parameters.
    val parcel = parcelLocalSource.fetchParcel(params.parcelId) ?: return null
    val rejectedProductInputsByProduct =
      params.rejectedProductInputsByProductId
        .mapKeys {
          // Products are looked up by both id and parcel. If two ids resolve to the same key, e.g.
          // two failed lookups returning null, mapKeys keeps only the last entry.
          productLocalSource.get(it.key, params.parcelId)
        }
        .toNonNullMap()
    val customerConcernsByParcelItem =
      params.customerConcernsByParcelItemId?.mapKeys {
        parcelItemLocalSource.getById(params.parcelId, it.key)
      }?.toNonNullMap()
    val returnedProducts =
      params.returnedProductById.mapKeys {
        // first throws NoSuchElementException when no saved key has this productId, so every id
        // here needs a match in returnedProductKeys.
        params.returnedProductKeys.first { key -> key.productId == it.key }
      }
    val deliveryByAsset =
      params.deliveryByAssetId
        .mapKeys { assetLocalSource.get(it.key) }
        .toNonNullMap()
    val returnByAsset =
      params.returnByAssetId
        .mapKeys { assetLocalSource.get(it.key) }
        .toNonNullMap()
    // Arguments are positional, so their order must match the constructor's parameter order.
    return SaveParcelDeliveryAsSuccessfulUseCase.SaveParcelDeliverySuccessfulParams(
      parcel,
      params.itemIdsWithQuantityInfo,
      params.signature,
      params.metadata,
      params.proofImageFileName,
      params.comment,
      deliveryByAsset,
      returnByAsset,
      returnedProducts,
      params.contactlessCompletionData,
      rejectedProductInputsByProduct,
      params.itemMetadata,
      params.serviceMetadata,
      customerConcernsByParcelItem,
      params.collectedAmount,
      params.isCollectionPointManager,
      params.locationInfo,
      params.serviceStatusById,
      params.controlParameterReadings,
      params.deliveryQualitySurvey,
    )
  }
}
