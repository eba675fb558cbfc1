package com.fenratro.mobile.feature.rounds.completion.returntohub

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenratro.mobile.R

/**
 * Delivery state shown on a return-to-hub row: the item failed delivery, or it is still out for
 * delivery.
 */
enum class ReturnToHubItemStatus(@StringRes val textRes: Int, @ColorRes val colorRes: Int) {
    InDelivery(R.string.delivery_status_in_delivery, R.color.in_delivery),
    Failed(R.string.delivery_status_not_delivered, R.color.failed)
}
