/*
 * Implements the item, service and step selection of the failed-delivery flow as one function
 * object. The integer selector picks a branch. For branches 0 to 5, payload is cast to the flow
 * view model; for any other selector, it is cast to a Parcel. Branch 3 chains branches 0, 6 and 1
 * as item filters and maps the result through branch 2. This gives the items still open to being
 * reported as failed, each paired with its quantity info. A payload or argument of the wrong type
 * for the selector throws ClassCastException.
 */
package com.fenratro.mobile.feature.parcel.delivery.failure

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.MetadataProvidedOn
import com.fenratro.api.models.MetadataScope
import com.fenratro.api.models.ServiceStatus
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.ItemDeliveryInfo
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.User
import com.fenratro.core.shared.extensions.isCompletedStatus
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isPartialStatus
import com.fenratro.core.shared.extensions.isSuccessfulStatus
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment

/*
 * Predicates and transforms of the failure delivery flow; [selector] picks the operation,
 * [payload] is the view model or parcel it works with.
 */
class ParcelFailureFlowLambda(
    private val selector: Int,
    private val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            // Keeps an item unless its status counts as successful for a collection point manager,
            // or completed for a driver. An item with a null status is always kept.
            0 -> {
                val self = payload as ParcelFailureDeliverySharedViewModel
                val item = arg as ParcelItem
                when (self.userType) {
                    is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> item.status?.isSuccessfulStatus() != true
                    is ParcelDeliveryRouterFragment.UserType.Driver -> item.status?.isCompletedStatus() != true
                }
            }
            // Decides by the entry the restored successful submission holds for this item.
            1 -> {
                val self = payload as ParcelFailureDeliverySharedViewModel
                val item = arg as ParcelItem
                val successfulParams = self.deliverySharedViewModel.restoredSuccessfulParamsSavable
                val itemInfo = successfulParams
                    ?.itemIdsWithQuantityInfo
                    ?.orEmpty()
                    ?.firstOrNull { it.itemId == item.id }

                val hasSuccessfulPart = itemInfo != null
                val isPartiallyCompletedBefore = itemInfo?.run {
                    totalQuantity != deliveredQuantity
                } ?: false
                val isPartial = item.status?.isPartialStatus() == true

                // A manager keeps only items with no successful entry. A driver keeps items that
                // have neither an entry nor a partial status, and items whose entry delivered a
                // quantity different from the total. Example: total 5 with 3 delivered is kept for
                // a driver, while total 5 with 5 delivered is dropped.
                when (self.userType) {
                    is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> !hasSuccessfulPart
                    is ParcelDeliveryRouterFragment.UserType.Driver ->
                        ((!hasSuccessfulPart && !isPartial) || (hasSuccessfulPart && isPartiallyCompletedBefore))
                }
            }
            2 -> {
                val self = payload as ParcelFailureDeliverySharedViewModel
                val item = arg as ParcelItem
                val successfulParams = self.deliverySharedViewModel.restoredSuccessfulParamsSavable
                // When the successful submission has no entry, the info is built from the item's
                // own quantity and processed quantity, so every item gets a pair.
                val itemInfo =
                    successfulParams?.itemIdsWithQuantityInfo?.firstOrNull { it.itemId == item.id } ?: ItemDeliveryInfo(
                        item.id,
                        false,
                        item.quantity,
                        item.processedQuantity,
                        0,
                    )
                Pair(item, itemInfo)
            }
            // A null parcel or null item list yields an empty list. Otherwise failed items are
            // dropped first, then the user-type, pending-delivery and prior-success filters run in
            // that order.
            3 -> {
                val self = payload as ParcelFailureDeliverySharedViewModel
                val parcel = arg as Parcel?
                (parcel
                    ?.items
                    ?.asSequence()
                    ?.filter { it.status?.isFailedStatus() != true }
                    ?.filter(ParcelFailureFlowLambda(0, self) as (ParcelItem) -> Boolean)
                    ?.filter(ParcelFailureFlowLambda(6, parcel) as (ParcelItem) -> Boolean)
                    ?.filter(ParcelFailureFlowLambda(1, self) as (ParcelItem) -> Boolean)
                    ?: emptySequence())
                    .map(ParcelFailureFlowLambda(2, self) as (ParcelItem) -> Pair<ParcelItem, ItemDeliveryInfo>)
                    .toList()
            }
            // Returns the parcel's pending services, minus those the restored successful
            // submission marked DONE. A null parcel or service list gives an empty list. Example:
            // with services A and B pending and A saved as DONE, only B remains.
            4 -> {
                val self = payload as ParcelFailureDeliverySharedViewModel
                val parcel = arg as Parcel?
                val successfulPendingServiceIds =
                    self.deliverySharedViewModel.restoredSuccessfulParamsSavable?.serviceStatusById.orEmpty()
                        .filterValues { it == ServiceStatus.DONE }
                        .keys

                parcel?.services?.orEmpty().orEmpty().filter {
                    it.status == ServiceStatus.PENDING && it.id !in successfulPendingServiceIds
                }
            }
            // Builds the ordered step list. ITEM_METADATA is added when the platform has item or
            // service failure metadata.
            5 -> {
                val self = payload as ParcelFailureDeliverySharedViewModel
                val user = arg as User
                buildList<ParcelFailureDeliveryFlowStep> {
                    if (self.hasItemFailureMetadata(user.platform) || self.hasServiceFailureMetadata(user.platform)) {
                        add(ParcelFailureDeliveryFlowStep.ITEM_METADATA)
                    }

                    // TASK_METADATA needs task-scoped metadata that is provided on delivery
                    // failure and visible in the current scope.
                    if (user.platform.metadata.any { metadata ->
                            metadata.providedOn == MetadataProvidedOn.DELIVERY_FAILED && metadata.scope == MetadataScope.TASK && self.metadataScopeUtil.scope in metadata.visible
                        }) {
                        add(ParcelFailureDeliveryFlowStep.TASK_METADATA)
                    }
                    // Reason selection is always the final step, even when no metadata step is
                    // added.
                    add(ParcelFailureDeliveryFlowStep.REASON_SELECTION)
                }
            }
            else -> {
                // This branch serves as selector 6 in branch 3. It drops a pending item only when
                // the parcel's service type is DELIVERY; for other service types, every item
                // passes.
                val parcel = payload as Parcel
                val item = arg as ParcelItem
                parcel.run {
                    serviceType != ServiceType.DELIVERY || item.status != DeliveryStatus.PENDING
                }
            }
        }
    }
}
