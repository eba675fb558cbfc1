/*
 * Sealed hierarchy of row models for a round's steps, where each subtype picks a layout resource
 * and an item id for its row. Break and Complete mostly carry data. The Stop subtypes derive the
 * row's title, status, address and dimension text from their RoundStep, using the StringProvider
 * they are given. Charging replaces that parcel-based text with values from the step's charging
 * state, charging station and coordinates.
 */
package com.fenratro.mobile.feature.rounds.map

import com.fenratro.api.models.LengthUnit
import com.fenratro.api.models.ServiceType
import com.fenratro.core.model.ChargingState
import com.fenratro.core.model.Dimension
import com.fenratro.core.model.RoundStep
import com.fenratro.library.formatting.formatCoordinates
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes
import com.fenratro.mobile.shared.extensions.getStepLabelRes
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.toLatLng

/**
 * Sealed, so the when in step covers every direct subtype with no else branch.
 */
sealed class RoundStepUiModel {

    /**
     * Complete uses a fixed string, while Break and every Stop use the step's id.
     */
    abstract val itemId: String
    abstract val layoutRes: Int
    /**
     * Null only for a Complete built without a step, since Break and Stop require one.
     */
    val step: RoundStep?
        get() = when (this) {
            is Complete -> this.roundStep
            is Stop -> this.roundStep
            is Break -> this.roundStep
        }

    data class Complete(
        val roundStep: RoundStep?,
        val primaryColor: String,
        val isCompleteEnabled: Boolean
    ) : RoundStepUiModel() {

        /**
         * Fixed, so every Complete reports the same itemId whatever step it holds.
         */
        override val itemId = "completeRoundItemId"
        override val layoutRes = R.layout.item_round_step_complete

        // The constant item id takes part in the hash and the text form.
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            // A null step adds 0 before the next multiply by 31.
            result = result * 31 + (roundStep?.hashCode() ?: 0)
            result = result * 31 + primaryColor.hashCode()
            return result * 31 + isCompleteEnabled.hashCode()
        }

        override fun toString(): String =
            "Complete(id=$itemId, roundStep=$roundStep, primaryColor=$primaryColor, " +
                "isCompleteEnabled=$isCompleteEnabled)"
    }

    /**
     * Takes its id from its step and uses the break layout, with no derived text.
     */
    data class Break(val roundStep: RoundStep) : RoundStepUiModel() {
        override val itemId: String
            get() = roundStep.id
        override val layoutRes = R.layout.item_round_step_break
    }

    /**
     * Base for stop rows using item_round_step, and its text helpers read the step's parcel.
     */
    sealed class Stop : RoundStepUiModel() {

        abstract val dimensionTemplates: List<Dimension>
        abstract val stopIndexOfTotal: String
        abstract val lengthUnit: LengthUnit
        /**
         * When null, the title falls back to an empty prefix and the distance part to empty text.
         */
        abstract val stringProvider: StringProvider?
        abstract val dateFormatter: DateFormatter
        abstract val titleRes: Int
        abstract val displayOriginalEta: Boolean
        abstract val roundStep: RoundStep
        override val layoutRes = R.layout.item_round_step
        /**
         * Final, so no stop subtype can give a row an id other than its step's id.
         */
        final override val itemId: String
            get() = roundStep.id

        /**
         * Stays false unless Delivery supplies its own value.
         */
        open val isPickupFailed: Boolean = false

        /** The contact button shows when the parcel has a phone number to reach. */
        fun getShowContactView(): Boolean = !roundStep.parcel?.contact?.phone.isNullOrBlank()

        /**
         * Null when the step has no parcel or the parcel has no delivery status.
         */
        open fun getStatusTextRes(): Int? = roundStep.parcel?.deliveryStatus?.getStatusStringRes()

        /**
         * Returns the getStatusColorRes value for the parcel's status, or null when no parcel or
         * status.
         */
        open fun getStatusIconRes(): Int? = roundStep.parcel?.deliveryStatus?.getStatusColorRes()

        /**
         * Street and number each add a trailing space, so "Main St", "12" and a formatted distance
         * of "1.2 km" give "Main St 12 1.2 km", and any missing part drops out along with its
         * space.
         */
        open fun getAddressText(): String {
            val street = roundStep.parcel?.location?.street?.let { street ->
                "${roundStep.parcel?.location?.street} "
            }.orEmpty()

            val houseNumber = roundStep.parcel?.location?.number?.let { houseNumber ->
                "${roundStep.parcel?.location?.number} "
            }.orEmpty()

            // A missing travelDistance is formatted as 0.0, and a null provider yields an empty
            // distance.
            val distance = stringProvider?.formatDistance(
                roundStep.travelDistance ?: 0.0,
                lengthUnit
            ).orEmpty()

            return street + houseNumber + distance
        }

        /**
         * A title of "Delivery" with index "3/10" gives "Delivery 3/10", and with no provider it
         * gives " 3/10".
         */
        open fun getStopTitle(): String {
            return (stringProvider?.getString(titleRes) ?: "") + " " + stopIndexOfTotal
        }

        // Each platform dimension with the parcel's value for it, e.g. "Weight: 12.5 kg"; a value
        // the parcel lacks shows as "-".
        open fun getDimensionsLabel(): String =
            dimensionTemplates.joinToString(
                transform = { dimension ->
                    "${dimension.description}: ${roundStep.parcel?.dimensions?.get(dimension.name) ?: "-"} ${dimension.unit}"
                }
            )

        /**
         * Adds a round name and a dependency step, and takes isPickupFailed from its constructor.
         */
        data class Delivery(
            override val roundStep: RoundStep,
            override val dimensionTemplates: ArrayList<Dimension>,
            val roundName: String,
            override val stopIndexOfTotal: String,
            override val lengthUnit: LengthUnit,
            override val stringProvider: StringProvider?,
            override val dateFormatter: DateFormatter,
            override val displayOriginalEta: Boolean,
            val dependencyStep: RoundStep?,
            override val isPickupFailed: Boolean
        ) : Stop() {

            // Resolved once at construction from the step's type.
            override val titleRes: Int = roundStep.type.getStepLabelRes()

            init {
                // The service type is inspected without effect on the model.
                when (roundStep.parcel?.serviceType) {
                    ServiceType.DELIVERY -> Unit
                    else -> Unit
                }
            }
        }

        /**
         * Same fields as Delivery apart from the dependency step, so isPickupFailed stays false.
         */
        data class PickUp(
            override val roundStep: RoundStep,
            override val dimensionTemplates: ArrayList<Dimension>,
            val roundName: String,
            override val stopIndexOfTotal: String,
            override val lengthUnit: LengthUnit,
            override val stringProvider: StringProvider?,
            override val dateFormatter: DateFormatter,
            override val displayOriginalEta: Boolean,
        ) : Stop() {

            override val titleRes: Int = roundStep.type.getStepLabelRes()
        }

        data class DropOff(
            override val roundStep: RoundStep,
            override val dimensionTemplates: ArrayList<Dimension>,
            val roundName: String,
            override val stopIndexOfTotal: String,
            override val lengthUnit: LengthUnit,
            override val stringProvider: StringProvider?,
            override val dateFormatter: DateFormatter,
            override val displayOriginalEta: Boolean,
        ) : Stop() {

            /**
             * Always the drop-off label, whatever the step's type.
             */
            override val titleRes: Int
                get() = R.string.drop_off
        }

        /**
         * Charging row with its own layout, and its text comes from the step's charging fields
         * instead of a parcel.
         */
        data class Charging(
            override val roundStep: RoundStep,
            override val dimensionTemplates: ArrayList<Dimension>,
            val roundName: String,
            override val stopIndexOfTotal: String,
            override val lengthUnit: LengthUnit,
            override val stringProvider: StringProvider?,
            override val dateFormatter: DateFormatter,
            override val displayOriginalEta: Boolean,
        ) : Stop() {

            override val layoutRes: Int
                get() = R.layout.item_round_step_charging

            override val titleRes: Int
                get() = R.string.charging_stop

            override fun getStatusTextRes(): Int? {
                // A null charging state counts as PENDING, and the when is exhaustive over
                // ChargingState, so there is no else.
                return when (roundStep.chargingState ?: ChargingState.PENDING) {
                    ChargingState.PENDING -> R.string.charging_state_pending
                    ChargingState.IN_PROGRESS -> R.string.charging_state_in_progress
                    ChargingState.CHARGED -> R.string.charging_state_charged
                    ChargingState.NOT_CHARGED -> R.string.charging_state_not_charged
                }
            }

            override fun getStatusIconRes(): Int? {
                // Mirrors the text mapping, so for example CHARGED pairs with the success colour.
                return when (roundStep.chargingState ?: ChargingState.PENDING) {
                    ChargingState.PENDING -> R.color.pending
                    ChargingState.IN_PROGRESS -> R.color.in_delivery
                    ChargingState.CHARGED -> R.color.success
                    ChargingState.NOT_CHARGED -> R.color.error
                }
            }

            /**
             * Uses the station name if it is non-blank, otherwise the formatted coordinates, and
             * returns empty text when toLatLng gives null.
             */
            override fun getAddressText(): String {
                val name = roundStep.chargingStation?.name?.takeIf { it.isNotBlank() }
                if (name != null) return name

                return toLatLng(roundStep.coordinates)?.let { latLng ->
                    latLng.latitude.formatCoordinates(latLng.longitude)
                } ?: ""
            }

            /**
             * Charging rows show no dimensions, whatever templates were passed in.
             */
            override fun getDimensionsLabel(): String = ""

            /**
             * Unlike the base title, no stop index is appended, and it is empty without a
             * provider.
             */
            override fun getStopTitle(): String {
                return stringProvider?.getString(R.string.charging_stop) ?: ""
            }
        }
    }
}
