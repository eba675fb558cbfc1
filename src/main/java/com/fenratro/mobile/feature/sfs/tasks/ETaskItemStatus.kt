package com.fenratro.mobile.feature.sfs.tasks

import androidx.annotation.StringRes
import com.fenratro.api.models.DeliveryStatus
import com.fenratro.mobile.shared.extensions.getStatusStringRes

/**
 * Status of a ship-from-store task item. Items carry the delivery status names of the API, so
 * this is [DeliveryStatus] itself.
 */
typealias ETaskItemStatus = DeliveryStatus

/**
 * Label shown for an item in this status.
 */
@get:StringRes
val ETaskItemStatus.labelRes: Int
    get() = getStatusStringRes()
