/*
 * Internal marker interface with no members, implemented by DefaultPermissionController.
 */
package com.fenratro.library.permission.android

internal interface PermissionBinding
