/*
 * Immutable QR screen snapshot; the overlay and the camera request method may be absent.
 */
package com.fenratro.shared.contactless.presentation

data class ContactlessQrScreenState(
    val torch: UiTorch,
    val overlay: UiOverlay?,
    val stage: UiQrStage,
    val cameraRequestMethod: UiPermissionRequestMethod?
) {}
