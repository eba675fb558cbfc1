package com.fenratro.storage.entities

import androidx.room.Embedded

/**
 * The prefixes keep the three copies' columns apart. Each copy reads back as null when all of its
 * columns are null.
 */
data class ParcelRequiresEntity(
    @Embedded(prefix = "pickup_") val pickup: RoundStepRequiresEntity?,
    @Embedded(prefix = "delivery_") val delivery: RoundStepRequiresEntity?,
    @Embedded(prefix = "service_") val service: RoundStepRequiresEntity?
)
