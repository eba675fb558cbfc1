/*
 * Turns a notification body and a JSON payload string into a PushNotification. The payload is read
 * by Moshi into an untyped string-keyed map. Its "event" string is matched against each PushType's
 * eventName to pick the type, and that type then decides both the category and the update command.
 * Some commands also carry an id read from a payload key.
 */
package com.fenratro.mobile.integration.notifications.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenratro.mobile.integration.notifications.model.PushCategory
import com.fenratro.mobile.integration.notifications.model.PushNotification
import com.fenratro.mobile.integration.notifications.model.PushType
import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import java.lang.reflect.Type

class GetPushNotificationFromPayloadUseCase(moshi: Moshi) {
    /**
     * Built once in init and reused for every message, so the parameterized Map<String, Any> type
     * is only resolved a single time.
     */
    private val payloadAdapter: JsonAdapter<Map<String, Any?>>

    init {
        val newPayloadType: Type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
        payloadAdapter = moshi.adapter(
            newPayloadType
        )
    }

    operator fun invoke(content: String?, payloadValue: String?): PushNotification {
        // A null payloadValue leaves payload null, so the event lookup below and every id read get
        // null.
        val payload = payloadValue?.let { payloadAdapter.fromJson(it) }

        // Unknown or missing events fall back to a simple notification
        val type = PushType.values().firstOrNull { it.eventName == payload?.get("event") as? String }
            ?: PushType.SIMPLE

        return PushNotification(
            content = content
                ?: "",
            category = when (type) {
                // No else branch, so this when over the PushType enum must stay exhaustive, and a
                // new PushType fails to compile until it is given a category here.
                PushType.ROUND_ASSIGNED, PushType.ROUND_PROPAGATED,
                PushType.ROUND_UPDATED_EVENT, PushType.ROUND_PARCEL_UPDATED_EVENT, PushType.ROUND_COMPLETED -> PushCategory.ROUND
                PushType.WORKER_OFFBOARDED, PushType.WORKER_UPDATED, PushType.WORKER_UNREGISTERED -> PushCategory.ACCOUNT
                PushType.SIMPLE, PushType.CHAT_MESSAGE_BUBBLE, PushType.CHAT_POINTER_BUBBLE -> PushCategory.DEFAULT
                PushType.TASK_ACCEPTED, PushType.TASK_REJECTED, PushType.TASK_FINISHED -> PushCategory.TASK
                PushType.LOG_COLLECTION_EVENT -> PushCategory.LOGS
            },
            type = type,
            pushUpdateCommand = when (type) {
                // Unlike the category, this has an else, so SIMPLE, the chat bubble types and any
                // future type get NoOp.
                PushType.ROUND_ASSIGNED -> PushUpdateCommand.RoundAssignationUpdate
                // The id comes from the "round" key; a payload of {"round": "r1"} gives
                // RoundUpdate("r1"), and a missing or non-string value gives "".
                PushType.ROUND_UPDATED_EVENT -> PushUpdateCommand.RoundUpdate(payload?.get("round") as? String ?: "")
                PushType.ROUND_PROPAGATED -> PushUpdateCommand.RoundUnAssignedUpdate(payload?.get("round") as? String ?: "")
                PushType.ROUND_PARCEL_UPDATED_EVENT -> PushUpdateCommand.ParcelUpdated(payload?.get("round") as? String ?: "")
                // ROUND_COMPLETED reads "roundId" rather than "round", so a payload carrying only
                // "round" yields RoundCompleted("").
                PushType.ROUND_COMPLETED -> PushUpdateCommand.RoundCompleted(payload?.get("roundId") as? String ?: "")
                PushType.WORKER_OFFBOARDED, PushType.WORKER_UPDATED, PushType.WORKER_UNREGISTERED -> PushUpdateCommand.UserUpdate
                PushType.TASK_ACCEPTED, PushType.TASK_FINISHED, PushType.TASK_REJECTED -> PushUpdateCommand.TaskReadyToCollect
                // Here a missing or non-string id stays null instead of becoming an empty string.
                PushType.LOG_COLLECTION_EVENT -> PushUpdateCommand.CollectLogs(payload?.get("logCollectionId") as? String)
                else -> PushUpdateCommand.NoOp
            }
        )
    }
}
