package com.fenratro.library.permission

/**
 * Marker interface with no members; DefaultPermissionControllerFactory implements it.
 */
interface PermissionControllerFactory
