/*
 * Derives view state from two observed values, with the integer variant picking one of many
 * unrelated combinations inside a single invoke. Each branch casts its two arguments to the types
 * it expects, then returns a flag, a count, an index, formatted text, a filtered list or UI
 * models. Branches share no state, so call order does not matter. The same instance always
 * computes the same combination, because the variant never changes.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import android.net.Uri
import com.fenratro.core.model.Asset
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Product
import com.fenratro.core.model.RejectedReason
import com.fenratro.core.model.ReturnedProduct
import com.fenratro.core.model.User
import com.fenratro.core.shared.extensions.isCompletedStatus
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliveryFlowStep
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.dataCollectionSteps
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.AssetUiModel
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemUiModel
import com.fenratro.mobile.shared.util.formatCurrency
import com.fenratro.mobile.shared.util.formatTwoDecimals
import kotlin.jvm.functions.Function2

/**
 * Combines two observed values into a derived state; [variant] selects which combination is computed.
 */
class ParcelCheckPredicates(val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Always selects the returned-products combination, variant 7; the view model argument is not
     * read.
     */
    constructor(viewModel: ParcelSuccessfulDeliverySharedViewModel) : this(7)

    /**
     * Each branch casts p1 and p2 to its own types, so passing values of other types throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // Only a full delivery of two or more items gives true; for example, not partial with
            // 3 items gives true.
            0 -> {
                val isPartialDelivery = p1 as Boolean
                val items = p2 as List<*>
                return !isPartialDelivery && items.size > 1
            }
            // Compares only counts and not ids: 3 items and 3 selected infos give true, whichever
            // items those infos refer to.
            1 -> {
                val itemList = p1 as List<*>
                val deliveryInfos = p2 as List<ItemDeliveryInfo>
                return itemList.size == deliveryInfos.filter { it.isSelected }.size
            }
            // A null amount yields an empty string instead of formatted currency.
            2 -> {
                val amount = p1 as Double?
                val currency = p2 as String
                return amount?.let { formatCurrency(currency, it) } ?: ""
            }
            3 -> {
                val amount = p1 as Double
                val symbol = p2 as String
                return symbol + amount.formatTwoDecimals()
            }
            // Keeps parcel items that have a delivery info with the same id; a null parcel yields
            // an empty list.
            4 -> {
                val parcel = p1 as Parcel?
                val deliveryInfos = p2 as List<ItemDeliveryInfo>
                return parcel
                    ?.items
                    ?.filter { parcelItem ->
                        deliveryInfos.any { it.itemId == parcelItem.id }
                    }
                    .orEmpty()
            }
            // True only for a four-character code while not blocked.
            5 -> {
                val code = p1 as String
                val blocked = p2 as Boolean
                return code.length == 4 && !blocked
            }
            6 -> return (p1 as Int) == (p2 as Int)
            // Returns every product from the parcel or the override map. The map's quantity wins,
            // then the product's own, then 0. For example, parcel A(2) with overrides {B:5} gives
            // {A:2, B:5}, and with {A:1} gives {A:1}.
            7 -> {
                val parcel = p1 as Parcel?
                val quantities = p2 as Map<ReturnedProduct, Int>
                val products = parcel?.returnedProducts.orEmpty().toMutableSet()
                products.addAll(quantities.keys.toList())
                return products.associateWith { product ->
                    quantities[product] ?: product.quantity ?: 0
                }
            }
            // Multi-contact flows drop the data-collection steps and end with the recipient
            // survey.
            8 -> {
                var steps = p1 as List<ParcelSuccessfulDeliveryFlowStep>
                val isMultiContact = p2 as Boolean
                if (isMultiContact) {
                    steps = steps.filterNot { it in dataCollectionSteps } +
                        ParcelSuccessfulDeliveryFlowStep.RECIPIENT_SURVEY
                }
                return steps
            }
            // Adds all flow steps except one to the list size, never less than zero: 3 items and 4
            // steps give 6, and 3 items with no steps give 3.
            9 -> {
                val list = p1 as List<*>
                val steps = p2 as List<*>
                return list.size + (steps.size - 1).coerceAtLeast(0)
            }
            // Gives -1 when the step is null or absent.
            10 -> {
                val steps = p1 as List<*>
                val step = p2 as ParcelSuccessfulDeliveryFlowStep?
                return steps.indexOf(step)
            }
            // Quantity 3 at index 2 gives 6.
            11 -> {
                val quantity = p1 as Int
                val index = p2 as Int
                return index + (quantity + 1)
            }
            12, 13, 17, 18 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                return first || second
            }
            // An out-of-range index, negative included, falls back to the last subject, and an
            // empty list gives null.
            14 -> {
                val subjects = p1 as List<ItemMetadataSubject>
                val index = p2 as Int
                return subjects.getOrNull(index) ?: subjects.lastOrNull()
            }
            // A null position is never last.
            15 -> {
                val list = p1 as List<*>
                val position = p2 as Int?
                return position != null && position == list.lastIndex
            }
            // True unless the position is the first or last index; a null position gives true.
            // With 3 items, position 1 gives true and positions 0 or 2 give false.
            16 -> {
                val list = p1 as List<*>
                val position = p2 as Int?
                return (position == null || position != list.lastIndex) && (position == null || position != 0)
            }
            19 -> {
                val list = p1 as List<*>
                val flag = p2 as Boolean
                return list.isEmpty() && !flag
            }
            20 -> {
                val proofOfDeliveryUri = p1 as Uri
                val skipPod = p2 as Boolean
                return proofOfDeliveryUri != Uri.EMPTY && !skipPod
            }
            // Each asset becomes a UI model in the platform's currency; toInt drops any fraction,
            // so 2.7 becomes 2.
            21 -> {
                val platform = p1 as Platform
                val assets = p2 as Map<Asset, Number>
                return assets.map { (asset, assetQuantity) ->
                    AssetUiModel(
                        asset = asset,
                        currency = platform.measurementUnit.currency,
                        inputValue = assetQuantity.toInt()
                    )
                }
            }
            22 -> {
                val text = p1 as String
                val force = p2 as Boolean
                return text.isNotBlank() && !force
            }
            // Sequence numbers start at 1 and count only the items that remain after filtering.
            // The selected quantity comes from the first delivery info with the item's id.
            23 -> {
                val parcel = p1 as Parcel?
                val itemDeliveryList = p2 as List<ItemDeliveryInfo>
                return parcel
                    ?.items
                    ?.filter { parcelItem ->
                        itemDeliveryList.any { it.itemId == parcelItem.id }
                    }
                    ?.mapIndexed { index, parcelItem ->
                        ParcelItemUiModel(
                            item = parcelItem,
                            taskId = parcel.taskId,
                            contact = parcel.contact.name,
                            sequence = index + 1,
                            currentlySelectedQuantity = itemDeliveryList.firstOrNull { it.itemId == parcelItem.id }?.processedQuantity
                        )
                    }.orEmpty()
            }
            24 -> {
                val skip = p1 as Boolean
                val value = p2 as String?
                return !value.isNullOrEmpty() && !skip
            }
            // Prefers the description in the user's language, then the first one with non-empty
            // text, and otherwise gives an empty string.
            25 -> {
                val rejectedReason = p1 as RejectedReason
                val user = p2 as User
                return rejectedReason.description.find { it.language == user.language }?.text
                    ?: rejectedReason.description.find { it.text.isNotEmpty() }?.text.orEmpty()
            }
            26 -> {
                val input = p1 as String
                val product = p2 as Product
                return input.isNotEmpty() && input != "." && input.toDouble() < product.quantity
            }
            27 -> {
                val rejectedReasonList = p1 as List<RejectedReason>
                val user = p2 as User
                return rejectedReasonList.map { reason ->
                    reason.description.find { it.language == user.language }?.text
                        ?: reason.description.find { it.text.isNotEmpty() }?.text.orEmpty()
                }
            }
            // True only when neither flag is set.
            28 -> {
                val first = p1 as Boolean
                val second = p2 as Boolean
                return !first && !second
            }
            else -> {
                // Handles every variant not listed above. True while the parcel is neither
                // completed nor failed and force is off; a null parcel passes both status checks.
                val parcel = p1 as Parcel?
                val force = p2 as Boolean
                return parcel?.deliveryStatus?.isCompletedStatus() != true && parcel?.deliveryStatus?.isFailedStatus() != true && !force
            }
        }
    }
}
