/*
 * Builds the rows of the round step list from a round's steps, the chosen filter and platform
 * settings. It keeps delivery and pickup steps that are not in a missing status and that the
 * filter accepts. Each kept step is wrapped in a RoundStepItem, the items are ordered by parcel
 * progress and sequence, and a Filter header is put in front. The view model supplies the date
 * formatter and the header's label.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.ParcelProgress
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import com.fenratro.core.shared.extensions.isCompletedStatus
import com.fenratro.core.shared.extensions.isFailedStatus
import com.fenratro.core.shared.extensions.isInProgressStatus
import com.fenratro.core.shared.extensions.isMissingStatus
import com.fenratro.mobile.shared.extensions.isDeliveryOrPickup

class RoundStepItemsBuilder(val viewModel: RoundStepListViewModel) : (
	Round,
	List<RoundStep>,
	FilterOption.RoundStepFilterOption,
	Platform,
) -> List<RoundStepItemUiModel> {
	override fun invoke(round: Round, allRoundSteps: List<RoundStep>, filterOption: FilterOption.RoundStepFilterOption, platform: Platform) = mutableListOf<RoundStepItemUiModel>().apply {
		addAll(
			allRoundSteps.filter { roundStep ->
				roundStep.type.isDeliveryOrPickup()
			}.filter { roundStep ->
				roundStep.parcel?.deliveryStatus?.isMissingStatus() != true
			}.mapNotNull { singleRoundStep ->
				when (filterOption) {
					FilterOption.RoundStepFilterOption.FULL -> true
					FilterOption.RoundStepFilterOption.COMPLETED -> singleRoundStep.parcel?.deliveryStatus?.isCompletedStatus() == true
					// A null parcel or status fails every check except FULL, because each check
					// compares against true.
					FilterOption.RoundStepFilterOption.ONGOING_AND_FAILED -> singleRoundStep.parcel?.deliveryStatus?.isInProgressStatus() == true || singleRoundStep.parcel?.deliveryStatus?.isFailedStatus() == true
				}.takeIf { it }?.let {
					RoundStepItemUiModel.RoundStepItem(
						roundStep = singleRoundStep,
						dateFormatter = viewModel.dateFormatter,
						screenType = RoundStepItemUiModel.RoundStepListType.STEP_LIST,
						isEstimatedTimeAvailableVisible = platform.displayOriginalEtaToDriver,
						dependencyRound = allRoundSteps.firstOrNull { it.parcel?.id in listOf(singleRoundStep.parcel?.hasDependency.orEmpty(), singleRoundStep.parcel?.dependency.orEmpty()) },
						secondarySequence = singleRoundStep.parcel?.initialSequence?.takeIf { it != singleRoundStep.sequence },
						isPickupFailed = round.stops.orEmpty().firstOrNull {
							it.parcel?.id == singleRoundStep.parcel?.dependency.orEmpty()
						}?.parcel?.deliveryStatus == DeliveryStatus.NOT_PICKED_UP,
					)
				}
			}.run {
				// COMPLETED keeps the incoming order. The other two options regroup the items, and
				// any item whose progress is in none of the listed groups is dropped.
				when (filterOption) {
					// The order is ONGOING, then COMPLETED, then READY_TO_COLLECT, each sorted by
					// sequence. For example, ongoing 4 and 2 with completed 1 gives 2, 4, 1.
					FilterOption.RoundStepFilterOption.FULL -> groupBy { it.roundStep.parcel?.progress }
						.run {
							(getOrDefault(ParcelProgress.ONGOING, emptyList()).sortedBy { it.roundStep.sequence }
								+ getOrDefault(ParcelProgress.COMPLETED, emptyList()).sortedBy { it.roundStep.sequence }
								+ getOrDefault(ParcelProgress.READY_TO_COLLECT, emptyList()).sortedBy { it.roundStep.sequence })
						}
					// Only the ONGOING and COMPLETED groups are kept, so READY_TO_COLLECT items
					// are left out.
					FilterOption.RoundStepFilterOption.ONGOING_AND_FAILED -> groupBy { it.roundStep.parcel?.progress }
						.run {
							(getOrDefault(ParcelProgress.ONGOING, emptyList()).sortedBy { it.roundStep.sequence }
								+ getOrDefault(ParcelProgress.COMPLETED, emptyList()).sortedBy { it.roundStep.sequence })
						}
					else -> this
				}
			},
		)
		// The header's label comes from the view model's current filter option rather than the
		// filterOption argument, and it is null when no option is set.
		add(0, RoundStepItemUiModel.Filter(viewModel.filterOption.value?.labelRes))
	}
}
