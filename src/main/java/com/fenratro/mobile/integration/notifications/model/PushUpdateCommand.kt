/*
 * Actions a push asks the app to take. The objects carry no data, while the data classes carry an
 * id from the payload, which is empty when absent except in CollectLogs, where it stays null.
 */
package com.fenratro.mobile.integration.notifications.model

sealed class PushUpdateCommand {
    object UserUpdate : PushUpdateCommand()
    object RoundAssignationUpdate : PushUpdateCommand()
    object TaskReadyToCollect : PushUpdateCommand()
    object NoOp : PushUpdateCommand()
    data class CollectLogs(val logCollectionId: String?) : PushUpdateCommand()
    data class RoundUnAssignedUpdate(val roundId: String) : PushUpdateCommand()
    data class RoundUpdate(val roundId: String) : PushUpdateCommand()
    data class ParcelUpdated(val roundId: String) : PushUpdateCommand()
    data class RoundCompleted(val roundId: String) : PushUpdateCommand()
}
