package com.fenratro.shared.contactless.presentation

/**
 * How the camera permission can still be asked for: the system dialog, or only the app settings.
 */
enum class UiPermissionRequestMethod {
    DIALOG,
    SETTINGS,
}
