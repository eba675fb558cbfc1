package com.fenratro.mobile.feature.scanner

/**
 * Whether the scanner may use the camera; a denied permission closes the scanning screen.
 */
enum class ScannerPermission {
    PERMISSION_GRANTED,
    PERMISSION_DENIED
}
