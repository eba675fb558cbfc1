/*
 * Turns a round's steps into the list of UI models shown for the round map, followed by one
 * completion item at the end. Delivery, pickup and charging steps become stop models that share
 * the platform's dimension templates, length unit and ETA setting, along with the round name and a
 * "sequence/orderCount" label. Break steps keep only the step itself, and steps of any other type
 * are dropped. The shared view model supplies the string provider, the date formatter and whether
 * the round can be completed, while the view model's current steps supply the completion item's
 * hub or driver step.
 */
package com.fenratro.mobile.feature.rounds.map

import com.fenratro.api.models.DeliveryStatus
import com.fenratro.api.models.RoundStepType
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundStep
import kotlin.jvm.functions.Function4

/**
 * Called as a plain four-argument function, so callers can pass it wherever a combiner of steps,
 * platform, round and last change text is expected.
 */
class RoundStepUiModelMapper(private val viewModel: RoundMapViewModel) : Function4<List<RoundStep>, Platform, Round, String, List<RoundStepUiModel>> {

    override fun invoke(steps: List<RoundStep>,
                        platform: Platform,
                        round: Round,
                        lastRoundChange: String): List<RoundStepUiModel> {
        // The else branch yields null, so mapNotNull removes hub, driver and any other unhandled
        // step types from the list.
        var uiModels = steps.mapNotNull {
            // For example, sequence 3 in a round with orderCount 12 gives "3/12".
            val order = "${it.sequence}/${round.orderCount}"
            // This is true only when the step has a parcel whose collect is activated.
            val validPickup = it.parcel != null && it.parcel!!.collect.activated
            when {
                // This branch must stay above the plain DELIVERY branch, or deliveries with an
                // activated collect would never become DropOff.
                it.type === RoundStepType.DELIVERY && validPickup -> RoundStepUiModel.Stop.DropOff(
                    roundStep = it,
                    dimensionTemplates = ArrayList(platform.dimensions),
                    roundName = round.name,
                    stopIndexOfTotal = order,
                    lengthUnit = platform.measurementUnit.length,
                    stringProvider = viewModel.sharedViewModel.stringProvider,
                    dateFormatter = viewModel.sharedViewModel.dateFormatter,
                    displayOriginalEta = platform.displayOriginalEtaToDriver
                )
                // The dependency step is the first round stop whose parcel id equals this parcel's
                // dependency. isPickupFailed is false when round.stops is null, when no stop
                // matches, or when the matching parcel has any status other than NOT_PICKED_UP.
                it.type === RoundStepType.DELIVERY -> RoundStepUiModel.Stop.Delivery(
                    roundStep = it,
                    dimensionTemplates = ArrayList(platform.dimensions),
                    roundName = round.name,
                    stopIndexOfTotal = order,
                    lengthUnit = platform.measurementUnit.length,
                    stringProvider = viewModel.sharedViewModel.stringProvider,
                    dateFormatter = viewModel.sharedViewModel.dateFormatter,
                    displayOriginalEta = platform.displayOriginalEtaToDriver,
                    dependencyStep = round.stops?.find { step -> step.parcel?.id == it.parcel?.dependency.orEmpty() },
                    isPickupFailed = round.stops?.find { step -> step.parcel?.id == it.parcel?.dependency.orEmpty() }?.parcel?.deliveryStatus == DeliveryStatus.NOT_PICKED_UP
                )
                it.type === RoundStepType.PICKUP -> RoundStepUiModel.Stop.PickUp(
                    roundStep = it,
                    dimensionTemplates = ArrayList(platform.dimensions),
                    roundName = round.name,
                    stopIndexOfTotal = order,
                    lengthUnit = platform.measurementUnit.length,
                    stringProvider = viewModel.sharedViewModel.stringProvider,
                    dateFormatter = viewModel.sharedViewModel.dateFormatter,
                    displayOriginalEta = platform.displayOriginalEtaToDriver
                )
                it.type === RoundStepType.BREAK -> RoundStepUiModel.Break(it)
                it.type === RoundStepType.CHARGING -> RoundStepUiModel.Stop.Charging(
                    roundStep = it,
                    dimensionTemplates = ArrayList(platform.dimensions),
                    roundName = round.name,
                    stopIndexOfTotal = order,
                    lengthUnit = platform.measurementUnit.length,
                    stringProvider = viewModel.sharedViewModel.stringProvider,
                    dateFormatter = viewModel.sharedViewModel.dateFormatter,
                    displayOriginalEta = platform.displayOriginalEtaToDriver
                )
                else -> null
            }
        }.toMutableList().also { uiModels ->
            // Only a hub or driver step is passed on to the completion item
            val step = viewModel.stepsLiveData.value?.firstOrNull()?.takeIf {
                it.type == RoundStepType.HUB || it.type == RoundStepType.DRIVER
            }
            // Read once for each invocation, so the completion item shows completability as of
            // this mapping.
            val roundCompletable = viewModel.sharedViewModel.isRoundCompletable()
            // Added after the mapping, so Complete is always the last item. With an empty steps
            // list, it is the only item.
            uiModels.add(
                RoundStepUiModel.Complete(step, lastRoundChange, roundCompletable)
            )
        }
        // Returns a read-only copy, so the mutable list is never handed to callers.
        return uiModels.toList()
    }
}
