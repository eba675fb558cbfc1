/*
 * Bundles an ItemDeliveryInfo with a didAutoTick flag into one immutable value.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items

import com.fenratro.core.model.ItemDeliveryInfo

data class AutoTickResult(
    val info: ItemDeliveryInfo,
    val didAutoTick: Boolean,
)
