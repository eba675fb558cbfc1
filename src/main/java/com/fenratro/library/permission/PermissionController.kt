package com.fenratro.library.permission

/**
 * Controller for managing permission requests and status.
 */
interface PermissionController
