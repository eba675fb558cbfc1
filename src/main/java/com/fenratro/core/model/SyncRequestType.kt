/*
 * Names ten kinds of sync request as enum constants, ending with UNDEFINED.
 */
package com.fenratro.core.model

enum class SyncRequestType {

    TASK_METADATA,
    TASK_ONSITE,
    RECIPIENT_IDENTIFICATION,
    TASK_COMPLETE,
    ROUND_TRACK,
    IMAGE_UPLOAD,
    CLIENT_CALL,
    RETURNED_ITEMS,
    CONTROL_PARAMETER_READINGS,
    UNDEFINED
}
