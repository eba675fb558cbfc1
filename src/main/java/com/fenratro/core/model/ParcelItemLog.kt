/*
 * Records one status change of an item and its time.
 */
package com.fenratro.core.model

import com.fenratro.api.models.DeliveryStatus
import java.time.OffsetDateTime

public data class ParcelItemLog public constructor(
    public val to: DeliveryStatus,
    public val `when`: OffsetDateTime
)
