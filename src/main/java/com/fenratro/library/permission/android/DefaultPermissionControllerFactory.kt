/*
 * PermissionControllerFactory implementation holding a LogService; it declares no members of its
 * own.
 */
package com.fenratro.library.permission.android

import com.fenratro.library.permission.PermissionControllerFactory
import com.fenratro.mobile.logging.services.LogService

class DefaultPermissionControllerFactory(
    val logService: LogService,
) : PermissionControllerFactory
