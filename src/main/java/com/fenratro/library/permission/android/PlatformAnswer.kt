package com.fenratro.library.permission.android

/**
 * Platform part of the permission answer. Needs domain part PermissionStatus, as well.
 */
public data class PlatformAnswer(
    /**
     * Indicates whether the permission answer is 'granted' or 'denied'.
     */
    val granted: Boolean,

    /**
     * Indicates whether the user can re-prompt the requester or if the requester must defer to the
     * operating system, e.g. app settings, for approval.
     */
    val showRationale: Boolean,
)
