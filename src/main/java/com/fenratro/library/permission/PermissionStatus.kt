/*
 * Closed set of permission states; only Denied carries data, whether to show a rationale.
 */
package com.fenratro.library.permission

sealed interface PermissionStatus {
    data object Unknown : PermissionStatus
    data object Granted : PermissionStatus

    data class Denied(
        val showRationale: Boolean,
    ) : PermissionStatus

    data object SettingsOnly : PermissionStatus
}
