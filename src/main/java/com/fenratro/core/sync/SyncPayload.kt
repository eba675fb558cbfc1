/*
 * Holds one serialized sync request with its id, request type, and optional parcel id and
 * timestamp.
 */
package com.fenratro.core.sync

import com.fenratro.core.model.SyncRequestType
import java.util.Date

data class SyncPayload(
    val payloadId : String,
    val serializedPayload: String,
    val requestType : SyncRequestType,
    val parcelId : String?,
    val timestamp : Date?
)
