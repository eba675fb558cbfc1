package com.fenratro.core.usecase.round.synctasks

/**
 * Where a task sync was started from; it sets how many attempts each request gets. value is the
 * name reported with the sync analytics events.
 */
enum class SyncTasksOrigin(val value: String) {
    FOREGROUND_SERVICE("foreground_service"),
    BACKGROUND_REQUEST("background_request"),
    BACKGROUND_NOTIFICATION("background_notification"),
    SYNC("sync"),
    ROUND_CLOSURE("round_closure"),
    TRANSPORT_DOCUMENT("transport_document")
}

typealias SyncOrigin = SyncTasksOrigin
