/*
 * Serializes permission requests so that only one is in progress at a time. requestPermission
 * drops permissions that are already granted or in progress, queues new ones and calls
 * processQueue. processQueue skips granted entries, marks the next one as current and sends a
 * Request action on a buffered channel for a collector of actionFlow to carry out. Statuses start
 * as Unknown for each configured permission and are exposed read-only through statuses. Waiters in
 * pendingResults whose permission is skipped as already granted are completed with Granted.
 */
package com.fenratro.library.permission.android

import com.fenratro.library.permission.Permission
import com.fenratro.library.permission.PermissionController
import com.fenratro.library.permission.PermissionStatus
import com.fenratro.mobile.logging.services.LogService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

internal class DefaultPermissionController(
    val permissions: List<Permission>,
    val logService: LogService,
) : PermissionController, PermissionBinding {
    /**
     * A permission not in the constructor list has no entry, so its lookup returns null and it is
     * never treated as granted.
     */
    val mutableStatuses = MutableStateFlow<Map<Permission, PermissionStatus>>(
        permissions.associateWith { PermissionStatus.Unknown }
    )
    val statuses: StateFlow<Map<Permission, PermissionStatus>> = mutableStatuses.asStateFlow()

    val actions = Channel<PermissionAction>(Channel.BUFFERED)
    val actionFlow = actions.receiveAsFlow()

    private val pendingQueue = ArrayDeque<Permission>()
    // Permissions requested once; a resume does not queue them again.
    val ignoredPermissions = mutableSetOf<Permission>()
    var currentPermission: Permission? = null
    val pendingResults = mutableMapOf<Permission, CompletableDeferred<PermissionStatus>>()

    fun requestPermission(permission: Permission) {
        if (mutableStatuses.value[permission] == PermissionStatus.Granted) {
            return
        }
        if (permission == currentPermission) {
            return
        }
        // Duplicate requests for a queued permission are dropped, and processQueue runs only when
        // something new was added.
        if (!pendingQueue.contains(permission)) {
            pendingQueue.addLast(permission)
            processQueue()
        }
    }

    // Skips already granted permissions and requests the next pending one, if none is in progress.
    fun processQueue() {
        // While a request is outstanding nothing more is sent; queued permissions wait until
        // currentPermission is null again.
        if (currentPermission != null) return

        val completed = mutableListOf<Permission>()
        var next = pendingQueue.removeFirstOrNull()
        while (next != null) {
            val status = mutableStatuses.value[next]
            if (status == PermissionStatus.Granted) {
                completed += next
                next = pendingQueue.removeFirstOrNull()
                continue
            }

            currentPermission = next
            ignoredPermissions.add(next)
            logService.logDebug(TAG, "Requesting $next")
            // trySend does not suspend, so this works from non-suspending callers.
            actions.trySend(PermissionAction.Request(next))
            break
        }

        // Removing each deferred before completing it means each one completes only once.
        completed.forEach { permission ->
            pendingResults.remove(permission)?.complete(PermissionStatus.Granted)
        }
    }

    private companion object {
        private const val TAG = "PermissionController"
    }
}
