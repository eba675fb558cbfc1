/*
 * Models the rows of a round step list as either a filter header or a round step row. Each row
 * gives the adapter a layout resource, which it uses as its view type, and an id. A RoundStepItem
 * works out all of its display text and resources once, at construction, from its RoundStep, the
 * step's parcel, the formatter and the screen type. Any change to the step therefore needs a new
 * instance.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.fenratro.api.models.RoundStepType
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.RoundStep
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.extensions.isDeliveryWithFlag
import com.fenratro.mobile.shared.resource.providers.DateFormatter

sealed class RoundStepItemUiModel {

    abstract val layoutRes: Int

    abstract val id: String

    data class Filter(@StringRes val selectedLabelRes: Int?) :
        RoundStepItemUiModel() {

        /**
         * The label is the resource id as text, so a null selection gives "null" and all
         * unselected filter rows share one id.
         */
        val label = selectedLabelRes.toString()

        override val layoutRes = R.layout.item_list_filter

        override val id: String
            get() = label
    }

    data class RoundStepItem(
        val roundStep: RoundStep,
        val dateFormatter: DateFormatter,
        val screenType: RoundStepListType,
        val isEstimatedTimeAvailableVisible: Boolean,
        val sequence: Int? = roundStep.sequence,
        val secondarySequence: Int? = null,
        val dependencyRound: RoundStep? = null,
        val isPickupFailed: Boolean = false
    ) : RoundStepItemUiModel() {

        override val layoutRes = R.layout.item_round_step_detail

        private val parcel = roundStep.parcel

        override val id: String = roundStep.id
        val sequenceText: String = sequence.toString()
        val hasSecondarySequence: Boolean = secondarySequence != null
        /**
         * Wraps the secondary sequence in parentheses, so 3 gives "(3)". Use hasSecondarySequence
         * to know whether one was given.
         */
        val secondarySequenceText: String = "($secondarySequence)"

        @StringRes
        val statusLabelRes: Int =
            parcel?.deliveryStatus?.getStatusStringRes() ?: 0

        @ColorRes
        val statusIconRes: Int? = parcel?.deliveryStatus?.getStatusColorRes()

        private val start: String = parcel?.timeWindow?.start?.let {
            dateFormatter.formatTime(it)
        } ?: ""

        private val stop: String? = parcel?.timeWindow?.stop?.let {
            dateFormatter.formatTime(it)
        }

        /**
         * Missing parts become empty, so a start of "09:00" with no stop gives "09:00 - ", and
         * neither gives " - ".
         */
        val timeWindowText: String = "$start - ${stop ?: ""}"

        val arrivalTimeText: String? =
            roundStep.arriveTime?.let { dateFormatter.formatTime(it) }

        @DrawableRes
        val iconRes: Int = if (roundStep.isDeliveryWithFlag()) {
            R.drawable.ic_click_collect_24dp
        } else when (roundStep.type) {
            RoundStepType.DELIVERY -> R.drawable.ic_truck_24dp
            else -> R.drawable.ic_pickup_24dp
        }

        /**
         * Uses the person's name unless it is null or empty, then the contact's name. With no
         * contact it gives "".
         */
        val contactName = parcel?.contact?.let { contact ->
            val person = contact.person
            person?.takeIf { it.isNotEmpty() } ?: contact.name
        } ?: ""


        /**
         * True on both reorder screens, the edit screen and the plain one.
         */
        val isReorderable =
            listOf(
                RoundStepListType.REORDER_STEPS,
                RoundStepListType.REORDER_STEPS_EDIT
            ).contains(screenType)
        val isStepList = screenType == RoundStepListType.STEP_LIST
        val isDeleteSteps = screenType == RoundStepListType.DELETE_STEPS
        val hasDependency = dependencyRound != null

        @StringRes
        val timeLabelRes: Int = if (parcel?.serviceType == ServiceType.PICKUP)
            R.string.delivery_in
        else
            R.string.pickup_in

        /** The dependency line's text, filled with the sequence of the step this one depends on. */
        @JvmField
        @StringRes
        val detailTextRes: Int = if (hasDependency) R.string.dependent_task_depends_on_description else 0

        /**
         * The formatted departure time, or null when the step has no departure time.
         */
        @JvmField
        val time: String? = roundStep.departTime?.let { dateFormatter.formatTime(it) }

        /**
         * Follows statusIconRes, so it is false whenever the parcel or its status is missing.
         */
        @JvmField
        val showStatusIcon: Boolean = statusIconRes != null

    }

    /**
     * The screen mode. It drives the flags above and the adapter's highlighting.
     */
    @Keep
    enum class RoundStepListType {
        STEP_LIST,
        REORDER_STEPS_EDIT,
        REORDER_STEPS,
        VIEW_ONLY,
        DELETE_STEPS
    }
}
