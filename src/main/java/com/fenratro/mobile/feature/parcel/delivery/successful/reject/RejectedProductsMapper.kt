/*
 * Collects unrelated one-argument mappings, chosen by the integer action given at construction,
 * that turn parcels, users, platforms, round steps and lists into flags, strings, resource ids,
 * lists or UI models. No state is kept and branches share nothing, so calls may come in any order.
 * The argument must match the type its branch casts to or a ClassCastException follows; branches
 * that cast to a nullable type yield null, false, 0 or an empty string for null input.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject

import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Product
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.core.model.User
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.close.dialog.IncompleteParcelItemUiModel
import com.fenratro.mobile.feature.rounds.completion.returntohub.items.ReturnToHubItemRecyclerItem
import com.fenratro.mobile.feature.rounds.map.isCompletedOrReadyToCollect
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup

/**
 * Small single-argument mappings used by several screens, selected by [action].
 */
class RejectedProductsMapper(private val action: Int) : (Any?) -> Any? {
    /**
     * Needed for the casts to generic lists in actions 13, 26, 27 and 28.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (action) {
        // Actions 0 and 1 return true whatever the argument is.
        0 -> true
        1 ->
            true
        2 -> {
            val product = argument as Product
            Pair(product.name, product.quantity)
        }
        3 -> {
            val user = argument as User
            user.platform.rejectedReasons.map {
                // Each reason yields one string, in platform order: the text in the user's
                // language, else the first non-empty text, else an empty string.
                it.description.find { descriptionItem -> descriptionItem.language == user.language }?.text
                    ?: it.description.firstOrNull { descriptionItem -> descriptionItem.text.isNotEmpty() }?.text
                    ?: ""
            }
        }
        4 -> (argument as List<*>).isNotEmpty()
        5 -> {
            val amount = argument as String
            amount.isNotEmpty() && amount != "." && amount.toDouble() != 0.0
        }
        6 -> (argument as Platform).rejectedReasons
        7 -> (argument as String).isNotEmpty()
        8 -> (argument as Map<*, *>).isEmpty()
        9 -> NoActionPlaceholderItem(
            R.drawable.img_search,
            R.string.no_results_placeholder,
            R.string.no_results_placeholder_description
        )
        10 ->
            if (argument as Boolean) {
                R.string.less_details
            } else {
                R.string.more_details
            }
        11 ->
            (argument as List<*>).isNotEmpty()
        12 -> {
            val parcel = argument as Parcel?
            parcel?.contact?.phone?.isNotEmpty() ?: false
        }
        13 -> {
            // Categories with an icon path and an icon other than "no-icon" come first; partition
            // keeps the original order inside each group.
            val (matchingIcons, otherIcons) = (argument as List<ServiceTypeCategory>).partition { category ->
                (category.iconPath != null) && (category.icon != "no-icon")
            }

            matchingIcons + otherIcons
        }
        14 -> {
            val status = (argument as Parcel?)?.deliveryStatus
            // 0 stands for no color when the parcel or its status is null.
            status?.getStatusColorRes() ?: 0
        }
        15 -> (argument as Platform).returnedProductCatalog
        16 -> {
            val status = (argument as Parcel?)?.deliveryStatus
            status?.getStatusStringRes() ?: 0
        }
        17 -> !(argument as Boolean)
        18 -> (argument as String?) != null
        19 -> (argument as Parcel?)?.roundName
        20 -> (argument as Round?)?.name
        21 -> (argument as Parcel?)?.taskId
        22 ->
            if (argument as Boolean) {
                R.string.less_details
            } else {
                R.string.more_details
            }
        23 -> (argument as User).platform
        24 -> {
            val parcel = argument as Parcel?
            when {
                // Pickup is checked first; click and collect needs a delivery with collect
                // activated; anything else, including a null parcel, gets the delivery image.
                parcel?.serviceType == ServiceType.PICKUP -> R.drawable.img_pickup
                parcel?.run { (serviceType == ServiceType.DELIVERY) && collect.activated } ?: false -> R.drawable.img_click_collect
                else -> R.drawable.img_delivery
            }
        }
        25 -> (argument as Parcel?)?.roundName ?: ""
        26 -> (argument as List<RoundStep>).filter {
            // Keeps delivery or pickup steps that are neither completed nor ready to collect; a
            // step with a null parcel or status counts as not missing and stays.
            it.type.isDeliveryOrPickup() && !it.isCompletedOrReadyToCollect() && it.parcel?.deliveryStatus?.isMissingStatus() != true
        }
        27 -> (argument as List<RoundStep>).map {
            IncompleteParcelItemUiModel(
                it.sequence ?: it.stopSequence ?: -1,
                it.parcel?.deliveryStatus?.getStatusStringRes() ?: 0
            )
        }
        28 -> {
            val items = argument as List<ReturnToHubItemRecyclerItem>
            // An empty list gives false, so true means at least one item and every item complete.
            items.isNotEmpty() && items.all { it.uiModel.isComplete }
        }
        else -> (argument as List<*>).size
    }
}
