/*
 * Gives the mission list one row shape over two sources: RoundUiModel wraps a full Round with its
 * menu, action and details labels, and RoundSummaryModel wraps a RoundSummary with a fixed select
 * action and no menu. Both expose identity, location, code and count through the shared abstract
 * properties, which are read from the wrapped object on each access, and isRound tells the two
 * apart.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.core.model.Round
import com.fenratro.core.model.RoundSummary
import com.fenratro.mobile.R

/**
 * Sealed, so a when over RoundItem is exhaustive once it covers these two subclasses.
 */
sealed class RoundItem {
    abstract val actionTextRes: Int
    abstract val isRound: Boolean
    abstract val isDisplayTotalTime: Boolean
    abstract val primaryColor: String
    abstract val date: String
    abstract val isDisplayRouteInfo: Boolean
    abstract val locationName: String
    abstract val isMenuVisible: Boolean
    abstract val roundId: String
    abstract val roundTime: String
    abstract val roundCode: String
    abstract val roundNumber: Int
    abstract val totalTime: String
    abstract val totalDistance: String

    /**
     * As a data class, equals, hashCode and copy use only the constructor values; the derived
     * getters below add nothing to equality beyond what the round itself compares.
     */
    data class RoundUiModel(
        val round: Round,
        override val primaryColor: String,
        override val date: String,
        val displayTotalTime: Boolean,
        override val totalTime: String,
        val displayRouteInfo: Boolean,
        val menuVisible: Boolean,
        override val totalDistance: String,
        override val actionTextRes: Int,
        val detailsTextRes: Int = R.string.round_cell_details_button_title,
        val isLastRound: Boolean
    ) : RoundItem() {
        override val isRound: Boolean
            get() = true

        override val isDisplayRouteInfo: Boolean
            get() = displayRouteInfo

        override val isDisplayTotalTime: Boolean
            get() = displayTotalTime

        /**
         * Falls back to an empty string when the hub's location lookup yields null, so the view
         * never receives null.
         */
        override val locationName: String
            get() = round.hub.location?.address ?: ""

        override val isMenuVisible: Boolean
            get() = menuVisible

        override val roundTime: String
            get() = round.picture

        override val roundCode: String
            get() = round.name

        override val roundNumber: Int
            get() = round.orderCount

        override val roundId: String
            get() = round.id
    }

    /**
     * Here displayRouteInfo defaults to true, while RoundUiModel must always be given it.
     */
    data class RoundSummaryModel(
        val roundSummary: RoundSummary,
        override val primaryColor: String,
        override val date: String,
        override val totalDistance: String,
        val displayTotalTime: Boolean,
        override val totalTime: String,
        val displayRouteInfo: Boolean = true,
    ) : RoundItem() {
        override val actionTextRes: Int
            get() = R.string.select_round

        override val isRound: Boolean
            get() = false

        override val isDisplayRouteInfo: Boolean
            get() = displayRouteInfo

        override val isDisplayTotalTime: Boolean
            get() = displayTotalTime

        override val locationName: String
            get() = roundSummary.hub.location?.address ?: ""

        /**
         * Summaries never show the menu and always use the select-round action text.
         */
        override val isMenuVisible: Boolean
            get() = false

        override val roundTime: String
            get() = roundSummary.picture

        override val roundCode: String
            get() = roundSummary.name

        override val roundNumber: Int
            get() = roundSummary.orderCount

        override val roundId: String
            get() = roundSummary.id
    }

}
