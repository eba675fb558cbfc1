/*
 * Chooses the app's colours and clock format and hands both to FenratroTheme. A seed colour comes
 * from the injected branding flow, and each change of seed or dark mode rebuilds one Colors value:
 * a dark set built here, or lightColors for light mode. A content observer reads the system
 * 24-hour setting into state, so the theme's time formatter follows it. The observer stays
 * registered while the composition keeps the same context.
 */
@file:JvmName("FenratroAppThemeKt")

package com.fenratro.design.theme

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.DateFormat

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenratro.design.foundation.color.ActionColors
import com.fenratro.design.foundation.color.AlertColors
import com.fenratro.design.foundation.color.BrandColors
import com.fenratro.design.foundation.color.Colors
import com.fenratro.design.foundation.color.NeutralColors
import com.fenratro.design.foundation.color.Palette
import com.fenratro.design.foundation.color.StatusColors
import com.fenratro.design.foundation.color.defaultColor
import com.fenratro.design.foundation.color.lightColors
import com.fenratro.library.formatting.FormatterFactory
import com.fenratro.mobile.shared.color.PlatformBrandingSource

import org.koin.compose.koinInject

@Composable
fun FenratroAppTheme(
    brandingSource: BrandingSource = koinInject(),
    formatterFactory: FormatterFactory = koinInject(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The injected instance must implement PlatformBrandingSource; otherwise this cast throws.
    val platformBranding = brandingSource as PlatformBrandingSource
    // Starts as null until the flow emits and is collected only while the lifecycle is at least
    // started, so the first frames use the default seed.
    val branding by platformBranding.brandingFlow.collectAsStateWithLifecycle(initialValue = null)

    // Keyed on seed and dark mode, so a new Colors instance is made only when one of them changes,
    // which in turn refreshes FenratroTheme's colour scheme.
    val colors = remember(branding, darkTheme) {
        // A null branding falls back to defaultColor.
        val seedColor = branding ?: defaultColor
        if (darkTheme) {
            // primaryHighlighted blends darkBrand at 56% opacity over the seed, so each channel is
            // about 0.56 of darkBrand plus 0.44 of the seed.
            Colors(
                brand = BrandColors(
                    primary = seedColor,
                    onPrimary = Palette.darkBrand,
                    primaryHighlighted = Palette.darkBrand.copy(alpha = 0.56f).compositeOver(seedColor),
                    primaryDisabled = Palette.darkInteractive
                ),
                neutral = NeutralColors(
                    background = Palette.darkSectionBackground,
                    surface = Palette.darkMainBackground,
                    surfaceVariant = Palette.darkSurface,
                    textPrimary = Palette.darkText,
                    textSecondary = Palette.darkContrastedText,
                    icon = Palette.darkContrastedText,
                    border = Palette.darkInteractive,
                    disabled = Palette.darkInteractive,
                    divider = Palette.darkSurface
                ),
                status = StatusColors(
                    pending = Palette.darkInfo,
                    prepared = Palette.darkInfoHighlightedContainer,
                    inDelivery = Palette.darkPurple,
                    delivered = Palette.darkPurpleHighlightedContainer,
                    partiallyDelivered = Palette.darkYellow,
                    failed = Palette.darkYellowHighlightedContainer,
                    pickedUp = Palette.darkTeal,
                    arrived = Palette.darkTealHighlightedContainer,
                ),
                alert = AlertColors(
                    helperTextContainer = Palette.darkText,
                    warningContainer = Palette.darkErrorHighlightedContainer,
                    errorContainer = Palette.darkErrorHighlightedContainer,
                    onContainer = Palette.darkSectionBackground
                ),
                action = ActionColors(
                    positive = Palette.darkPurpleHighlightedContainer,
                    onPositive = Palette.darkBrand,
                    negative = Palette.darkYellowHighlightedContainer,
                    onNegative = Palette.darkBrand,
                    primary = Palette.darkText,
                    onPrimary = Palette.darkMainBackground,
                    secondary = Palette.darkSurface,
                    onSecondary = Palette.darkText
                ),
                isDark = true
            )
        } else {
            lightColors(seedColor)
        }
    }

    // Keeps the 24-hour format flag in sync with the system setting.
    val context = LocalContext.current
    val use24H = remember(context) { mutableStateOf(DateFormat.is24HourFormat(context)) }
    DisposableEffect(context) {
        // The main-looper handler makes onChange run on the main thread, where the state write
        // happens.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                use24H.value = DateFormat.is24HourFormat(context)
            }
        }
        // With notifyForDescendants set to true, a change to any system setting triggers a reread,
        // not only the clock format.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        onDispose {
            // Unregistering on dispose, or when the context changes, drops the observer so it no
            // longer writes to this state.
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    // Typography, shapes and spacing keep FenratroTheme's defaults.
    FenratroTheme(
        colors,
        formatterFactory = formatterFactory,
        is24HourFormat = use24H.value,
        content = content,
    )
}
