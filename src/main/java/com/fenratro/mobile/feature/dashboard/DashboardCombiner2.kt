/*
 * Implements a two-argument function whose variant number, fixed at construction, picks one of
 * many small combinations of two untyped values, each branch casting its arguments to the types it
 * expects. The branches range from boolean gates and index arithmetic to building delivery UI
 * models and merging item delivery state. Because every input is cast, passing a value of the
 * wrong type, or null where a non-null type is cast, throws at call time rather than returning a
 * default. The secondary constructor always selects variant 2.
 */
package com.fenratro.mobile.feature.dashboard

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.FetchedRound
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel
import com.fenratro.mobile.feature.driver.mission.select.RoundSelectionFlowViewModel
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.mobile.feature.parcel.delivery.failure.ParcelFailureDeliveryFlowStep
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.formatAddress
import com.fenratro.mobile.shared.extensions.getStepLabelRes
import com.fenratro.mobile.shared.extensions.isDeliveryWithFlag

/** Combines two values; [variant] selects which combination is applied. */
@Suppress("UNCHECKED_CAST")
class DashboardCombiner2(private val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Takes the model only to choose variant 2, the scan-or-transfer label branch; the model
     * itself is not read.
     */
    constructor(model: ReceiveTaskViewModel) : this(2)

    /**
     * Variants outside 0 to 28, including negatives, fall through to the final branch, which
     * concatenates two lists.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (variant) {
        0 -> {
            val hubs = first as List<*>
            val hasError = second as Boolean
            // True only for an empty hub list with no error, for example an empty list and false
            // give true.
            hubs.isEmpty() && !hasError
        }
        1 -> {
            val parcel = first as Parcel?
            val round = second as FetchedRound
            // Prefers the contact person unless it is blank, then falls back to the contact name;
            // a null parcel yields empty strings, and the step label is 0 when no RoundStep stop
            // references this parcel.
            ReceiveTaskViewModel.DeliveryDetailsUiModel(
                parcel?.client ?: "",
                if (!parcel?.contact?.person.isNullOrBlank()) parcel?.contact?.person else parcel?.contact?.name,
                parcel?.formatAddress() ?: "",
                parcel?.location?.address ?: "",
                round.stops?.filterIsInstance<RoundStep>()?.find { it.parcel == parcel }?.type?.getStepLabelRes() ?: 0
            )
        }
        2 -> {
            val scanned = first as List<*>
            val parcel = second as Parcel?
            // The pending count, as ReceiveTaskViewModel counts it: items neither MISSING nor DELIVERED.
            val expected = if (parcel != null) {
                parcel.items.filterNot { it.status == DeliveryStatus.MISSING || it.status == DeliveryStatus.DELIVERED }.size
            } else -1
            // Example: three items, one MISSING and one DELIVERED, give an expected count of 1, so
            // one scanned entry switches the label to transfer.
            if (scanned.size == expected) R.string.transfer else R.string.scan
        }
        3 -> {
            val isBusy = first as Boolean
            val state = second as RoundSelectionFlowViewModel.ScreenState?
            isBusy || state == RoundSelectionFlowViewModel.ScreenState.Loading
        }
        // True only when both flags are false.
        4 -> !(first as Boolean) && !(second as Boolean)
        5 -> Pair(first as MetadataContent, second as Consumable<*>?)
        6 -> Pair(first as List<*>, second as Boolean?)
        7 -> {
            val metadataList = first as List<Metadata>
            val selected = second as List<Metadata>
            // Keeps unconditional metadata plus any conditional entry found by equality in the
            // selected list, preserving the input order.
            metadataList.filter { metadata -> metadata.condition.isNullOrEmpty() || selected.contains(metadata) }
        }
        8 -> {
            val position = first as Int
            val list = second as List<*>
            val previous = position - 1
            // Example: position 3 with five entries gives 5 + 2 = 7; positions 0 and below add
            // nothing, so the result is just the list size.
            list.size + (if (previous >= 0) previous else 0)
        }
        9 -> (second as Int) + (first as Int)
        10 -> {
            val steps = first as List<ParcelFailureDeliveryFlowStep>
            val withSurvey = second as Boolean
            // Returns a new list with the survey step appended last, leaving the input list
            // unchanged.
            if (withSurvey) steps + ParcelFailureDeliveryFlowStep.RECIPIENT_SURVEY else steps
        }
        // Yields -1 when the step is absent, including a null step missing from the list.
        11 -> (second as List<ParcelFailureDeliveryFlowStep?>).indexOf(first as ParcelFailureDeliveryFlowStep?)
        // Out-of-range indices, negative ones included, give null instead of throwing.
        12 -> (first as List<*>).getOrNull(second as Int) as ItemMetadataSubject?
        13 -> (first as Boolean) || (second as Boolean)
        14 -> (first as Boolean) || (second as Boolean)
        15 -> {
            val list = first as List<*>
            val position = second as Int
            // True only for inner positions; with three entries only position 1 qualifies, and a
            // list of one or two entries has no inner position.
            position != list.size - 1 && position != 0
        }
        16 -> (first as Boolean) || (second as Boolean)
        17 -> (first as Boolean) || (second as Boolean)
        18 -> {
            val infos = first as List<ItemDeliveryInfo>
            val enabled = second as Boolean
            // An empty info list satisfies the all check, so it returns true whenever enabled is
            // true.
            enabled && infos.all { it.deliveredQuantity == it.totalQuantity }
        }
        19 -> (first as Boolean) && !(second as Boolean)
        20 -> (first as Boolean) && !(second as Boolean)
        21 -> (first as Boolean) && (second as Boolean)
        22 -> (first as Boolean) && !(second as Boolean)
        23 -> (first as Boolean) && (second as Boolean)
        24 -> (first as Boolean) && (second as Boolean)
        25 -> (first as Boolean) && (second as Boolean)
        26 -> {
            val step = first as RoundStep?
            val round = second as Round
            val confirmationRequired = if (step != null) {
                val requires = step.requires
                // Delivery steps with the flag read the on-site requirement from the drop-off
                // stop, other steps from their own stop; a missing value counts as not required.
                if (step.isDeliveryWithFlag()) {
                    requires?.dropOff?.stop?.onSite ?: false
                } else {
                    requires?.stop?.onSite ?: false
                }
            } else {
                false
            }
            // A closed (completed or validated) round never requires confirmation.
            round.status != RoundStatus.COMPLETED && round.status != RoundStatus.VALIDATED && confirmationRequired
        }
        27 -> Pair(first as Map<*, *>, second as Set<*>?)
        28 -> {
            val items = first as List<ParcelItem>
            val infos = second as List<ItemDeliveryInfo>
            // Produces one entry per item, in item order; infos whose itemId matches no item are
            // dropped, and when several infos match, only the first is used.
            buildList {
                for (item in items) {
                    val info = infos.firstOrNull { it.itemId == item.id }
                    // Without a matching info, an item becomes unselected with nothing delivered
                    // and no processed quantity, while its total always comes from the item
                    // quantity.
                    add(
                        ItemDeliveryInfo(
                            item.id,
                            info?.isSelected ?: false,
                            item.quantity,
                            info?.processedQuantity,
                            info?.deliveredQuantity ?: 0
                        )
                    )
                }
            }
        }
        else -> (first as List<*>) + (second as List<*>)
    }
}
