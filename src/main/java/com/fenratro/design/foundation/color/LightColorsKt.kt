/*
 * Builds the light theme's Colors from one caller-chosen brand primary; every other role is read
 * from Palette, and isDark is always false. Several Palette entries fill more than one role, so
 * changing one of them recolors all of those roles together: lightGray, for instance, backs
 * surfaceVariant, divider, the helper text box and the secondary action.
 */
@file:JvmName("LightColorsKt")

package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

@JvmName("lightColors")
fun lightColors(primaryColor: Color): Colors {
    val idleState = Palette.idleState
    val zero = zero
    val base = Palette.base

    // primaryHighlighted lays base at 56% alpha over primaryColor; with an opaque primary, a
    // channel at 0.2 under a base channel of 1.0 becomes 0.56*1.0 + 0.44*0.2 = 0.648.
    val brand = BrandColors(
        primary = primaryColor,
        onPrimary = base,
        primaryHighlighted = base.copy(alpha = 0.56f).compositeOver(primaryColor),
        primaryDisabled = idleState
    )

    val lightGray = Palette.lightGray
    val textBlack = Palette.textBlack
    val textGray = Palette.textGray
    val iconGray = Palette.iconGray

    // Background and surface are both base, and border and disabled both use idleState, the same
    // color as primaryDisabled.
    val neutral = NeutralColors(
        background = base,
        surface = base,
        surfaceVariant = lightGray,
        textPrimary = textBlack,
        textSecondary = textGray,
        icon = iconGray,
        border = idleState,
        disabled = idleState,
        divider = lightGray
    )

    val pending = Palette.pending
    val prepared = Palette.prepared
    val inDelivery = Palette.inDelivery
    val delivered = Palette.delivered
    val partiallyDelivered = Palette.partiallyDelivered
    val failed = Palette.failed
    val pickedUp = Palette.pickedUp
    val arrived = Palette.arrived

    val status = StatusColors(
        pending = pending,
        prepared = prepared,
        inDelivery = inDelivery,
        delivered = delivered,
        partiallyDelivered = partiallyDelivered,
        failed = failed,
        pickedUp = pickedUp,
        arrived = arrived
    )

    val warningContainer = Palette.warningContainer
    val errorContainer = Palette.errorContainer
    val onContainger = Palette.onContainer

    // The helper text box reuses lightGray, while the warning and error boxes have their own
    // Palette entries.
    val alert = AlertColors(
        helperTextContainer = lightGray,
        warningContainer = warningContainer,
        errorContainer = errorContainer,
        onContainer = onContainger
    )

    // Actions share their colors with the delivered and failed statuses, with base for content.
    // The neutral pairs are dark text on base and dark text on light gray.
    val action = ActionColors(
        positive = delivered,
        onPositive = base,
        negative = failed,
        onNegative = base,
        primary = textBlack,
        onPrimary = base,
        secondary = lightGray,
        onSecondary = textBlack
    )

    return Colors(
        brand = brand,
        neutral = neutral,
        status = status,
        alert = alert,
        action = action,
        isDark = false
    )
}
