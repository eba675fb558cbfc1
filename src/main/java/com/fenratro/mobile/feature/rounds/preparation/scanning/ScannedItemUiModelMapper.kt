/*
 * Combines five upstream values (the last scanned item, the round, the user, a pair of in-progress
 * flags and a fifth argument cast to Unit) into the model for the scanned-item card. A single item
 * becomes a ScannedItemUiModel wired with reject, damage, photo, save and remove callbacks. A
 * group becomes a ScannedGroupUiModel. A null input, or an item that no stop contains, gives null.
 * Before it builds the item model, it records the round and item ids with the crash report
 * service.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.mobile.controlparameters.preparation.InMemoryPendingItemPrepRepository
import com.fenratro.mobile.crashreporting.models.CrashReportKey
import com.fenratro.mobile.feature.rounds.preparation.list.items.buildControlParameterRows
import com.fenratro.mobile.feature.rounds.preparation.refuse.ItemIdentifier
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel

class ScannedItemUiModelMapper(
    val model: ScannedItemCardViewModel
) : Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        // The nullable cast lets a null last-scanned item through; it reaches the final else and
        // returns null.
        val parcelItem = p1 as ScannedItemCardViewModel.LastScannedItem?
        val round = p2 as Round
        val user = p3 as User
        // The first flag sets the reject spinner and the second sets the damage spinner; each
        // counts only when it is exactly true.
        val controlParameterCaptureStatus = p4 as Pair<*, *>
        val pendingControlParameterCaptures = p5 as Unit

        if (parcelItem is ScannedItemCardViewModel.LastScannedItem.Item) {
            val item = parcelItem.parcelItem
            val sharedViewModel = model.sharedViewModel
            val crashReportService = model.crashReportService
            val itemStatus = item.status
            val itemId = item.id
            val platform = user.platform

            // The keys and log lines are written before the stop lookup, so they are recorded even
            // when no model comes out.
            crashReportService.setKey(CrashReportKey.ROUND_ID, round.id)
            crashReportService.setKey(CrashReportKey.ITEM_ID, itemId)
            crashReportService.log("${CrashReportKey.ROUND_ID}: ${model.groupId}")
            crashReportService.log("${CrashReportKey.ITEM_ID}: $itemId")

            val stops = round.stops

            if (stops != null) {
                // Takes the first stop whose parcel lists this item id; with no match the function
                // returns null below.
                val step = stops.firstOrNull { roundStop ->
                    roundStop.parcel?.items?.any { it.id == itemId } == true
                }

                if (step != null) {
                    val parcel = step.parcel
                    val parcelId = parcel?.id
                    // A missing parcel id becomes an empty string here, but removeAction below
                    // stays null in that case, so onRemoveItemClick is null.
                    val identifier = ItemIdentifier(
                        parcelId = parcelId ?: "",
                        itemId = itemId
                    )
                    val platformFeatures = platform.features
                    val itemDamageInfo = item.damageInfo

                    // Removing asks the shared view model to confirm first.
                    val removeAction = parcelId?.let {
                        { sharedViewModel.onScannedItemUpdated(it, step.id, item) }
                    }
                    // Each reject or damage tap builds a new ItemRefuseAction with mode 0 or 1.
                    // The photo click uses ScannedItemDeferredAction with mode 2, which takes its
                    // else branch and calls the refuse view model's onPhotoClick. Save sends the
                    // parcel, the identifier and only the non-empty metadata values.
                    val refuseToWork = TaskItemRefuseToWorkOnUIModel(
                        isReadOnly = sharedViewModel.isReadOnly,
                        isRejectAllowed = platformFeatures.driverCanRejectAtPreparation,
                        isRejected = itemStatus == DeliveryStatus.MISSING,
                        isMarkAsDamagedAllowed = platformFeatures.driverCanPutItemAsDamaged,
                        isMarkedAsDamage = itemDamageInfo.confirmed,
                        damagePhotoCount = itemDamageInfo.pictures.size,
                        onRejectClick = { ItemRefuseAction(item, model, identifier, 0).invoke() },
                        onMarkAsDamagedClick = { ItemRefuseAction(item, model, identifier, 1).invoke() },
                        onPhotoClick = ScannedItemDeferredAction(model, identifier, mode = 2),
                        onSaveClick = {
                            model.handlerViewModel.onSaveMetadata(parcel, identifier, model.metadataViewModel.getNonEmptyValues())
                        },
                        metadataViewModel = model.metadataViewModel,
                        isMarkAsDamageInProgress = controlParameterCaptureStatus.second == true,
                        isRejectItemInProgress = controlParameterCaptureStatus.first == true
                    )
                    val sequence = step.sequence
                    // A null sequence leaves orderNumber null; otherwise the number is passed as
                    // text.
                    val sequenceString = sequence?.toString()

                    // The control parameter rows read the pending preps from the repository's
                    // current flow value and fall back to an empty map of captured values. The
                    // done state is shown only for items whose status is PREPARED.
                    return RoundScanningItemUiModel.ScannedItemUiModel(
                        roundName = round.name,
                        parcelItem = item,
                        taskItemRefuseToWorkOnUIModel = refuseToWork,
                        orderNumber = sequenceString,
                        onRemoveItemClick = removeAction,
                        controlParameterEntries = buildControlParameterRows(
                            itemId = itemId,
                            rangeName = item.type,
                            parameters = sharedViewModel.getControlParameters(),
                            pendingPreps = (sharedViewModel.pendingItemPrepRepository as InMemoryPendingItemPrepRepository).itemsFlow.value,
                            fallbackValues = sharedViewModel.capturedValues.value ?: emptyMap(),
                            withDoneState = itemStatus == DeliveryStatus.PREPARED
                        )
                    )
                }

                // Reached when no stop contains the scanned item.
                return null
            }

            // Reached when the round has no stops list.
            return null
        } else if (parcelItem is ScannedItemCardViewModel.LastScannedItem.Group) {
            val groupedItems = parcelItem.items
            // The group card takes its colour from the metadata view model's current platform
            // theme value.
            val primaryColor = model.metadataViewModel.platformTheme.value

            return RoundScanningItemUiModel.ScannedGroupUiModel(
                items = groupedItems,
                primaryColor = primaryColor
            )
        } else {
            // Covers a null last-scanned item and any other LastScannedItem subtype.
            return null
        }
    }
}
