/*
 * Groups three optional requirement sets for a parcel's pickup, delivery and service steps, each
 * flattened into the embedding row under its own prefix.
 */
package com.fenratro.storage.entities

import androidx.room.Embedded

data class ParcelRequiresEntity(
    @Embedded(prefix = "pickup_") @JvmField val pickup: RoundStepRequiresEntity?,
    @Embedded(prefix = "delivery_") @JvmField val delivery: RoundStepRequiresEntity?,
    @Embedded(prefix = "service_") @JvmField val service: RoundStepRequiresEntity?
)
