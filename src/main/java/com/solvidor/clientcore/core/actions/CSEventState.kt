/*
 * Reads per-state maps keyed by member and merges them into one EventState per member. Setters are
 * private, so only deserialization fills the maps.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.EventState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CSEventState {
    /**
     * A missing JSON key leaves the map null; the same holds for the other four maps.
     */
    @SerialName("seen_by")
    var seenBy: Map<String, String>? = null
        private set

    @SerialName("delivered_to")
    var deliveredTo: Map<String, String>? = null
        private set

    @SerialName("submitted_to")
    var submittedTo: Map<String, String>? = null
        private set

    @SerialName("rejected_by")
    var rejectedBy: Map<String, String>? = null
        private set

    @SerialName("undeliverable_to")
    var undeliverableTo: Map<String, String>? = null
        private set

    // Per-member state built from every member named in any of the maps
    val memberStatus: Map<String, EventState>
        get() {
            // Recomputed on every read; set union keeps one entry per member, and null maps add
            // nothing, so all-null input yields an empty map.
            val allKeys = (seenBy?.keys ?: setOf()) + (deliveredTo?.keys ?: setOf()) +
                    (submittedTo?.keys ?: setOf()) + (rejectedBy?.keys ?: setOf()) +
                    (undeliverableTo?.keys ?: setOf())
            // Example: seen_by {a: x} with delivered_to {a: y, b: z} gives a with seen x and
            // delivered y, and b with only delivered z.
            return allKeys.associateWith { key ->
                EventState(
                    seen = seenBy?.get(key), delivered = deliveredTo?.get(key),
                    submitted = submittedTo?.get(key), rejected = rejectedBy?.get(key),
                    undeliverable = undeliverableTo?.get(key)
                )
            }
        }
}
