/*
 * Commands the controller emits on its action channel: ask for one permission, or open settings.
 */
package com.fenratro.library.permission.android

import com.fenratro.library.permission.Permission

internal sealed interface PermissionAction {
    data class Request(val permission: Permission) : PermissionAction
    data object OpenSettings : PermissionAction
}
