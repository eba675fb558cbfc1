/*
 * Pairs a delivery status with its count and derives, once at construction, the color resource,
 * the label resource and the count text that a status row displays.
 */
package com.fenratro.mobile.feature.dashboard

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.mobile.shared.extensions.getStatusColorRes
import com.fenratro.mobile.shared.extensions.getStatusStringRes

data class StatusSum(val deliveryStatus: DeliveryStatus, val count: Int) {
    @ColorRes val colorRes = deliveryStatus.getStatusColorRes()
    @StringRes val labelRes = deliveryStatus.getStatusStringRes()
    val countText = count.toString()
}
