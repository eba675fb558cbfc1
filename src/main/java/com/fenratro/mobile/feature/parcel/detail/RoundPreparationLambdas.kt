/*
 * Implements many small two-input combine functions behind one Function2, with the integer case
 * choosing the branch that runs. Each branch casts its two untyped inputs to the types it expects
 * and returns a derived value: a list of UI rows, a flag, a preparation status, a pair or triple,
 * or a string resource id. A caller that passes the wrong types for the chosen case fails at the
 * cast. Any case number outside 0 to 28 falls through to the final branch, which builds selectable
 * phone options. Branches share no state; each result depends only on p1, p2 and, in some cases,
 * static helpers such as getItems or getDependencyStatus.
 */
package com.fenratro.mobile.feature.parcel.detail

import androidx.lifecycle.ViewModel
import com.here.sdk.core.GeoCoordinates
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.model.CaptureMode
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.ParcelItem
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.model.ServiceTypeCategory
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.core.usecase.rule.DependentTaskContract
import com.fenratro.core.usecase.rule.DependentTaskContract.DependencyStatus
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.create.RoundTaskInPrepItem
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskDetailItemUiModel
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundTaskItemUiModel
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel.RoundStepMarker
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel.RoundPreparationStatus
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.model.RoundItemCategoryUiModel
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel
import com.fenratro.mobile.feature.rounds.preparation.model.ScanningSession
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel
import com.fenratro.mobile.shared.util.isValidCoordinates
import com.fenratro.mobile.shared.util.toLatLng
import com.fenratro.mobile.voip.Option

/**
 * Several two-argument combine functions grouped into one class; [caseIndex] selects which one runs.
 */
class RoundPreparationLambdas(val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    constructor(viewModel: ViewModel, caseIndex: Int) : this(caseIndex)

    /**
     * Every branch returns from inside the when. A null passed where a non-null cast is written
     * fails at that cast, before any work is done.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            // Builds one dimension row per platform dimension, in platform order. The value is
            // looked up by dimension name in the parcel's dimension map, so it is null when the
            // parcel is null, has no dimensions or lacks that name.
            0 -> {
                val platform = p1 as Platform
                val parcel = p2 as Parcel?
                return platform.dimensions.map { dimension ->
                    DimensionRecyclerItem(dimension, parcel?.dimensions?.get(dimension.name), true)
                }
            }
            1 -> {
                val isRoundAssigned = p1 as Boolean
                val dependencyStatus = p2 as DependencyStatus
                // NO_DEPENDENCY and every other non-FAILED status pass, as long as the round is
                // not yet assigned.
                return !isRoundAssigned && dependencyStatus != DependencyStatus.FAILED
            }
            2 -> {
                val parcel = p1 as Parcel?
                val platform = p2 as Platform
                // Keeps the platform categories whose name appears among the parcel's categories,
                // in platform order. A null parcel, null parcel categories or null platform
                // categories all give an empty list, never null.
                return platform.categories?.filter { category: ServiceTypeCategory ->
                    parcel?.categories?.any { it.name == category.name } == true
                }.orEmpty()
            }
            3 -> {
                val isUndispatchedSelected = p1 as Boolean
                val isFailedSelected = p2 as Boolean
                // True only when neither filter is selected; case 9 is the both-selected
                // counterpart and case 24 the either-selected one.
                return !isUndispatchedSelected && !isFailedSelected
            }
            4 -> {
                val roundTaskInPrep = p1 as RoundTaskInPrepItem
                val sequenceNumber = p2 as String
                val parcel = roundTaskInPrep.parcel
                // The list holds the header first, then a divider, then one row per parcel item in
                // item order. The header's scanned count goes through toSet, so a barcode scanned
                // twice counts once; for example, 3 items with scanned codes [A, A, B] give counts
                // of 3 and 2.
                return mutableListOf<CreateRoundTaskDetailItemUiModel>(
                    CreateRoundTaskDetailItemUiModel.Header(
                        CreateRoundTaskItemUiModel(
                            sequenceNumber,
                            parcel,
                            parcel.items.size,
                            roundTaskInPrep.scannedCodes.toSet().count(),
                            false,
                            false
                        )
                    )
                ).apply {
                    add(CreateRoundTaskDetailItemUiModel.HeaderDivider)
                    parcel.items.forEach { item ->
                        val isScanned = item.barcode in roundTaskInPrep.scannedCodes
                        add(CreateRoundTaskDetailItemUiModel.Item(item, isScanned))
                    }
                }
            }
            5 -> {
                val details = p1 as List<CreateRoundTaskItemUiModel>
                val isPreRoundSummaryMultipleScan = p2 as Boolean
                // Needs at least one detail with a nonzero confirmed count, so an empty list gives
                // false.
                return details.any { it.confirmed != 0 } && !isPreRoundSummaryMultipleScan
            }
            6 -> {
                val data = p1 as List<*>
                val buttonState = p2 as Int
                // Passes the list and the button state on unchanged as one paired value.
                return data to buttonState
            }
            7 -> {
                // Steps are grouped by parsed coordinate, so steps at the same position share one
                // marker. The group with an unparseable (null) key, and any group failing
                // isValidCoordinates, is dropped. A null step list returns null rather than an
                // empty list.
                val steps = p1 as List<RoundStep>?
                val markerForShow = p2 as RoundStepMarker?
                return steps?.groupBy { toLatLng(it.coordinates)?.let { coord -> GeoCoordinates(coord.latitude, coord.longitude) } }
                    ?.mapNotNull { (coordinate, steps) ->
                        coordinate?.takeIf { it.isValidCoordinates() }?.let {
                            // A step with no parcel has null progress, which matches neither
                            // COMPLETED nor READY_TO_COLLECT.
                            val isCompleteSteps = steps.any { step ->
                                step.parcel?.progress in listOf(ParcelProgress.COMPLETED, ParcelProgress.READY_TO_COLLECT)
                            }
                            // Complete groups always get true as the third marker argument. Other
                            // groups get true only when their coordinates equal those of
                            // markerForShow (compared with ==), and false when markerForShow is
                            // null.
                            if (isCompleteSteps) {
                                RoundStepMarker(it, steps, true)
                            } else {
                                RoundStepMarker(it, steps, markerForShow?.coordinates == it)
                            }
                        }
                    }
            }
            8 -> {
                val items = p1 as List<RoundStepUiModel>
                val currentStepIndex = p2 as Int
                // Out-of-range indexes, negative ones included, give null through getOrNull.
                return if (items.isNotEmpty()) items.getOrNull(currentStepIndex) else null
            }
            9 -> {
                val isUndispatchedSelected = p1 as Boolean
                val isFailedSelected = p2 as Boolean
                // True only when both filters are selected.
                return isUndispatchedSelected && isFailedSelected
            }
            10 -> {
                val nextStep = p1 as RoundStepUiModel?
                val isViewReorderEnabled = p2 as Boolean
                // Any next step that is not a Complete model, null included, gives true at once.
                val nextPendingStepOnBack = nextStep as? RoundStepUiModel.Complete ?: return true
                // For a Complete step, the result is true only when its round step has non-empty
                // coordinates and reordering is off.
                return nextPendingStepOnBack.roundStep?.coordinates?.isNotEmpty() == true && !isViewReorderEnabled
            }

            11 -> {
                val itemsList = p1 as List<RoundItemCategoryUiModel>
                val failedItems = p2 as List<ParcelItem>
                // Order matters here. An empty list fails the first check and then passes all{}
                // vacuously, so it is COMPLETE. A nonempty list where every category is at 0
                // scanned is PENDING, even a 0-of-0 category, unless some failed item is
                // PARTIAL_PREPARED. For example, [0/3] with such an item falls through to
                // IN_PROGRESS, while [3/3, 2/2] is COMPLETE.
                return when {
                    // Nothing scanned yet and no partially prepared item
                    itemsList.isNotEmpty() && itemsList.all { it.alreadyScanned == 0 } &&
                        failedItems.none { it.status == DeliveryStatus.PARTIAL_PREPARED } -> {
                        RoundPreparationStatus.PENDING
                    }
                    itemsList.all { it.alreadyScanned == it.totalNumber } -> {
                        RoundPreparationStatus.COMPLETE
                    }
                    else -> RoundPreparationStatus.IN_PROGRESS
                }
            }

            12 -> {
                val summary = p1 as RoundPreparationSummaryUiModel
                val session = p2 as ScanningSession?
                if (session == null) {
                    // Without a scanning session the summary passes through unchanged.
                    return summary
                }

                // The session total is the anchor plus expected counts, raised to the summary's
                // own scannable count when that is larger. The scanned count is capped at the
                // unraised session total. For example, with anchor 2 and expected 5: a summary of
                // 4 of 10 gives 4 of 10, and a summary of 9 of 6 gives 7 of 7.
                val totalScannable = session.anchorScannableCount + session.expectedCount
                val totalScannableAdjusted = if (totalScannable < summary.nrOfScannableItems) {
                    summary.nrOfScannableItems
                } else {
                    totalScannable
                }

                val scannedAdjusted = if (summary.nrOfScannedItems > totalScannable) {
                    totalScannable
                } else {
                    summary.nrOfScannedItems
                }

                // Only the counts follow the scanning session; the rest is kept from the summary.
                return RoundPreparationSummaryUiModel(
                    primaryColor = summary.primaryColor,
                    shouldDisplayItemBreakdown = summary.shouldDisplayItemBreakdown,
                    isPreparationComplete = summary.isPreparationComplete,
                    deliveryCount = summary.deliveryCount,
                    pickupCount = summary.pickupCount,
                    serviceCount = summary.serviceCount,
                    nrOfScannedItems = scannedAdjusted,
                    nrOfScannableItems = totalScannableAdjusted,
                    undispatchedItemCount = summary.undispatchedItemCount
                )
            }

            14 -> {
                val round = p1 as Round
                val distributionRuleTaskHigherPriority = p2 as String
                // Produces one category per item type, sorted by label; a null type gets the label
                // "-".
                return RoundPreparationSharedViewModel.getItems(round)
                    .groupBy { item -> item.type }
                    .map { (type, steps) ->
                        val totalItems = steps.count { it.status?.isMissingStatus() != true }
                        // For each item, this finds the first round stop whose parcel contains
                        // that item and passes it to canProcess, or passes null when there is no
                        // such stop or stops is null. The count of accepted items becomes
                        // alreadyScanned.
                        val scannableItems = steps.count { step ->
                            step.canProcess(round.stops?.firstOrNull { it.parcel?.items?.contains(step) == true })
                        }
                        // The second input is stored as each category's primaryColor.
                        RoundItemCategoryUiModel(
                            label = type ?: "-",
                            totalNumber = totalItems,
                            alreadyScanned = scannableItems,
                            primaryColor = distributionRuleTaskHigherPriority
                        )
                    }.sortedBy { it.label }
            }

            13 -> {
                val statusCount = p1 as RoundPreparationStatus
                val primaryColor = p2 as String
                // Passes the status and colour on as one paired value.
                return statusCount to primaryColor
            }

            15 -> {
                val typesByStatus = p1 as List<RoundItemCategoryUiModel>
                val session = p2 as ScanningSession?
                if (session == null) {
                    return typesByStatus
                }

                val itemType = session.itemType
                // The remaining anchor count is expected minus scanned, floored at zero. For
                // example, expected 5 and scanned 7 gives 0, and the list is returned untouched.
                val anchorRemaining = session.expectedCount - session.scannedCount
                val anchorRemainingClamped = if (anchorRemaining < 0) 0 else anchorRemaining

                if (anchorRemainingClamped == 0) {
                    return typesByStatus
                }

                val existingCategory = typesByStatus.find { it.label == itemType }
                // When a category already has the session's item type, only its total grows, by
                // the remainder. For example, expected 5 and scanned 2 adds 3, and alreadyScanned
                // is kept. The list order is left as it was.
                if (existingCategory != null) {
                    return typesByStatus.map { category ->
                        if (category.label == itemType) {
                            RoundItemCategoryUiModel(
                                totalNumber = category.totalNumber + anchorRemainingClamped,
                                alreadyScanned = category.alreadyScanned,
                                label = category.label,
                                primaryColor = category.primaryColor
                            )
                        } else {
                            category
                        }
                    }
                }

                // Otherwise a new zero-scanned category for the type is appended and the whole
                // list re-sorted by label. Its colour comes from the first category, or is an
                // empty string when the list is empty.
                val placeholder = RoundItemCategoryUiModel(
                    totalNumber = anchorRemainingClamped,
                    alreadyScanned = 0,
                    label = itemType,
                    primaryColor = typesByStatus.firstOrNull()?.primaryColor ?: ""
                )

                return (typesByStatus + placeholder)
                    .sortedBy { it.label }
            }

            16 -> {
                val filtered = p1 as List<*>
                val added = p2 as Boolean
                // True when the filtered list is empty and nothing was added.
                return filtered.isEmpty() && !added
            }

            17 -> {
                val platform = p1 as Platform
                val itemCategory = p2 as String
                // Bundles the platform's item types and scan-with-type setting with the chosen
                // category.
                return Triple(platform.itemTypes, itemCategory, platform.scanWithType)
            }

            18 -> {
                p1 as String
                p2 as CaptureMode
                // Only checks both input types, failing on a mismatch, and yields Unit; the input
                // values themselves are not part of the result.
                return Unit
            }

            19 -> {
                p1 as String
                p2 as String
                // Same as case 18, with two strings checked instead.
                return Unit
            }

            20 -> {
                val settings = p1 as Boolean
                val captureMode = p2 as Boolean
                // True when either flag is set.
                return settings || captureMode
            }

            21 -> {
                val checklistEnabled = p1 as Boolean
                val isUndispatchedSelected = p2 as Boolean
                // False only when the checklist is enabled and the undispatched filter is selected
                // together.
                return !checklistEnabled || !isUndispatchedSelected
            }

            22 -> {
                val hasItemsPickerEnabled = p1 as Boolean
                val checklistEnabled = p2 as Boolean
                // Picks a helper text resource for the enabled input modes; with neither mode
                // enabled the result is 0 instead of a resource id.
                return when {
                    hasItemsPickerEnabled && checklistEnabled -> R.string.barcode_and_checklist_helper
                    hasItemsPickerEnabled && !checklistEnabled -> R.string.barcode_scan_helper
                    !hasItemsPickerEnabled && checklistEnabled -> R.string.checklist_helper
                    else -> 0
                }
            }

            23 -> {
                val disableAssignment = p1 as Boolean
                val roundStatus = p2 as RoundPreparationStatus
                // True only when preparation is not COMPLETE and assignment is not disabled.
                return roundStatus != RoundPreparationStatus.COMPLETE && !disableAssignment
            }

            24 -> {
                val isUndispatchedSelected = p1 as Boolean
                val isFailedSelected = p2 as Boolean
                // True when either filter is selected.
                return isUndispatchedSelected || isFailedSelected
            }

            25 -> {
                val detailUiModel = p1 as TaskDetailUiModel
                val dependentParcel = p2 as Parcel?
                return detailUiModel.copy(dependentParcel = dependentParcel)
            }

            26 -> {
                val scannedRound = p1 as Round
                val shouldRemovePhoneCallOption = p2 as RoundStep?
                return if (shouldRemovePhoneCallOption == null) {
                    DependencyStatus.NO_DEPENDENCY
                } else {
                    DependentTaskContract.getDependencyStatus(scannedRound, shouldRemovePhoneCallOption.parcel?.dependency)
                }
            }

            27 -> {
                val serviceTypeCategories = p1 as RoundStep?
                val itemType = p2 as Platform
                // Uses the same name matching as case 2, starting from a round step's parcel. The
                // result is empty when the step, its parcel or either category list is null.
                return serviceTypeCategories?.parcel?.categories?.let { categories ->
                    itemType.categories?.filter { category: ServiceTypeCategory ->
                        categories.any { it.name == category.name }
                    }
                }.orEmpty()
            }

            28 -> {
                val info = p1 as String?
                val fetchRounds = p2 as Boolean
                // Passes the info text and the fetch flag on as one paired value.
                return info to fetchRounds
            }

            else -> {
                val currentOptions = p1 as List<Option>
                val cameraNumberRemoved = p2 as String
                // Each option becomes an unselected SelectableUiModel in list order, with an empty
                // string, the phone icon and the second input as its last argument.
                return currentOptions.mapIndexed { _, option ->
                    SelectableUiModel(option, "", R.drawable.ic_phone_24dp, false, cameraNumberRemoved)
                }
            }
        }
    }
}
