/*
 * Models the dashboard list as a sealed set of rows: the selected hub, one row per round, and a
 * loading row. ScreenState holds the hubs, the selection, the rounds and the loading flag, and
 * builds the ordered row list once, when it is constructed. RoundItem turns a
 * RoundDashboardPreview into display values when it is constructed. It uses the string provider,
 * the date formatter, the platform's length unit and a base URL to do so. Each row carries a key
 * and a layout resource for rendering.
 */
package com.fenratro.mobile.feature.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.fenratro.api.models.RoundStatus
import com.fenratro.core.model.Hub
import com.fenratro.core.model.Platform
import com.fenratro.core.model.RoundDashboardPreview
import com.fenratro.core.model.RoundDashboardStep
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.NoActionPlaceholderItem
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.formatSecondsOfDay

/**
 * The key is the hub id, the round id, or the fixed "loading", depending on the row type.
 */
sealed class DashboardUiModel(val itemKey: String, @LayoutRes val layoutRes: Int) {

    /**
     * The loaded hubs and the id of the selected one.
     */
    data class Header(val hubs: List<Hub>?, val hubId: String?)

    /**
     * One state of the dashboard: the list shows the selected hub's row, then the rounds, then a
     * loading row while a later page loads; placeholder is set when there is nothing to list.
     */
    data class ScreenState(
        val header: Header,
        val placeholder: NoActionPlaceholderItem? = null,
        val rounds: List<RoundItem>? = null,
        val roundsLoading: Boolean = false,
        val primaryColor: String? = null,
    ) {
        /**
         * The hub row appears only when hubs contains an entry whose id equals hubId. For example,
         * a matched hub, 3 rounds and roundsLoading true give 5 items in that order.
         */
        val items: List<DashboardUiModel> =
            listOfNotNull(header.hubs?.firstOrNull { it.id == header.hubId }?.let { HubItem(it) }) +
                rounds.orEmpty() +
                listOfNotNull(if (roundsLoading) Loading(primaryColor.orEmpty()) else null)
    }

    data class Loading(val primaryColor: String) : DashboardUiModel("loading", R.layout.item_loading)

    data class HubItem(val hub: Hub) : DashboardUiModel(hub.id, R.layout.item_list_filter)

    data class RoundItem(
        val round: RoundDashboardPreview,
        val expanded: Boolean,
        private val stringProvider: StringProvider?,
        private val dateFormatter: DateFormatter,
        private val platform: Platform?,
        private val baseUrl: String,
    ) : DashboardUiModel(round.id, R.layout.item_dashboard_round_preview) {
        val driverName: String? = round.driver?.fullName
        /**
         * Drops the first character of the picture path before appending it. For example,
         * "/img/a.png" becomes baseUrl followed by "img/a.png".
         */
        val driverAvatarUrl: String? = round.driver?.picture?.let { "${baseUrl}${it.drop(1)}" }
        /**
         * Falls back to "-" only when no string provider is given.
         */
        val statusText: String? = stringProvider?.getString(
            when (round.status) {
                RoundStatus.PUBLISHED -> R.string.published
                RoundStatus.IN_PREPARATION -> R.string.in_preparation
                RoundStatus.PREPARED -> R.string.prepared
                RoundStatus.ONGOING -> R.string.ongoing
                RoundStatus.COMPLETED -> R.string.completed
                RoundStatus.VALIDATED -> R.string.validated
                RoundStatus.CREATED -> R.string.created
                else -> 0
            }
        ) ?: "-"
        val title: String? = round.name
        val vehicleName: String = round.vehicle?.name ?: "-"
        /**
         * The round's order count is formatted into the parcels string. The value is "-" only when
         * there is no string provider.
         */
        val parcelsText: String? = stringProvider?.getFormattedString(
            arrayOf(round.orderCount),
            R.string.number_of_parcels
        ) ?: "-"
        val timeWindow: String? = "${dateFormatter.formatTime(round.startTime)} - ${
            dateFormatter.formatTime(round.endTime)
        }"
        /**
         * A level of 0.9 maps to full, 0.6 to half, 0.3 to low and 0.05 to empty. A negative
         * level, or no battery info, gives 0.
         */
        @DrawableRes
        val batteryIconRes: Int =
            round.batteryInfo?.level?.let { level ->
                when {
                    level > 0.8f -> R.drawable.ic_battery_full
                    level > 0.5f -> R.drawable.ic_battery_half
                    level > 0.1f -> R.drawable.ic_battery_low
                    level >= 0.0f -> R.drawable.ic_battery_empty
                    else -> 0
                }
            } ?: 0
        /**
         * The percentage is truncated, so 0.578 shows "57%". A negative level, or no battery info,
         * falls through to the no-battery-info string.
         */
        val batteryText: String? = round.batteryInfo?.let {
            if (it.level >= 0f) "${(it.level * 100f).toInt()}%" else null
        } ?: stringProvider?.getString(R.string.no_battery_info)
        val updatedAtText: String? = stringProvider?.getFormattedString(
            arrayOf(dateFormatter.formatTime(round.updated)),
            R.string.updated_at,
        )

        val address: String? = round.picture
        /**
         * totalTime is converted to whole seconds before it is formatted.
         */
        val formattedTime = round.totalTime.toLong().formatSecondsOfDay()
        /**
         * The value is null when the platform, its length unit or the string provider is missing.
         */
        val formattedDistance =
            platform?.measurementUnit?.length?.let { unit ->
                stringProvider?.formatDistance(round.totalDistance, unit)
            }

        /**
         * The chevron is turned upside down while the round is expanded.
         */
        val chevronRotation = if (expanded) 180 else 0

        // Number of stops per delivery status; stops without a status are skipped
        val statusSums = round.stops.orEmpty().filterIsInstance<RoundDashboardStep>().groupBy { it.status }
            .mapValues { (_, stops) -> stops.size }
            .mapNotNull { (status, count) ->
                if (status == null) null else StatusSum(status, count)
            }

        /**
         * There is one segment per status sum. Segments follow the order in which each status
         * first appears among the stops, because groupBy keeps that order.
         */
        val progressSegments = statusSums
            .map { ProgressView.Segment(it.count, it.colorRes) }
    }
}
